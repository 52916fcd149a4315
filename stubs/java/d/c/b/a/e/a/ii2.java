// Stand-in for Google Mobile Ads' ad listener wrapper (shrunk name).
package d.c.b.a.e.a;

import d.c.b.a.a.c_2;

public class ii2 {
    public final c_2 a;

    public ii2(c_2 listener) {
        this.a = listener;
    }
}
