/*
 * Logs whether the interstitial loaded, under TAG Admob; the activity argument is ignored and no
 * other ad event is handled.
 */
package eva.app.llc.worldclock.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import eva.app.llc.worldclock.Activity.FirstActivity;

/**
 * Logs how FirstActivity's AdMob interstitial loads.
 */
public class FullScreenContentListener extends AdListener {

    public FullScreenContentListener(FirstActivity activity) {
    }

    @Override
    public void onAdLoaded() {
        Log.i("TAG Admob", "The interstitial loaded.");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }
}
