package app.request;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSink;
import java.io.IOException;

/**
 * 代表的是请求的 body, 需要实现 {@link RequestBody#writeTo(BufferedSink)} 将数据写入这个 sink,
 * 也提供了默认实现方法: {@link Companion#create(byte[], MediaType, int, int)}
 * 其中 mediaType 是 data 的 mime 类型
 *
 * The request body; implement {@link RequestBody#writeTo(BufferedSink)} to write data into the sink.
 * A default implementation over a byte array is {@link Companion#create(byte[], MediaType, int, int)};
 * mediaType is the MIME type of the data.
 */
public abstract class RequestBody {

	public static final Companion Companion = new Companion();

	public abstract MediaType contentType();

	public abstract long contentLength();

	public abstract void writeTo(BufferedSink bufferedSink) throws IOException;

	public boolean isDuplex() {
		return false;
	}

	public boolean isOneShot() {
		return false;
	}

	public static final class Companion {
		private Companion() {
		}

		// Bit 1 of the mask defaults the media type, bit 2 the offset, bit 4 the byte count.
		public static RequestBody create$default(Companion companion, byte[] content, MediaType mediaType, int offset, int byteCount, int mask, Object defaultMarker) {
			if ((mask & 1) != 0) {
				mediaType = null;
			}
			if ((mask & 2) != 0) {
				offset = 0;
			}
			if ((mask & 4) != 0) {
				// Defaulting only the count makes the range run past the end whenever the offset
				// is non-zero. For example, length 10 and offset 3 gives a count of 10, which the
				// range check in create rejects.
				byteCount = content.length;
			}
			return companion.create(content, mediaType, offset, byteCount);
		}

		/**
		 * Wraps the caller's array without copying it, so changes made to content after this call
		 * appear in later writes. Only the range from offset to offset + byteCount is sent.
		 */
		public final RequestBody create(final byte[] content, final MediaType mediaType, final int offset, final int byteCount) {
			// Rejects a range that runs outside the array before any body exists. For example,
			// length 10, offset 8 and count 4 fails because 8 + 4 > 10.
			Util.checkOffsetAndCount(content.length, offset, byteCount);
			return new RequestBody() {
				@Override
				public long contentLength() {
					// This reports the slice length, not content.length, so it always matches what
					// writeTo sends.
					return byteCount;
				}

				@Override
				public MediaType contentType() {
					return mediaType;
				}

				@Override
				public void writeTo(BufferedSink bufferedSink) throws IOException {
					bufferedSink.write(content, offset, byteCount);
				}
			};
		}
	}
}
