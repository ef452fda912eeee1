/*
 * Resumes a continuation as a scheduler task. run takes the task's state once, installs the
 * continuation's thread context, and resumes with a failure, a success, or a cancellation when a
 * cancellable task's job has stopped. Any throw from that step or from the task context's
 * afterTask is reported to the context's exception handler as an internal error.
 */
@file:Suppress("INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package coroutine.runtime

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.scheduling.Task

internal abstract class DispatchedTask<in T>(
        @JvmField var resumeMode:Int
) :Task() {
    abstract val delegate:Continuation<T>
    internal open fun onCancellation(state: Any?, cause: Throwable?){}
    internal abstract fun takeState():Any?
    internal open fun getExceptionalResult(state: Any?):Throwable? = (state as? CompletedExceptionally)?.cause
    internal open fun <T> getSuccessfulResult(state: Any?):T = state as T

    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?){
        exception ?: finallyException ?: return
        // When both steps fail, the afterTask failure is attached as suppressed to the first one.
        if (exception!=null&&finallyException!=null){
            exception.addSuppressed(finallyException)
        }
        val cause=exception?:finallyException!!
        val reason = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        handleCoroutineException(delegate.context, CoroutinesInternalError(reason, cause))

    }
    final override fun run() {
        val taskContext=(this as Task).taskContext
        var fatalException:Throwable?=null
        try {
            val delegate=delegate as DispatchedContinuation<T>
            val continuation=delegate.continuation
            val context = continuation.context
            val state=takeState()
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            try {
                val exception = getExceptionalResult(state)
                // Cancellation is checked only in cancellable modes, and only when the state is
                // not already an exception.
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                if (job!=null&&!job.isActive){
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                }else{
                    if (exception != null) continuation.resumeWith(Result.failure(exception))
                    else  continuation.resumeWith(Result.success(getSuccessfulResult(state)))
                }
            } finally {
                // Restored in finally, so the thread's context is put back even if resuming
                // throws.
                restoreThreadContext(context, oldValue)
            }

        }catch (e:Throwable){
            fatalException=e
        }finally {
            // Wrapped so that an afterTask failure joins the resume failure instead of replacing
            // it.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }

    }
}
