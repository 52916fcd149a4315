/*
 * Runnable whose run opens the start activity for the splash activity given at construction.
 */
package ads.listeners;

import eva.app.llc.worldclock.start.SplashActivity;

public class SplashTask implements Runnable {

    public final SplashActivity activity;

    public SplashTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Passes the stored instance to SplashActivity's static helper.
        SplashActivity.openStartActivity(activity);

    }

}
