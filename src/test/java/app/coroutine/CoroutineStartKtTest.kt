/*
 * Checks CoroutineStartKt's two launch helpers. startCancellableSafely is driven through start,
 * which blocks on a future until the completion continuation receives a Result. startSafely is
 * called directly on an unintercepted coroutine. The cases cover a normal value, a thrown failure,
 * a context whose Job is already cancelled, and a dispatcher whose dispatch throws.
 */
package app.coroutine

import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutineStartKtTest {
    /**
     * Runs block with "hi" as its receiver and returns what the completion received. The cast
     * matches the JVM shape of a suspend String.() -> T: receiver, then continuation, returning a
     * value or a suspension marker. The five-second get turns a completion that never arrives into
     * a TimeoutException instead of a hung test.
     */
    private fun <T> start(
        context: CoroutineContext,
        onCancellation: ((Throwable) -> Unit)? = null,
        block: suspend String.() -> T,
    ): Result<T> {
        val done = CompletableFuture<Result<T>>()
        @Suppress("UNCHECKED_CAST")
        CoroutineStartKt.startCancellableSafely(
            block as (String, Continuation<T>) -> Any?, "hi", Continuation(context) { done.complete(it) }, onCancellation,
        )
        return done.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun startedBlockRunsAndItsResultOrFailureReachesTheContinuation() {
        // yield() makes the block suspend once, so its value must come back through a resumption
        // on Dispatchers.Default rather than from the first call.
        assertEquals("hi!", start(Dispatchers.Default) { yield(); this + "!" }.getOrThrow())
        val failure = start(Dispatchers.Default) { yield(); error("broken") }.exceptionOrNull()
        assertEquals("broken", failure?.message)
    }

    @Test
    fun cancelledCallerGetsCancellationAndBlockNeverRuns() {
        var ran = false
        var cancelledWith: Throwable? = null
        val result = start(Job().apply { cancel() } + Dispatchers.Default, { cancelledWith = it }) { ran = true }
        assertTrue(result.exceptionOrNull() is CancellationException)
        assertFalse(ran)
        assertTrue(cancelledWith is CancellationException)
    }

    @Test
    fun failureWhileStartingGoesToCompletion() {
        val rejected = IllegalStateException("rejected")
        val refusing = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) = throw rejected
        }
        assertSame(rejected, start(refusing) { "never" }.exceptionOrNull())
        var got: Result<Unit>? = null
        val completion = Continuation<Unit>(refusing) { got = it }
        // The completion's context carries the refusing dispatcher. got is read with no waiting,
        // so the same exception must be delivered before startSafely returns.
        CoroutineStartKt.startSafely(suspend { }.createCoroutineUnintercepted(completion), completion)
        assertSame(rejected, got?.exceptionOrNull())
    }
}
