/*
 * Answers each IdProvider query with a fixed int read from a static field of ResourceIds, so the
 * class only forwards constants and keeps no state of its own. Every method is a no-argument
 * override that reads exactly one field and returns it unchanged. None of them branches, caches or
 * depends on call order, so callers holding an IdProvider get the same value from any instance.
 */
package app.constants;

import q3.ResourceIds;
import s3.IdProvider;

/**
 * Declared final and without fields, so its only behaviour is the fixed pairing of each override
 * with one ResourceIds field. That pairing follows no name order: A() returns R0, D() returns A0
 * and a() returns Y0. To change the value a caller receives, edit the one method that caller
 * invokes; there is no sequence to shift.
 */
public final class ResourceIdMap implements IdProvider {
    @Override
    public int A() {
        return ResourceIds.R0;
    }

    @Override
    public int C() {
        return ResourceIds.B0;
    }

    @Override
    public int D() {
        return ResourceIds.A0;
    }

    @Override
    public int E() {
        return ResourceIds.U0;
    }

    @Override
    public int F() {
        return ResourceIds.b1;
    }

    @Override
    public int G() {
        return ResourceIds.r0;
    }

    @Override
    public int H() {
        return ResourceIds.K0;
    }

    @Override
    public int I() {
        return ResourceIds.E0;
    }

    @Override
    public int J() {
        return ResourceIds.O0;
    }

    @Override
    public int K() {
        return ResourceIds.T0;
    }

    @Override
    public int L() {
        return ResourceIds.v0;
    }

    @Override
    public int M() {
        return ResourceIds.c1;
    }

    @Override
    public int N() {
        return ResourceIds.t0;
    }

    @Override
    public int O() {
        return ResourceIds.I0;
    }

    @Override
    public int P() {
        return ResourceIds.s0;
    }

    @Override
    public int Q() {
        return ResourceIds.x0;
    }

    @Override
    public int R() {
        return ResourceIds.M0;
    }

    /**
     * Each of the methods, uppercase and lowercase alike, reads a different ResourceIds field, so
     * no two overrides here hand out the same value unless those fields themselves are equal.
     */
    @Override
    public int a() {
        return ResourceIds.Y0;
    }

    @Override
    public int b() {
        return ResourceIds.n0;
    }

    @Override
    public int c() {
        return ResourceIds.V0;
    }

    @Override
    public int d() {
        return ResourceIds.o0;
    }

    @Override
    public int e() {
        return ResourceIds.G0;
    }

    @Override
    public int f() {
        return ResourceIds.D0;
    }

    @Override
    public int g() {
        return ResourceIds.X0;
    }

    @Override
    public int h() {
        return ResourceIds.Z0;
    }

    @Override
    public int i() {
        return ResourceIds.N0;
    }

    @Override
    public int j() {
        return ResourceIds.p0;
    }

    @Override
    public int k() {
        return ResourceIds.a1;
    }

    @Override
    public int l() {
        return ResourceIds.S0;
    }

    @Override
    public int m() {
        return ResourceIds.L0;
    }

    @Override
    public int n() {
        return ResourceIds.J0;
    }

    @Override
    public int o() {
        return ResourceIds.u0;
    }

    @Override
    public int q() {
        return ResourceIds.F0;
    }

    @Override
    public int r() {
        return ResourceIds.y0;
    }

    @Override
    public int s() {
        return ResourceIds.H0;
    }

    @Override
    public int t() {
        return ResourceIds.q0;
    }

    @Override
    public int u() {
        return ResourceIds.W0;
    }

    @Override
    public int v() {
        return ResourceIds.w0;
    }

    @Override
    public int w() {
        return ResourceIds.P0;
    }

    @Override
    public int x() {
        return ResourceIds.Q0;
    }

    @Override
    public int y() {
        return ResourceIds.z0;
    }

    @Override
    public int z() {
        return ResourceIds.C0;
    }
}
