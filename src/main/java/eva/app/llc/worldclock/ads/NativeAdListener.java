/*
 * Owns the lifetime of FirstActivity's current native ad. Each new ad replaces the stored one
 * after the old one is destroyed, so at most one is kept alive.
 */
package eva.app.llc.worldclock.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;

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
            // A RemoteException from destroying the old ad is only logged, and the new ad still
            // takes its place.
            try {
                ((UnifiedNativeAdImpl) activity.nativeAd).core.destroy();
            } catch (RemoteException e) {
                Helpers.logError("", e);
            }
        }
        activity.nativeAd = ad;
    }
}
