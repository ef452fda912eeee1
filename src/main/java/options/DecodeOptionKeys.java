/*
 * String constants to use as map keys. They live in a class with a private constructor so it is
 * never instantiated and every caller shares one spelling.
 */
package options;

/**
 * Keys of the decode parameters.
 */
public final class DecodeOptionKeys {

    public static final String PREDICTOR = "Predictor";
    public static final String COLORS = "Colors";
    public static final String BITS_PER_COMPONENT = "BitsPerComponent";
    public static final String COLUMNS = "Columns";

    private DecodeOptionKeys() {
    }
}
