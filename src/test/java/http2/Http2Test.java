/*
 * Checks the HTTP/2 Settings holder and StreamResetException. An unset id reads as a default: -1
 * for the header table, 65535 for the window, Integer.MAX_VALUE for concurrent streams, and the
 * caller's value for frame size. merge copies only the ids set in the other Settings, and size
 * counts the set ids.
 */
package http2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import okhttp3.internal.http2.ErrorCode;
import org.junit.Test;

public class Http2Test {

    @Test
    public void settingsMergeOnlySetIdsAndDefaultUnsetOnes() {
        Settings empty = new Settings();
        assertEquals(-1, empty.getHeaderTableSize());
        assertEquals(65535, empty.getInitialWindowSize());
        assertEquals(Integer.MAX_VALUE, empty.getMaxConcurrentStreams());
        assertEquals(16384, empty.getMaxFrameSize(16384));

        // id 10 is outside 0..9 and is dropped
        Settings settings = new Settings().set(4, 100).set(7, 1000).set(10, 5);
        // Merging overwrites id 7 with 2000, adds id 1, and keeps id 4 at 100, leaving ids 1, 4
        // and 7 set, so size is 3.
        settings.merge(new Settings().set(1, 4096).set(7, 2000));
        assertEquals(4096, settings.getHeaderTableSize());
        assertEquals(2000, settings.getInitialWindowSize());
        assertEquals(100, settings.getMaxConcurrentStreams());
        assertEquals(3, settings.size());
    }

    @Test
    public void streamResetExceptionCarriesItsCode() {
        StreamResetException e = new StreamResetException(ErrorCode.CANCEL);
        assertSame(ErrorCode.CANCEL, e.errorCode);
        // The message is the fixed prefix followed by the error code's name.
        assertEquals("stream was reset: CANCEL", e.getMessage());
    }
}
