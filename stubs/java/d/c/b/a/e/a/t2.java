// Stand-in for Google Mobile Ads' native ad options parcel (shrunk name).
package d.c.b.a.e.a;

import d.c.b.a.a.u.d_2;

public class t2 {
    public t2(d_2 options) {
    }
}
