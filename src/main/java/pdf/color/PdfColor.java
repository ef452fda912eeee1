package pdf.color;

import d4.h_2;

import java.util.Arrays;

/**
 * Encapsulates the color components, color space and pattern name for a graphics state color.
 */
public final class PdfColor {

    private final float[] components;

    // pattern name, null when there is none
    private final h_2 pattern;
    private final ColorSpaceBase colorSpace;

    public PdfColor(float[] floats, ColorSpaceBase colorSpace) {
        this.components = floats.clone();
        this.pattern = null;
        this.colorSpace = colorSpace;
    }

    /**
     * Returns a COS array representation of this color.
     */
    public d4.a_2 toCosArray() {
        d4.a_2 array = new d4.a_2();
        array.I(components);
        if (pattern != null) {
            array.e(pattern);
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
