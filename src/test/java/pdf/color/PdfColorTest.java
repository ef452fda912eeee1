/*
 * Checks that PdfColor turns its components, plus an optional pattern name, into a COS array, and
 * that PatternColorSpace presents itself as Pattern.
 */
package pdf.color;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSName;
import org.junit.Test;

public class PdfColorTest {

    @Test
    public void componentsAndPatternNameMakeACosArray() {
        COSArray plain = new PdfColor(new float[]{0.1f, 0.2f, 0.3f}, PatternColorSpace.INSTANCE).toCosArray();
        // A tolerance of 0f means the components must come through exactly and in their given
        // order.
        assertArrayEquals(new float[]{0.1f, 0.2f, 0.3f}, plain.toFloatArray(), 0f);

        COSName pattern = COSName.getPDFName("P0");
        COSArray withPattern = new PdfColor(new float[]{0.5f}, pattern, PatternColorSpace.INSTANCE).toCosArray();
        // With a pattern name the array grows by one, so one component gives size 2.
        assertEquals(2, withPattern.size());
        // The name is appended after the components as the same instance that was passed in.
        assertSame(pattern, withPattern.get(1));
    }

    @Test
    public void patternColorSpaceIsNamedPattern() {
        assertEquals("Pattern", PatternColorSpace.INSTANCE.getName());
        assertEquals("Pattern", PatternColorSpace.INSTANCE.toString());
        // The color space hands back the shared COSName.PATTERN constant.
        assertSame(COSName.PATTERN, PatternColorSpace.INSTANCE.getCOSObject());
    }
}
