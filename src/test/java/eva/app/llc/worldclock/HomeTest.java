/*
 * Checks that the home screen's three buttons each start their own activity, and that the native
 * ad the screen loads is destroyed along with the activity. The ad is read only after the main
 * looper idles, because it arrives through posted work.
 */
package eva.app.llc.worldclock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.widget.ClockActivity;

import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;

import eva.app.llc.worldclock.Activity.FirstActivity;
import eva.app.llc.worldclock.Activity.IconSettingActivity;
import eva.app.llc.worldclock.Activity.WorldClockPreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home screen's three buttons and its AdMob native ad. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void buttonsOpenTheirScreensAndTheNativeAdIsKept() {
        ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class).setup();
        FirstActivity home = controller.get();
        shadowOf(getMainLooper()).idle();
        UnifiedNativeAdImpl ad = (UnifiedNativeAdImpl) home.nativeAd;

        // Buttons and screens are paired by index. Each click is checked against the next started
        // activity, and reading it also removes it from the queue.
        int[] buttons = {R.id.world_clock_btn, R.id.btnWSetting, R.id.btnSetting};
        Class<?>[] screens = {ClockActivity.class, IconSettingActivity.class, WorldClockPreferenceActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // Running the full pause, stop and destroy sequence is what makes the activity release the
        // ad.
        controller.pause().stop().destroy();
        assertTrue(ad.core.destroyed);
    }
}
