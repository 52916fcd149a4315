/*
 * Walks the app's launch chain like a user who grants everything. It builds the launcher activity
 * and answers any permission request with a grant. It then idles five seconds so delayed starts
 * fire, and moves on to whatever activity was started next. When an activity starts nothing, its
 * visible texts and image descriptions are printed depth first.
 */
package eva.app.llc.worldclock;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as Android does: the manifest's launcher activity, the permissions it asks for
 * granted as a user would, then each activity it starts, until one starts no other; prints that
 * screen's visible texts. Not one of the tests: README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity, and each later intent comes
        // from what the current activity started.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (next != null) {
            Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(screen, next).setup().get();
            System.out.println("Started " + screen.getName());
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null) {
                // The permission dialog is recorded as a started activity, so it is removed before
                // looking for the real next screen.
                shadowOf(activity).getNextStartedActivity(); // the permission dialog
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                // A new int array is all zeros, which is PERMISSION_GRANTED, so every permission
                // is answered as granted. The grant is also recorded on the application so later
                // permission checks pass.
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                System.out.println("Granted " + String.join(", ", asked.requestedPermissions));
            }
            // Five seconds covers the splash's wait of about three seconds before it starts the
            // next screen.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Null ends the loop, and the last activity built is the one printed.
            next = shadowOf(activity).getNextStartedActivity();
        }
        print(activity.getWindow().getDecorView());
    }

    public static void print(View view) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views, buttons included, print their text, and empty ones print nothing. Image
        // views print their content description in brackets. Other view groups are walked child by
        // child in order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
