/*
 * Both functions resolve the Application on every call through the app getter, which reaches
 * ActivityThread.currentApplication by reflection. copyToClipboard places the text on the system
 * clipboard as a plain-text clip labelled text, then confirms with a short toast.
 */
package util

import android.annotation.SuppressLint
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/**
 * Short toasts and clipboard copies from anywhere (Java calls it statically, Kotlin through the object).
 * The callers pass no Context, so it uses the running application.
 */
object ToastUtils {

    /**
     * A custom getter, so the reflective lookup runs on each access. invoke(null) is used because
     * currentApplication is static, and a null result fails the non-null cast and throws.
     */
    private val app: Application
        @SuppressLint("PrivateApi")
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    @JvmStatic
    fun show(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun copyToClipboard(text: String) {
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        show("已复制")
    }
}
