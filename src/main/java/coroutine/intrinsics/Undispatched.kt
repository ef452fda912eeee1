@file:Suppress("INVISIBLE_REFERENCE")

package coroutine.intrinsics

import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturnIgnoreTimeout as startIgnoringOwnTimeout

// Runs block in this scope coroutine on the caller's thread and returns its result, or
// COROUTINE_SUSPENDED; a timeout of this coroutine itself is not thrown (kotlinx's helper).
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnIgnoreTimeout(receiver: R, block: suspend R.() -> T): Any? =
    startIgnoringOwnTimeout(receiver, block)
