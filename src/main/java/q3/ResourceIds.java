/*
 * Holds int constants in a class that cannot be instantiated. They are constant expressions, so
 * they are inlined into the code that reads them, and a changed value reaches a caller only when
 * that caller is rebuilt.
 */
package q3;

/**
 * Resource ids answered by IdProvider. Nothing in the code tells which resources they name,
 * so each is 0, the value of no resource.
 */
public final class ResourceIds {

    public static final int R0 = 0, B0 = 0, A0 = 0, U0 = 0, b1 = 0, r0 = 0, K0 = 0,
            E0 = 0, O0 = 0, T0 = 0, v0 = 0, c1 = 0, t0 = 0, I0 = 0,
            s0 = 0, x0 = 0, M0 = 0, Y0 = 0, n0 = 0, V0 = 0, o0 = 0,
            G0 = 0, D0 = 0, X0 = 0, Z0 = 0, N0 = 0, p0 = 0, a1 = 0,
            S0 = 0, L0 = 0, J0 = 0, u0 = 0, F0 = 0, y0 = 0, H0 = 0,
            q0 = 0, W0 = 0, w0 = 0, P0 = 0, Q0 = 0, z0 = 0, C0 = 0;

    private ResourceIds() {
    }
}
