/*
 * Covers both answers to the splash screen's location request. The answer helper builds the
 * splash, confirms it asked for two permissions, and feeds back one answer for both. The tests
 * then advance the main looper's clock to see what the splash starts, and when.
 */
package eva.app.llc.worldclock;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import eva.app.llc.worldclock.start.SplashActivity;
import eva.app.llc.worldclock.start.Start_Eva_App_LLc_Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The splash asks for location, then opens the Start screen, or gives up. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Request code 124 has to match the one the splash checks in onRequestPermissionsResult, and
     * the same answer is given for both permissions.
     */
    public SplashActivity answer(int answer) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // Robolectric records the permission dialog as a started activity. Popping it here keeps
        // the next check on what the splash itself starts.
        shadowOf(splash).getNextStartedActivity(); // the permission dialog
        splash.onRequestPermissionsResult(124, asked, new int[]{answer, answer});
        return splash;
    }

    @Test
    public void grantedOpensTheStartScreenAfterTheDelay() {
        SplashActivity splash = answer(PERMISSION_GRANTED);
        // The start screen appears only between 2900 and 3000 ms of idling, which pins the splash
        // delay to that window.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Start_Eva_App_LLc_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedShowsTheToastAndFinishes() {
        SplashActivity splash = answer(PERMISSION_DENIED);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without"));
        assertTrue(splash.isFinishing());
        // Five seconds is well past the granted path's delay, so nothing is left queued to start
        // after a refusal.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
