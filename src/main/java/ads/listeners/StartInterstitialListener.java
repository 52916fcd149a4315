package ads.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import eva.app.llc.worldclock.start.Start_Eva_App_LLc_Activity;

/**
 * Every callback is empty and the activity argument is dropped, so loading, errors, display and
 * dismissal change nothing here.
 */
public class StartInterstitialListener implements InterstitialAdListener {

    public StartInterstitialListener(Start_Eva_App_LLc_Activity activity) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }


}
