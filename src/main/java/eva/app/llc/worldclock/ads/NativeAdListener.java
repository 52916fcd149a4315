package eva.app.llc.worldclock.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.a5;

import app.widget.util.Helpers;

import eva.app.llc.worldclock.Activity.FirstActivity;

/**
 * Keeps each loaded AdMob native ad in FirstActivity.nativeAd, destroying the one it replaces.
 */
public class NativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final FirstActivity activity;

    public NativeAdListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        if (activity.nativeAd != null) {
            try {
                ((a5) activity.nativeAd).a.destroy();
            } catch (RemoteException e) {
                Helpers.logError("", e);
            }
        }
        activity.nativeAd = ad;
    }
}
