/*
 * Checks the decoding filters. PackBitsDecoder expands runs into an output stream.
 * Predictor.wrapWithPredictor wraps an OutputStream so that bytes written through it come out with
 * PNG or TIFF prediction undone, according to DecodeOptions.
 */
package app.imagecodec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import options.DecodeOptionKeys;
import options.DecodeOptions;
import org.junit.Test;

public class ImageCodecTest {

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    private static DecodeOptions options(int predictor, int colors, int bitsPerComponent, int columns) {
        DecodeOptions options = new DecodeOptions();
        options.put(DecodeOptionKeys.PREDICTOR, predictor);
        options.put(DecodeOptionKeys.COLORS, colors);
        options.put(DecodeOptionKeys.BITS_PER_COMPONENT, bitsPerComponent);
        options.put(DecodeOptionKeys.COLUMNS, columns);
        return options;
    }

    /**
     * Writes the encoded bytes through the predictor wrapper and flushes before reading, so
     * whatever the wrapper still holds reaches out.
     */
    private static byte[] undo(DecodeOptions options, int... encoded) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        OutputStream stream = Predictor.wrapWithPredictor(out, options);
        stream.write(bytes(encoded));
        stream.flush();
        return out.toByteArray();
    }

    @Test
    public void packBitsDecodesLiteralAndRepeatRunsAndStopsAtEndMark() throws Exception {
        DecodeOptions options = new DecodeOptions();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 0x02 copies the next three bytes (abc), and 0xFE, that is -2, repeats z three times.
        // 0x80 ends decoding, so the trailing q is never written.
        DecodeResult result = new PackBitsDecoder().decode(
                new ByteArrayInputStream(bytes(0x02, 'a', 'b', 'c', 0xFE, 'z', 0x80, 'q')), out, options, 0);
        assertEquals("abczzz", out.toString("US-ASCII"));
        assertSame(options, result.options);
    }

    /**
     * Worked PNG rows of 3 one-byte columns. Up adds the row above: 1,2,3 plus 1 gives 2,3,4.
     * Average adds the floor of (left + up) / 2: the first byte, with left 0 and up 2, gives 1 + 2
     * = 3. Paeth adds whichever of left, up and upper-left is nearest to left + up - upper-left:
     * the first byte takes up 3 and becomes 4.
     */
    @Test
    public void eachPredictorUndoesItsEncoding() throws Exception {
        // PNG rows, each led by its type: None, Sub, Up, Average, Paeth
        assertArrayEquals(bytes(9, 9, 9, 1, 2, 3, 2, 3, 4, 3, 5, 6, 4, 6, 7),
                undo(options(15, 1, 8, 3), 0, 9, 9, 9, 1, 1, 1, 1, 2, 1, 1, 1, 3, 2, 2, 2, 4, 1, 1, 1));
        // TIFF predictor 2 at 8, 16 (carry into the high byte), 4 and 1 bits per component
        assertArrayEquals(bytes(0x0a, 0x14, 0x1e, 0x0b, 0x16, 0x21), undo(options(2, 3, 8, 2), 0x0a, 0x14, 0x1e, 1, 2, 3));
        // 16-bit samples: 0x00FF plus the difference 0x0001 carries into the high byte to give
        // 0x0100.
        assertArrayEquals(bytes(0x00, 0xFF, 0x01, 0x00), undo(options(2, 1, 16, 2), 0x00, 0xFF, 0x00, 0x01));
        // Nibbles 1,1,1,1 summed along the row become 1,2,3,4, packed as 0x12 0x34.
        assertArrayEquals(bytes(0x12, 0x34), undo(options(2, 1, 4, 4), 0x11, 0x11));
        // At 1 bit, a leading 1 followed by zero differences fills all eight samples with ones.
        assertArrayEquals(bytes(0xFF), undo(options(2, 1, 1, 8), 0x80));
        // no predictor: the stream itself comes back
        OutputStream out = new ByteArrayOutputStream();
        assertSame(out, Predictor.wrapWithPredictor(out, new DecodeOptions()));
    }

    /**
     * The refusal is expected when wrapping, before any byte is written.
     */
    @Test(expected = IllegalArgumentException.class)
    public void rowTooLargeIsRefused() {
        // 536870911 columns at 4 bits is 2^31 - 4 bits: the row size would overflow int
        Predictor.wrapWithPredictor(new ByteArrayOutputStream(), options(2, 1, 4, 536870911));
    }
}
