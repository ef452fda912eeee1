package app.coroutine;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoroutineStartKt {
    /**
     * Starts an already created coroutine by resuming it with Unit through its interceptor.
     * Anything thrown while starting goes to completion as a failure and never reaches the caller.
     */
    public static final void startSafely(Continuation<? super Unit> continuation, Continuation<?> completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(th));
        }
    }

    public static void startCancellableSafely$default(Function2 function2, Object obj, Continuation continuation, Function1 function1, int i, Object obj2) {
        // Bit 4 of the mask marks the third optional argument, the cancellation callback, as
        // omitted, so it defaults to null.
        if ((i & 4) != 0) {
            function1 = null;
        }
        startCancellableSafely(function2, obj, continuation, function1);
    }

    /**
     * Creates the coroutine from function2, receiver and completion, then starts it through its
     * interceptor. function1 is handed on as the cancellation callback.
     */
    public static final <R, T> void startCancellableSafely(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> function1) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, receiver, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, function1);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(th));
        }
    }
}
