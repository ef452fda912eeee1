/*
 * Reads flag bytes from the stream and writes the expanded runs to the sink until the stream ends
 * or the 128 marker is read. A run cut short by the end of input ends decoding without an error.
 */
package app.imagecodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import options.DecodeOptions;

/**
 * Run-length decoder: 0..127 copies the next n + 1 bytes, 129..255 repeats
 * the next byte 257 - n times, 128 ends the data.
 */
final class PackBitsDecoder extends Decoder {

    @Override
    public DecodeResult decode(InputStream stream, OutputStream sink,
                               DecodeOptions options, int startKey) throws IOException {
        byte[] buffer = new byte[128];
        int flag;
        while ((flag = stream.read()) != -1 && flag != 128) {
            if (flag <= 127) {
                int count = flag + 1;
                while (count > 0) {
                    // A literal run may arrive over several partial reads. The longest run is 128
                    // bytes, so the buffer always fits it.
                    int read = stream.read(buffer, 0, count);
                    if (read == -1) break;
                    sink.write(buffer, 0, read);
                    count -= read;
                }
            } else if (flag > 128) {
                int repeat = 257 - flag;
                int b = stream.read();
                if (b == -1) break;
                for (int i = 0; i < repeat; i++) sink.write(b);
            }
        }
        return new DecodeResult(options);
    }
}
