/*
 * Checks RequestBody.Companion.create: the body writes exactly the chosen slice of a byte array,
 * reports that slice's length and keeps the given media type. A slice that runs past the array
 * fails at creation.
 */
package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okhttp3.MediaType;
import okio.Buffer;
import org.junit.Test;

public class RequestBodyTest {

    private static String written(RequestBody body) throws Exception {
        Buffer sink = new Buffer();
        body.writeTo(sink);
        return sink.readUtf8();
    }

    @Test
    public void writesExactlyTheBytesAndRangeAsked() throws Exception {
        // Offset 1 and count 3 on hello select bytes 1 to 3, giving ell and a length of 3.
        RequestBody body = RequestBody.Companion.create("hello".getBytes(), MediaType.get("text/plain"), 1, 3);
        assertEquals("ell", written(body));
        assertEquals(3, body.contentLength());
        assertEquals("text/plain", body.contentType().toString());

        // mask 6 defaults offset and count: the whole array
        RequestBody whole = RequestBody.Companion.create$default(RequestBody.Companion, "hello".getBytes(), null, 9, 9, 6, null);
        // The 9 and 9 passed for offset and count would overrun the 5-byte array, so the full
        // hello shows they are ignored.
        assertEquals("hello", written(whole));
        assertNull(whole.contentType());
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void rangePastTheEndThrows() {
        // Offset 8 plus count 4 reaches byte 12 of a 10-byte array, so create throws before any
        // write.
        RequestBody.Companion.create(new byte[10], null, 8, 4);
    }
}
