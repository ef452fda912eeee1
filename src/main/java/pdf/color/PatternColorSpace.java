package pdf.color;

import d4.h_2;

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
        return h_2.U1.e();
    }
}
