/*
 * Points the coroutine.runtime names at kotlinx-coroutines' own types and functions, reaching its
 * internal API by suppressing visibility checks and opting in, and adds small helpers on jobs and
 * objects. TimeoutCoroutine ties these together: it is a ScopeCoroutine running in the caller's
 * context and continuation, and also a Runnable that a timer can schedule.
 */
@file:Suppress("INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutine.runtime

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay as contextDelay
import kotlinx.coroutines.internal.ScopeCoroutine

// The same-package names the files beside this one use, handed on to kotlinx-coroutines.
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Job = kotlinx.coroutines.Job
typealias DisposableHandle = kotlinx.coroutines.DisposableHandle
typealias TimeoutCancellationException = kotlinx.coroutines.TimeoutCancellationException
/**
 * These kotlinx types are internal there and stay internal here, so the aliases do not widen their
 * reach outside the module.
 */
internal typealias JobSupport = kotlinx.coroutines.JobSupport
internal typealias CompletedExceptionally = kotlinx.coroutines.CompletedExceptionally
internal typealias CoroutinesInternalError = kotlinx.coroutines.CoroutinesInternalError
internal typealias ThreadLocalEventLoop = kotlinx.coroutines.ThreadLocalEventLoop
internal typealias Incomplete = kotlinx.coroutines.Incomplete
internal typealias NodeList = kotlinx.coroutines.NodeList
// kotlinx 1.8 has no CompletionHandlerBase; its job nodes are list nodes.
internal typealias CompletionHandlerBase = kotlinx.coroutines.internal.LockFreeLinkedListNode

// The dispatcher's Delay, or kotlinx's default one when the dispatcher has none.
internal val CoroutineContext.delay: kotlinx.coroutines.Delay get() = contextDelay
/**
 * The handler runs once the job completes in any way, normally, failed or cancelled, and the
 * returned handle unregisters it.
 */
internal fun Job.disposeOnCompletion(handle: DisposableHandle) = invokeOnCompletion { handle.dispose() }
internal fun handleCoroutineException(context: CoroutineContext, exception: Throwable) =
    kotlinx.coroutines.handleCoroutineException(context, exception)
internal val Any.classSimpleName: String get() = this::class.java.simpleName
/**
 * Uses the identity hash, so an overridden hashCode does not change it.
 */
internal val Any.hexAddress: String get() = Integer.toHexString(System.identityHashCode(this))

// The scope of one withTimeout call: when its timer runs it, it cancels itself with a
// TimeoutCancellationException that names it, which withTimeout tells from an enclosing timeout.
internal class TimeoutCoroutine<U, in T : U>(@JvmField val time: Long, uCont: Continuation<U>) :
    ScopeCoroutine<T>(uCont.context, uCont), Runnable {
    override fun run() {
        cancelCoroutine(createTimeoutException(time, this))
    }
}
