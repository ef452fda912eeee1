package http2;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.http2.ErrorCode;

public final class StreamResetException extends IOException {

    /**
     * Kept as a field so callers can read the code directly instead of parsing the message.
     */
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super(Intrinsics.stringPlus("stream was reset: ", errorCode));
        this.errorCode = errorCode;
    }
}
