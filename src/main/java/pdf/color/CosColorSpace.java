package pdf.color;

/**
 * A color space for which we don't have a special class for.
 */
public final class CosColorSpace implements h4.c_2 {

    private final d4.a_2 array;

    public CosColorSpace(d4.a_2 array)
    {
        this.array = array;
    }

    @Override
    public d4.b a() {
        return array;
    }

    public d4.a_2 getArray()
    {
        return array;
    }
}
