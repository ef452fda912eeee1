/*
 * Assigns the given display-cutout mode directly to the window layout params, without validating
 * it.
 */
package app.picker;

import android.view.WindowManager;

public final class CutoutUtils {
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
