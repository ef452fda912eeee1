/*
 * Tests this package's own withTimeout and CoroutineDispatcher2. withTimeout returns the block's
 * result, or null when its own limit expires. With a zero limit it returns null without running
 * the block. A timeout belonging to an enclosing withTimeout is rethrown out of the inner one, so
 * only the owner turns it into null. Failures from the block propagate unchanged. A
 * CoroutineDispatcher2 subclass must receive each resumption of the coroutine through its
 * dispatch.
 */
package coroutine.runtime

import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeoutKtTest {
    @Test
    fun givesResultOrNullForOwnTimeoutAndRethrowsEnclosingOne() = runBlocking {
        assertEquals("ok", withTimeout(1000) { delay(1); "ok" })
        assertNull(withTimeout(50) { delay(5000); "late" })
        var ran = false
        assertNull(withTimeout(0) { ran = true })
        assertFalse(ran)
        var inner: Throwable? = null
        // The inner 5000 ms call is cut short by the outer 50 ms limit. The caught exception's
        // message names 50 ms, proving it is the outer timeout passing through. After it is
        // rethrown, the outer call returns null and "outer finished" is never reached.
        val outer = withTimeout(50) {
            try {
                withTimeout(5000) { delay(5000) }
            } catch (e: TimeoutCancellationException) {
                inner = e
                throw e
            }
            "outer finished"
        }
        assertNull(outer)
        assertEquals("Timed out waiting for 50 ms", inner?.message)
    }

    @Test
    fun timesOutOnDispatcherWithoutDelayAndPassesBlockFailureOn() = runBlocking {
        // Timing out must also work when the block runs on Dispatchers.Default rather than the
        // runBlocking thread.
        assertNull(withContext(Dispatchers.Default) { withTimeout(50) { delay(5000); "late" } })
        // error("broken") throws an IllegalStateException, which must reach the caller as-is
        // rather than being turned into null.
        val failure = runCatching { withTimeout(1000) { delay(1); error("broken") } }.exceptionOrNull()
        assertEquals("broken", failure?.message)
    }

    @Test
    fun subclassOfCoroutineDispatcher2RunsTheCoroutineThroughItsDispatch() {
        val executor = Executors.newSingleThreadExecutor()
        val dispatched = AtomicInteger()
        val dispatcher = object : CoroutineDispatcher2() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                dispatched.incrementAndGet()
                executor.execute(block)
            }
        }
        try {
            assertEquals("rain", runBlocking(dispatcher) { yield(); "rain" })
            // At least two dispatches are expected, one to start the coroutine and one to resume
            // it after yield.
            assertTrue(dispatched.get() >= 2)
        } finally {
            // The single-thread executor is shut down even when an assertion fails.
            executor.shutdown()
        }
    }
}
