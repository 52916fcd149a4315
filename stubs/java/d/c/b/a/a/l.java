// Stand-in for Google Mobile Ads' InterstitialAd (shrunk name): hands on to the real-named stand-in.
package d.c.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class l extends InterstitialAd {
    public l(Context context) {
        super(context);
    }

    /** isLoaded */
    public boolean a() {
        return isLoaded();
    }

    /** loadAd */
    public void b(e_2 request) {
        loadAd(request);
    }

    /** setAdListener */
    public void c(c_2 listener) {
        setAdListener(listener);
    }

    /** setAdUnitId */
    public void d(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    /** show */
    public void f() {
        show();
    }
}
