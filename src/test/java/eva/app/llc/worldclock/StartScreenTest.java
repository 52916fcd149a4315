/*
 * Checks the start screen once its native ad has loaded, then presses its three buttons in turn:
 * get started, share and rate. Each click is read back from the application's record of started
 * activities. When no activity can handle an intent, the click is read from the toast instead.
 */
package eva.app.llc.worldclock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import eva.app.llc.worldclock.Activity.FirstActivity;
import eva.app.llc.worldclock.start.Start_Eva_App_LLc_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Start screen's native ad and its four actions. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void showsTheAdAndHandsOnEachButton() {
        Start_Eva_App_LLc_Activity start = Robolectric.buildActivity(Start_Eva_App_LLc_Activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The ad is inflated into the container as a single child, with its title and body filled
        // from the ad's placement text.
        ViewGroup container = start.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        assertEquals("Advertiser YOUR_FB_NATIVE_PLACEMENT_ID", Support.text(container, R.id.native_ad_title));
        assertEquals("Body YOUR_FB_NATIVE_PLACEMENT_ID", Support.text(container, R.id.native_ad_body));

        start.findViewById(R.id.get_start).performClick();
        assertEquals(FirstActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        start.findViewById(R.id.share).performClick();
        // Share goes through a chooser, so the subject sits on the inner intent carried as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("World Clock("));

        // From here Robolectric throws when no activity handles an intent. Nothing handles the
        // rate intent, so the screen takes its fallback path and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start.findViewById(R.id.rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
