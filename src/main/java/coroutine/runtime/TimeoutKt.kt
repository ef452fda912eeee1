/*
 * Runs a block with a time limit and gives null, not an exception, when that limit ends it. The
 * timeout is scheduled on the context's delay and disposed when the coroutine completes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package coroutine.runtime

import coroutine.intrinsics.startUndispatchedOrReturnIgnoreTimeout
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun createTimeoutException(timeMillis: Long, coroutine: Job) = TimeoutCancellationException("Timed out waiting for $timeMillis ms", coroutine )
private fun <U, T : U> runWithTimeout(coroutine: TimeoutCoroutine<U, T>, block: suspend CoroutineScope.() -> T): Any? {
    coroutine.disposeOnCompletion(coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context))
    return coroutine.startUndispatchedOrReturnIgnoreTimeout(coroutine, block)

}

// Returns null instead of throwing when this call's own timeout fires.
suspend fun <T> withTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A zero or negative limit returns null without running the block.
    if (timeMillis <= 0L) return null
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    return try {
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine(timeMillis, uCont)
            coroutine = timeoutCoroutine
            runWithTimeout<T?, T?>(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // In nested calls, an outer timeout passing through an inner call is rethrown there and
        // becomes null at the outer call.
        if (e.coroutine === coroutine) {
            null
        } else {
            throw e
        }
    }

}
