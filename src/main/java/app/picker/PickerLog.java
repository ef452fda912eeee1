/*
 * Logs msg.toString() at debug level under the tag AndroidPicker, and only while the debug flag is
 * set.
 */
package app.picker;

import android.util.Log;

/**
 * des: 日志输出
 */
public final class PickerLog {
    private static boolean debug = false;

    public static void log(Object msg) {
        if (!debug) {
            return;
        }
        Log.d("AndroidPicker", msg.toString());
    }
}
