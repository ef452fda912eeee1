package graphics.shadow;

import android.graphics.drawable.Drawable;

/**
 * An interface for UI components to say whether or not shadows are enabled and to set the background
 * drawable and padding.
 */
public interface ShadowHost {

    /**
     * Sets the background drawable for a UI component
     */
    void setBackground(Drawable background);

    /**
     * Sets the padding.
     */
    void setPadding(int left, int top, int right, int bottom);

    /**
     * Returns whether or not shadows are enabled
     */
    boolean isShadowEnabled();
}
