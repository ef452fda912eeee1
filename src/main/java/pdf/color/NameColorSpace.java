package pdf.color;

import d4.h_2;

/**
 * A color space which is represented as a name object in a content stream.
 */
public abstract class NameColorSpace extends ColorSpaceBase {
    @Override
    public d4.b a() {
        return h_2.h(getName());
    }

    @Override
    public String toString() {
        return getName();
    }
}
