package coroutine.runtime

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

// Joined to kotlinx-coroutines' dispatcher, whose final interceptContinuation and releaseInterceptedContinuation
// wrap each continuation so that its resumptions go through dispatch.
abstract class CoroutineDispatcher2 : kotlinx.coroutines.CoroutineDispatcher() {
    abstract override fun dispatch(context: CoroutineContext, block: Runnable)
    /**
     * By default every resumption goes through dispatch.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    override fun toString(): String = "$classSimpleName@$hexAddress"

    /**
     * With this key, a context lookup returns the interceptor only when it is a
     * CoroutineDispatcher2, and null otherwise.
     */
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher2>(
            ContinuationInterceptor,
            { it as? CoroutineDispatcher2 }) {

    }
}
