/*
 * Process-wide display settings: a public, mutable detail level starting at MINIMUM, and a private
 * enabled flag read through isEnabled.
 */
package app.settings;

public class DisplaySettings {
    public static DetailLevel mode = DetailLevel.MINIMUM;
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public enum DetailLevel {
        FULL, MINIMUM, NONE
    }
}
