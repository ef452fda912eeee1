/*
 * Mode constants and dispatch for DispatchedTask. A task goes through its continuation's
 * dispatcher when it can; otherwise it resumes directly on the calling thread. When the dispatcher
 * declines, executeUnconfined runs it on the thread's event loop.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package coroutine.runtime

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation

internal const val MODE_CANCELLABLE = 1
internal const val MODE_CANCELLABLE_REUSABLE = 2
internal const val MODE_UNDISPATCHED = 4

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = this.delegate
    val undispatched = mode == MODE_UNDISPATCHED
    // mode and resumeMode must agree on cancellability: mode 2 for a task with resumeMode 1
    // dispatches, while mode 0 for it resumes directly.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            executeUnconfined(this)
        }
    } else {
        resumeDirect(delegate, undispatched)
    }
}

internal val Int.isReusableMode: Boolean get() = this == MODE_CANCELLABLE_REUSABLE

internal fun <T> DispatchedTask<T>.resumeDirect(delegate: Continuation<T>, undispatched: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state))
    if (undispatched) {
        (delegate as DispatchedContinuation<T>).resumeUndispatchedWith(result)
    } else {
        delegate.resumeWith(result)
    }
}

/**
 * Only 1 and 2 count as cancellable; 4 and any other value do not.
 */
internal val Int.isCancellableMode: Boolean get() = this == MODE_CANCELLABLE || this == MODE_CANCELLABLE_REUSABLE

// Runs the task on this thread's event loop, or queues it there when an unconfined loop is already running.
private fun <T> executeUnconfined(task: DispatchedTask<T>) {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        eventLoop.dispatchUnconfined(task)
        return

    }
    // The use count is raised before the task runs and lowered in finally, even when the task
    // throws.
    eventLoop.incrementUseCount(true)


    try {

        // Afterwards the loop drains the unconfined tasks queued during the run until none are
        // left.
        task.resumeDirect(task.delegate, true)
        while (eventLoop.processUnconfinedEvent());


    } catch (e: Throwable) {

        task.handleFatalException(e, null)


    } finally {

        eventLoop.decrementUseCount(true)

    }
}
