package http2;

import java.io.IOException;
import r5.Intrinsics;

public final class StreamResetException extends IOException {

    /**
     * Kept as a field so callers can read the code directly instead of parsing the message.
     */
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super(Intrinsics.k("stream was reset: ", errorCode));
        this.errorCode = errorCode;
    }
}
