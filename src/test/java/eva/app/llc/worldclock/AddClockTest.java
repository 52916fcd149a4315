/*
 * Drives adding a clock from start to finish. The clock list's first menu item starts the city
 * picker for a result, and the test builds that picker from the same intent. It then filters the
 * picker's cursor-backed list and clicks a city. The pick is checked twice: once as the row the
 * provider now holds, and once as the row the list shows. The list only reloads after the result
 * is handed back to it through receiveResult.
 */
package eva.app.llc.worldclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;

import app.widget.ClockActivity;
import app.widget.data.AlarmHelper;

import eva.app.llc.worldclock.Activity.AddClockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** From the clock list's menu, search the cities, pick one and see its clock. */
@RunWith(RobolectricTestRunner.class)
public class AddClockTest {

    @Test
    public void searchPickAndSeeTheNewClock() throws Exception {
        ClockActivity clocks = Robolectric.buildActivity(ClockActivity.class).setup().get();
        shadowOf(clocks).clickMenuItem(android.view.Menu.FIRST);
        ShadowActivity.IntentForResult request = shadowOf(clocks).getNextStartedActivityForResult();
        assertEquals(AddClockActivity.class.getName(), request.intent.getComponent().getClassName());

        AddClockActivity add = Robolectric.buildActivity(AddClockActivity.class, request.intent).setup().get();
        // Runs work posted during setup before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AddClockActivity.TimeZoneListFragment cities = (AddClockActivity.TimeZoneListFragment) add.getSupportFragmentManager().findFragmentById(R.id.taskFragmentContainer);
        ListView list = cities.getListView();
        // More than 30 rows means the full city list has loaded, and the filter below only means
        // something once it has.
        Support.await(() -> list.getCount() > 30);
        cities.searchView.setQuery("au", false);
        // The query "au" leaves four rows, matched through city or country text (Australia,
        // Auckland, São Paulo), and column 1 of each row's cursor holds the city name.
        Support.await(() -> list.getCount() == 4);
        String[] found = {"Sydney", "Perth", "Auckland", "São Paulo"};
        for (int i = 0; i < found.length; i++) {
            assertEquals(found[i], ((Cursor) list.getItemAtPosition(i)).getString(1));
        }

        // Position 1 is Perth. Picking it finishes the picker with result code 1, and the clock is
        // already stored, so the provider can be queried before the list hears of the pick.
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        assertTrue(add.isFinishing());
        assertEquals(1, shadowOf(add).getResultCode());
        try (Cursor clock = RuntimeEnvironment.getApplication().getContentResolver().query(AlarmHelper.Clocks.CONTENT_URI,
                new String[]{"city", "area", "timezone_id", "latitude", "longitude"}, null, null, null)) {
            assertTrue(clock.moveToFirst());
            assertEquals("Perth", clock.getString(0));
            assertEquals("Australia", clock.getString(1));
            assertEquals("Australia/Perth", clock.getString(2));
            // Coordinates come from the picker's city data and are compared to within 1e-9.
            assertEquals(-31.9505, clock.getDouble(3), 1e-9);
            assertEquals(115.8605, clock.getDouble(4), 1e-9);
        }

        // Hands result code 1 back to the list for the original request, and only then is the list
        // expected to reload to the single new row.
        shadowOf(clocks).receiveResult(request.intent, 1, new Intent());
        Support.await(() -> Support.list(clocks) != null && Support.list(clocks).getCount() == 1);
        assertEquals("Perth", Support.text(Support.row(clocks, 0), R.id.city_text));
    }
}
