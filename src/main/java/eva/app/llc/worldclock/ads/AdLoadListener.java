/*
 * Writes the outcome of a native ad request to the log under TAG Admob; the activity passed in
 * isn't kept.
 */
package eva.app.llc.worldclock.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import eva.app.llc.worldclock.Activity.FirstActivity;

/**
 * Logs how FirstActivity's AdMob native ad request ends.
 */
public class AdLoadListener extends AdListener {

    public AdLoadListener(FirstActivity activity) {
    }

    @Override
    public void onAdLoaded() {
        Log.i("TAG Admob", "The native ad loaded.");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("TAG Admob", "The native ad failed to load: " + errorCode);
    }
}
