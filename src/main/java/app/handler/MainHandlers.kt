package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {
    // Null when the main-looper handler or its wrapper can't be created.
    @JvmField
    val mainHandler: HandlerDispatcher? =
        runCatching { createHandler(Looper.getMainLooper(), async = true).asCoroutineDispatcher() }.getOrNull()

    // Async handlers come from Handler.createAsync on API 28+, otherwise from the
    // (Looper, Callback, boolean) constructor looked up by reflection.
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Async handlers are not held back by sync barriers on the looper; the plain Handler used
        // otherwise is synchronous.
        if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // A reflection failure here is not caught; on the main handler the runCatching
                // turns it into null.
                val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return method.invoke(null, looper) as Handler
            }
            return try {
                val ctor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                ctor.newInstance(looper, null, true)
            } catch (_: NoSuchMethodException) {
                // Without the hidden constructor this falls back to a synchronous handler.
                Handler(looper)
            }
        }
        return Handler(looper)
    }
}
