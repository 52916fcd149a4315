package eva.app.llc.worldclock.ads;

import android.util.Log;

import eva.app.llc.worldclock.Activity.FirstActivity;

/**
 * Logs how FirstActivity's AdMob interstitial loads.
 */
public class FullScreenContentListener extends d.c.b.a.a.c_2 {

    public FullScreenContentListener(FirstActivity activity) {
    }

    @Override
    public void C() {
        Log.i("TAG Admob", "The interstitial loaded.");
    }

    @Override
    public void t(int i) {
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + i);
    }
}
