package util.exceptions;

import g5.d_2;

import java.lang.reflect.Method;

import r5.k_2;

public class SuppressionHelper {

    public void addSuppressed(final Throwable receiver, final Throwable exception) {
        try {
            k_2.e(receiver, "cause");
            k_2.e(exception, "exception");
            Method method = SuppressMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(receiver, exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public u5.c_2 createStrategy() {
        return new u5.b();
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
            SuppressMethods suppressMethods = new SuppressMethods();
            INSTANCE = suppressMethods;
            Method[] throwableMethods = Throwable.class.getMethods();
            Method getter = null;
            k_2.d(throwableMethods, "throwableMethods");
            int length = throwableMethods.length;
            int i = 0;
            Method adder;
            while (true) {
                if (i >= length) {
                    adder = null;
                    break;
                }
                adder = throwableMethods[i];
                k_2.d(adder, "it");
                boolean matches = false;
                if (k_2.a(adder.getName(), "addSuppressed")) {
                    Class[] parameterTypes = adder.getParameterTypes();
                    k_2.d(parameterTypes, "it.parameterTypes");
                    if (k_2.a(d_2.q(parameterTypes), Throwable.class)) {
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
                k_2.d(candidate, "it");
                if (k_2.a(candidate.getName(), "getSuppressed")) {
                    getter = candidate;
                    break;
                }
                j++;
            }
            getSuppressedMethod = getter;
        }
    }
}
