/*
 * Wraps a raw COSArray describing a color space and returns that same array as its COS object.
 */
package pdf.color;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

/**
 * A color space for which we don't have a special class for.
 */
public final class CosColorSpace implements COSObjectable {

    private final COSArray array;

    public CosColorSpace(COSArray array)
    {
        // Keeps the caller's array itself, not a copy.
        this.array = array;
    }

    @Override
    public COSBase getCOSObject() {
        return array;
    }

    public COSArray getArray()
    {
        return array;
    }
}
