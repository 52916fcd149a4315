// Stand-in for Google Mobile Ads' native ad listener wrapper (shrunk name).
package d.c.b.a.e.a;

import d.c.b.a.a.u.k;

public class l5 {
    public final k.a a;

    public l5(k.a listener) {
        this.a = listener;
    }
}
