package eva.app.llc.worldclock.ads;

import android.util.Log;

import eva.app.llc.worldclock.Activity.FirstActivity;

/**
 * Logs how FirstActivity's AdMob native ad request ends.
 */
public class AdLoadListener extends d.c.b.a.a.c_2 {

    public AdLoadListener(FirstActivity activity) {
    }

    @Override
    public void C() {
        Log.i("TAG Admob", "The native ad loaded.");
    }

    @Override
    public void t(int i) {
        Log.e("TAG Admob", "The native ad failed to load: " + i);
    }
}
