/*
 * Starts a coroutine on its dispatcher while guarding the start itself. Any throwable raised while
 * creating, intercepting or first resuming the continuation goes to the completion continuation as
 * a failed Result instead of escaping to the caller. startSafely resumes a continuation that
 * already exists, while startCancellableSafely first builds one from a block and its receiver. The
 * $default variant lets callers omit the cancellation callback.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoroutineStartKt {
    public static final void startSafely(Continuation<? super Unit> continuation, Continuation<?> completion) {
        try {
            // Interception wraps the continuation with the dispatcher from its context, so the
            // resume below may be queued for another thread instead of running inline.
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            completion.resumeWith(ResultKt.createFailure(th));
        }
    }

    public static void startCancellableSafely$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object defaultMarker) {
        // A mask containing the value 4 means onCancellation was omitted, so mask 4 or 5 passes
        // null while mask 0 keeps the given callback; other bits are ignored here.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCancellableSafely(block, receiver, completion, onCancellation);
    }

    /**
     * Creates the coroutine from block, receiver and completion, then starts it through its
     * interceptor. onCancellation is handed on as the cancellation callback.
     */
    public static final <R, T> void startCancellableSafely(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
        } catch (Throwable th) {
            completion.resumeWith(ResultKt.createFailure(th));
        }
    }
}
