/*
 * Opens the clock list with one stored clock, then changes settings in a separate preference
 * screen. It checks that the list, still running, redraws to match. The keys asserted here must
 * exist on the settings screen for the app to read them.
 */
package eva.app.llc.worldclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;

import app.widget.ClockActivity;

import eva.app.llc.worldclock.Activity.WorldClockPreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen holds the keys the app reads, and the clock list follows them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void changesReachTheClockList() throws Exception {
        Support.clock("Atlantic/Reykjavik", "Reykjavík", "Iceland", 64.15, -21.94, "humidity", 69, "wind_speed", 10, "wind_direction", "NE");
        ClockActivity clocks = Robolectric.buildActivity(ClockActivity.class).setup().get();
        Support.await(() -> Support.list(clocks).getCount() == 1);
        // The analog clock stays hidden until its preference is turned on.
        assertEquals(View.GONE, Support.row(clocks, 0).findViewById(R.id.analog_clock).getVisibility());

        WorldClockPreferenceActivity settings = Robolectric.buildActivity(WorldClockPreferenceActivity.class).setup().get();
        for (String key : new String[]{"show_seconds", "show_flag", "auto_sort_clocks", "disable_automatic_weather_update"}) {
            assertNotNull(key, settings.findPreference(key));
        }
        ((CheckBoxPreference) settings.findPreference("show_analog_clock")).setChecked(true);
        ListPreference unit = (ListPreference) settings.findPreference("wind_speed_unit");
        // The wind unit starts as kmh. Switching to mph turns the stored 10 into 22.4, which is 10
        // × 2.237 rounded to one decimal place.
        assertEquals("kmh", unit.getValue());
        unit.setValue("mph");

        // Only the wind text is awaited, and the analog clock checks that follow rely on that same
        // redraw.
        Support.await(() -> Support.text(Support.row(clocks, 0), R.id.wind_text).equals("Wind: NE 22.4 mph"));
        View row = Support.row(clocks, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.analog_clock).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.time_clock).getVisibility());
        // The analog clock is given the row's own zone.
        assertEquals("Atlantic/Reykjavik", ((AnalogClock) row.findViewById(R.id.analog_clock)).timeZone.getID());
    }
}
