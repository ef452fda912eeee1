package pdf.color;

/**
 * A color space.
 */
public abstract class ColorSpaceBase implements h4.c_2 {

    public abstract String getName();
}
