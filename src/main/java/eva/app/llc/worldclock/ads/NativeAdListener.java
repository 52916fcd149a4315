package eva.app.llc.worldclock.ads;

import android.os.RemoteException;

import d.c.b.a.a.u.k;
import d.c.b.a.b.l.d_2;
import d.c.b.a.e.a.a5;

import eva.app.llc.worldclock.Activity.FirstActivity;

/**
 * Keeps each loaded AdMob native ad in FirstActivity.nativeAd, destroying the one it replaces.
 */
public class NativeAdListener implements k.a {
    public final FirstActivity activity;

    public NativeAdListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k ad) {
        if (activity.nativeAd != null) {
            try {
                ((a5) activity.nativeAd).a.destroy();
            } catch (RemoteException e) {
                d_2.O1("", e);
            }
        }
        activity.nativeAd = ad;
    }
}
