// Stand-in for Google Mobile Ads' AdRequest (shrunk name; a its Builder).
package d.c.b.a.a;

import com.google.android.gms.ads.AdRequest;

public class e_2 extends AdRequest {
    public static class a {
    }

    public e_2(a builder) {
    }
}
