/*
 * Checks MainHandlers in two ways. Its mainHandler, used as a coroutine dispatcher, must run work
 * on the main looper. createHandler must mark sent messages asynchronous only when its flag is
 * true.
 */
package app.handler

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainHandlersTest {
    @Test
    fun dispatcherRunsBlockOnMainLooper() {
        var ranOn: Looper? = null
        CoroutineScope(MainHandlers.mainHandler!!).launch { ranOn = Looper.myLooper() }
        // Launching only posts the block; it stays unrun until the paused main looper is idled.
        assertNull(ranOn)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper(), ranOn)
    }

    @Test
    fun handlerIsAsynchronousOnlyWhenAsked() {
        val async = MainHandlers.createHandler(Looper.getMainLooper(), true)
        val plain = MainHandlers.createHandler(Looper.getMainLooper(), false)
        val asyncMessage = async.obtainMessage().also { async.sendMessage(it) }
        val plainMessage = plain.obtainMessage().also { plain.sendMessage(it) }
        // Sending through a handler stamps the message with that handler's async setting, so each
        // flag reflects how its handler was built.
        assertTrue(asyncMessage.isAsynchronous)
        assertFalse(plainMessage.isAsynchronous)
        assertSame(Looper.getMainLooper(), async.looper)
    }
}
