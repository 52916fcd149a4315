/*
 * Logs AdMob interstitial events on the start screen at error level, reusing the splash listener's
 * tag and messages. Only load success and failure log; the other callbacks do nothing.
 */
package ads.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import eva.app.llc.worldclock.start.Start_Eva_App_LLc_Activity;

public class StartAdmobListener extends AdListener {

    /**
     * The activity is accepted but not stored; only onAdLoaded and onAdFailedToLoad log anything.
     */
    public StartAdmobListener(Start_Eva_App_LLc_Activity act) {
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The raw integer error code is appended unchanged, with no mapping to text.
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }

    @Override
    public void onAdOpened() {

    }
}
