package ads.listeners;

import android.util.Log;

import eva.app.llc.worldclock.start.Start_Eva_App_LLc_Activity;

public class StartAdmobListener extends d.c.b.a.a.c_2 {

    /**
     * The activity is accepted but not stored; only C and t log anything.
     */
    public StartAdmobListener(Start_Eva_App_LLc_Activity act) {
    }

    @Override
    public void C() {
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    @Override
    public void D() {

    }

    @Override
    public void r() {

    }

    @Override
    public void t(int i) {
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + i);
    }

    @Override
    public void z() {

    }
}
