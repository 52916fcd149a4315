/*
 * Checks how the clock list draws two stored clocks, reorders them when the auto-sort preference
 * turns on, and removes one through its delete icon. Clocks are written straight to the provider
 * before the activity starts. Every check waits through Support.await because the list fills from
 * a background load.
 */
package eva.app.llc.worldclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import app.widget.ClockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The clock list shows, deletes and sorts the saved clocks. */
@RunWith(RobolectricTestRunner.class)
public class ClockListTest {

    @Test
    public void showsEachClockDeletesOnTheIconAndSorts() throws Exception {
        // With UTC as the device zone, Tokyo reads +9 h, and Reykjavík, at UTC+0, reads same time.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        Support.clock("Asia/Tokyo", "Tokyo", "Japan", 35.68, 139.69);
        // Weather columns are stored for Reykjavík only, so Tokyo's temperature text stays empty.
        Support.clock("Atlantic/Reykjavik", "Reykjavík", "Iceland", 64.15, -21.94,
                "temperature", 9.6, "humidity", 81, "wind_speed", 5, "wind_direction", "SW", "weather_condition", "Light rain", "condition_code", 500);
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        Support.await(() -> Support.list(activity).getCount() == 2);

        View tokyo = Support.row(activity, 0);
        assertEquals("Tokyo", Support.text(tokyo, R.id.city_text));
        assertEquals("Japan", Support.text(tokyo, R.id.area_text));
        assertEquals("+9 h", Support.text(tokyo, R.id.time_diff_text));
        assertEquals("", Support.text(tokyo, R.id.temp_text));
        View reykjavik = Support.row(activity, 1);
        assertEquals("same time", Support.text(reykjavik, R.id.time_diff_text));
        // The temperature 9.6 is rounded to 10°C. A stored wind speed of 5 shows as 18 km/h, which
        // is 5 × 3.6, the result for a value in metres per second.
        assertEquals("10°C", Support.text(reykjavik, R.id.temp_text));
        assertEquals("Light rain", Support.text(reykjavik, R.id.condition_text));
        assertEquals("Humidity: 81%", Support.text(reykjavik, R.id.humidity_text));
        assertEquals("Wind: SW 18 km/h", Support.text(reykjavik, R.id.wind_text));
        // Only the HH:MM:SS pattern is checked, since the clock text follows the real time.
        assertTrue(Support.text(reykjavik, R.id.time_clock).matches("\\d\\d:\\d\\d:\\d\\d"));
        // The flag drawable is chosen from the country, and the check reads which resource id the
        // drawable was created from.
        assertEquals(R.drawable.flag_is, shadowOf(((ImageView) reykjavik.findViewById(R.id.area_image)).getDrawable()).getCreatedFromResId());
        assertNotNull(((ImageView) reykjavik.findViewById(R.id.condition_image)).getDrawable());

        // commit writes synchronously, and the list reacts to the preference without being
        // restarted. Reykjavík, stored second, moves to the top.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("auto_sort_clocks", true).commit();
        Support.await(() -> Support.text(Support.row(activity, 0), R.id.city_text).equals("Reykjavík"));

        // Deleting Reykjavík through its row icon leaves only Tokyo.
        Support.row(activity, 0).findViewById(R.id.ivDelete).performClick();
        ListView list = Support.list(activity);
        Support.await(() -> list.getCount() == 1);
        assertEquals("Tokyo", Support.text(Support.row(activity, 0), R.id.city_text));
    }
}
