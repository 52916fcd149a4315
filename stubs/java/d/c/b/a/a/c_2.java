// Stand-in for Google Mobile Ads' AdListener (shrunk name): C() loaded, t(int) failed to load.
package d.c.b.a.a;

public class c_2 {
    public void C() {
    }

    public void D() {
    }

    public void r() {
    }

    public void t(int errorCode) {
    }

    public void z() {
    }
}
