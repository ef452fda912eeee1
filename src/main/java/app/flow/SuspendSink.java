package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Receives values either directly ({@link #submit}) or from a coroutine
 * that may suspend ({@link #process}).
 */
public interface SuspendSink {
    /**
     * Kotlin suspend convention: may return COROUTINE_SUSPENDED and resume later through continuation.
     */
    Object process(Object value, Continuation<? super Unit> continuation);

    void submit(Object value);
}
