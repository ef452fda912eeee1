/*
 * Declares only no-argument int methods. An implementation must provide every one of them, and
 * callers read each value through a method call rather than a field.
 */
package s3;

/**
 * Resource ids, one accessor each; ResourceIdMap answers them.
 */
public interface IdProvider {
    int A(); int C(); int D(); int E(); int F(); int G(); int H();
    int I(); int J(); int K(); int L(); int M(); int N(); int O();
    int P(); int Q(); int R(); int a(); int b(); int c(); int d();
    int e(); int f(); int g(); int h(); int i(); int j(); int k();
    int l(); int m(); int n(); int o(); int q(); int r(); int s();
    int t(); int u(); int v(); int w(); int x(); int y(); int z();
}
