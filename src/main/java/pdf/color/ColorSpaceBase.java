/*
 * Abstract color space: subclasses give a name and a COS object.
 */
package pdf.color;

import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

/**
 * A color space.
 */
public abstract class ColorSpaceBase implements COSObjectable {

    public abstract String getName();
}
