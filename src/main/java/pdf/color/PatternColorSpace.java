/*
 * Single shared pattern color space named after PDF's Pattern name; the private constructor makes
 * INSTANCE its only object.
 */
package pdf.color;

import com.tom_roush.pdfbox.cos.COSName;

/**
 * A pattern color space.
 */
public final class PatternColorSpace extends NameColorSpace {

    public static final PatternColorSpace INSTANCE = new PatternColorSpace();

    private final PdfColor defaultColor = new PdfColor(new float[]{0,0,0}, this);

    private PatternColorSpace() {
    }

    @Override
    public String getName() {
        return COSName.PATTERN.getName();
    }
}
