/*
 * Checks three rules directly, without starting a screen. These are the text Helpers gives for a
 * zone's offset from the device zone, the day or night choice of the clear-sky icon from a
 * longitude, and which uris the clock provider accepts.
 */
package eva.app.llc.worldclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import app.widget.WeatherIconResolver;
import app.widget.data.AlarmHelper;
import app.widget.util.Helpers;

import java.util.Calendar;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: time differences, day and night, the provider's uris. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void timeDifferenceText() {
        // With the device zone at UTC, each text is the zone's own offset. Whole hours print
        // without minutes, and part hours print as h:mm with the sign, as -9:30 h shows.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("same time", Helpers.formatTimeDiff(DateTimeZone.forID("Atlantic/Reykjavik")));
        assertEquals("+5:45 h", Helpers.formatTimeDiff(DateTimeZone.forID("Asia/Kathmandu")));
        assertEquals("-3 h", Helpers.formatTimeDiff(DateTimeZone.forID("America/Argentina/Buenos_Aires")));
        assertEquals("-9:30 h", Helpers.formatTimeDiff(DateTimeZone.forID("Pacific/Marquesas")));
    }

    @Test
    public void clearSkyIconsTellDayFromNight() {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // This is the longitude where it is solar noon now, at 15 degrees per hour from noon. At
        // 03:30 UTC it gives (12 - 3 - 0.5) × 15 = 127.5 degrees, and adding 180 gives the point
        // where it is midnight.
        double noonLongitude = (12 - utc.get(Calendar.HOUR_OF_DAY) - utc.get(Calendar.MINUTE) / 60.0) * 15;
        // Code 800 is used for both times, so only the longitude decides between the day and night
        // clear-sky icons. Code 501 gives the rain icon anywhere, and 801 at noon gives a
        // different icon from 800.
        int noon = WeatherIconResolver.getWeatherIcon(800, noonLongitude, 0);
        int midnight = WeatherIconResolver.getWeatherIcon(800, noonLongitude + 180, 0);
        assertEquals(R.drawable.weather_clear_day, noon);
        assertEquals(R.drawable.weather_clear_night, midnight);
        assertEquals(R.drawable.weather_rain, WeatherIconResolver.getWeatherIcon(501, 0, 0));
        assertNotEquals(noon, WeatherIconResolver.getWeatherIcon(801, noonLongitude, 0));
    }

    @Test
    public void providerServesOnlyItsTablesAndRowsById() {
        Uri first = Support.clock("UTC", "A", "", 0, 0);
        Uri second = Support.clock("UTC", "B", "", 0, 0);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The id uri returns exactly its own row, and order_key 2 shows that the new clock was
        // placed after the existing one.
        try (Cursor row = resolver.query(second, new String[]{"city", "order_key"}, null, null, null)) {
            row.moveToFirst();
            assertEquals(1, row.getCount());
            assertEquals("B", row.getString(0));
            assertEquals(2, row.getInt(1));
        }
        // Delete by id reports one row removed.
        assertEquals(1, resolver.delete(first, null, null));
        // A path under the authority that names no known table throws, rather than returning an
        // empty cursor.
        assertThrows(IllegalArgumentException.class, () -> resolver.query(Uri.parse("content://" + AlarmHelper.AUTHORITY + "/other"), null, null, null, null));
    }
}
