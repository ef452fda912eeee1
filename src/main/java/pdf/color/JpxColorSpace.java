/*
 * Wraps an Android ColorSpace and takes its name from it; it has no COS object.
 */
package pdf.color;

import android.graphics.ColorSpace;

import com.tom_roush.pdfbox.cos.COSBase;

/**
 * JPX color space.
 */
public final class JpxColorSpace extends ColorSpaceBase {

    private final ColorSpace colorSpace; // Android color space

    public JpxColorSpace(ColorSpace colorSpace)
    {
        this.colorSpace = colorSpace;
    }

    @Override
    public String getName() {
        return colorSpace.getName();
    }

    @Override
    public COSBase getCOSObject() {
        // Callers must not ask this space for a COS object, because every call throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("JPX color spaces don't have COS objects");
    }

}
