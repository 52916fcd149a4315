/*
 * Implements the full Facebook interstitial callback set but acts only on load results, logging
 * success or failure under TAG Facebook.
 */
package eva.app.llc.worldclock.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import eva.app.llc.worldclock.Activity.FirstActivity;

/**
 * Logs how FirstActivity's Facebook interstitial loads; the activity shows it when it is loaded.
 */
public class InterstitialLoadListener implements InterstitialAdListener {

    public InterstitialLoadListener(FirstActivity activity) {
    }

    /**
     * Display, dismissal, click and impression events are received and ignored.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TAG Facebook", "The interstitial failed to load.");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.i("TAG Facebook", "The interstitial loaded.");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
