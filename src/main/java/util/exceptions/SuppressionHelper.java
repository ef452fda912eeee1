/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The method is looked up once, when the nested holder class first loads. Any failure
 * is rethrown as is, without wrapping and without a throws clause.
 */
package util.exceptions;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class SuppressionHelper {

    public void addSuppressed(final Throwable receiver, final Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(receiver, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = SuppressMethods.addSuppressedMethod;
            // If no matching addSuppressed was found, the call does nothing.
            if (method != null) {
                method.invoke(receiver, exception);
            }
        } catch (Throwable thrown) {
            // Also catches the null-check failures and reflection errors; invoke wraps an
            // exception thrown by addSuppressed itself in InvocationTargetException.
            throw sneakyThrow(thrown);
        }
    }

    public kotlin.random.Random defaultPlatformRandom() {
        return new kotlin.random.FallbackThreadLocalRandom();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final class SuppressMethods {
        public static final SuppressMethods INSTANCE;

        public static final Method addSuppressedMethod;

        public static final Method getSuppressedMethod;

        static {
            INSTANCE = new SuppressMethods();
            // Public methods of Throwable, inherited ones included.
            Method[] throwableMethods = Throwable.class.getMethods();
            Method getter = null;
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            int length = throwableMethods.length;
            int i = 0;
            Method adder;
            while (true) {
                if (i >= length) {
                    adder = null;
                    break;
                }
                adder = throwableMethods[i];
                Intrinsics.checkNotNullExpressionValue(adder, "it");
                boolean matches = false;
                if (Intrinsics.areEqual(adder.getName(), "addSuppressed")) {
                    Class[] parameterTypes = adder.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // singleOrNull yields null unless there is exactly one parameter, so only an
                    // addSuppressed taking a single Throwable matches; adder stays null if none
                    // does.
                    if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        matches = true;
                    }
                }
                if (matches) {
                    break;
                }
                i++;
            }
            addSuppressedMethod = adder;
            int count = throwableMethods.length;
            int j = 0;
            while (true) {
                if (j >= count) {
                    break;
                }
                Method candidate = throwableMethods[j];
                Intrinsics.checkNotNullExpressionValue(candidate, "it");
                // Takes the first method named getSuppressed, with no check on its parameters.
                if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                    getter = candidate;
                    break;
                }
                j++;
            }
            getSuppressedMethod = getter;
        }
    }
}
