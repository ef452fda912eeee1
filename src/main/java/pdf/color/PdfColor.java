/*
 * Immutable value for a color's components, optional pattern name and color space, which
 * toCosArray turns into a COS array.
 */
package pdf.color;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSName;

import java.util.Arrays;

/**
 * Encapsulates the color components, color space and pattern name for a graphics state color.
 */
public final class PdfColor {

    private final float[] components;

    // pattern name, null when there is none
    private final COSName pattern;
    private final ColorSpaceBase colorSpace;

    public PdfColor(float[] floats, ColorSpaceBase colorSpace) {
        // Cloning means later changes to the caller's array do not alter this color.
        this.components = floats.clone();
        this.pattern = null;
        this.colorSpace = colorSpace;
    }

    public PdfColor(float[] floats, COSName patternName, ColorSpaceBase colorSpace) {
        this.components = floats.clone();
        this.pattern = patternName;
        this.colorSpace = colorSpace;
    }

    /**
     * Returns a COS array representation of this color.
     */
    public COSArray toCosArray() {
        COSArray array = new COSArray();
        array.setFloatArray(components);
        // The pattern name goes after the numbers, so components {0.2, 0.4} with pattern P1 give
        // an array of 0.2, 0.4 and then the name P1.
        if (pattern != null) {
            array.add(pattern);
        }
        return array;
    }

    @Override
    public String toString() {
        return "PDColor{" +
                "components=" + Arrays.toString(components) +
                ", patternName=" + pattern +
                '}';
    }
}
