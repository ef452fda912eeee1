/*
 * Base for color spaces written as one PDF name: the subclass's getName text feeds both
 * getCOSObject and toString.
 */
package pdf.color;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSName;

/**
 * A color space which is represented as a name object in a content stream.
 */
public abstract class NameColorSpace extends ColorSpaceBase {
    @Override
    public COSBase getCOSObject() {
        return COSName.getPDFName(getName());
    }

    @Override
    public String toString() {
        return getName();
    }
}
