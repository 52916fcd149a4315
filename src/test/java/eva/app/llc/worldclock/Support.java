/*
 * Helpers shared by the tests. await pumps the main looper until a condition holds, and clock
 * inserts a saved clock through the same call the app uses. list, row and text reach into the
 * clock list's fragment to read a bound row. Rows are rebuilt on each call, so a test reads a row
 * again after waiting rather than holding on to one.
 */
package eva.app.llc.worldclock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.widget.ClockActivity;
import app.widget.data.AlarmHelper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the job tests share: waiting for background loads, and the clock list's rows. */
public final class Support {

    /** Runs the main looper until the condition holds (loaders and services work off it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idling plus a 10 ms sleep, about five seconds in all, give
        // background threads time to post their results. The final assertTrue fails the test if
        // the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Adds a clock as the app does, with weather columns when given in pairs. */
    public static Uri clock(String zone, String city, String country, double lat, double lon, Object... weather) {
        Uri uri = AlarmHelper.Clocks.addClock(RuntimeEnvironment.getApplication(), zone, city, country, 0, lat, lon);
        ContentValues values = new ContentValues();
        // Arguments come as name and value pairs, and each value is stored as its string form, so
        // 9.6 is stored as "9.6". An odd count reads past the end of the array.
        for (int i = 0; i < weather.length; i += 2) {
            values.put((String) weather[i], String.valueOf(weather[i + 1]));
        }
        // With no weather pairs, no update call is made.
        if (values.size() > 0) {
            RuntimeEnvironment.getApplication().getContentResolver().update(uri, values, null, null);
        }
        return uri;
    }

    public static ListView list(ClockActivity activity) {
        // The clock list is the fragment in the activity's task container, and the cast fails if
        // another fragment is there.
        return ((ClockActivity.WorldClockFragment) activity.getSupportFragmentManager().findFragmentById(R.id.taskFragmentContainer)).getListView();
    }

    /** Row i of the clock list, bound through the adapter as the list binds it. */
    public static View row(ClockActivity activity, int i) {
        ListView list = list(activity);
        // A null convert view makes the adapter inflate and bind a new row from the current data.
        return list.getAdapter().getView(i, null, list);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
