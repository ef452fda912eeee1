@file:Suppress("INVISIBLE_REFERENCE")
package coroutine.runtime

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.DispatchedContinuation

abstract class CoroutineDispatcher2 : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    abstract fun dispatch(context: CoroutineContext, block: Runnable)
    /**
     * By default every resumption goes through dispatch.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    /**
     * Assumes the continuation came from interceptContinuation and detaches its reusable child, if
     * it has one.
     */
    override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).reusableCancellableContinuation?.detachChild()

    }


    /**
     * Final, so every intercepted continuation is a DispatchedContinuation, which
     * releaseInterceptedContinuation casts to.
     */
    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        return DispatchedContinuation(this, continuation)
    }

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
