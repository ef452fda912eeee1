/*
 * A HashMap of integer values whose lookups unbox to int and substitute a default instead of
 * returning null.
 */
package options;

import java.util.HashMap;

/**
 * Integer decode parameters by key.
 */
public final class DecodeOptions extends HashMap<String, Integer> {

    /** The value, or -1 when the key is not set. */
    public int getInt(String key) {
        return getIntOrDefault(key, -1);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        Integer value = get(key);
        // An absent key and a key mapped to null both yield defaultValue. Checking before unboxing
        // avoids a NullPointerException.
        return value != null ? value : defaultValue;
    }
}
