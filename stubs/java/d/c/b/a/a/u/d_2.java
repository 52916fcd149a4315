// Stand-in for Google Mobile Ads' NativeAdOptions (shrunk name; a its Builder, e the video options).
package d.c.b.a.a.u;

import d.c.b.a.a.s;

public class d_2 {
    public static class a {
        public s e;

        public d_2 a() {
            return new d_2();
        }
    }
}
