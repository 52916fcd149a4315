/*
 * Runs a local weather server on the port named in the app's weather url and stores three clocks.
 * It starts the list, then runs by hand the weather service the list started, since Robolectric
 * only records started services. The test waits for the data-changed broadcast and for the rows to
 * show the server's answers. The server is stopped in finally, so its port is released even when
 * an assertion fails.
 */
package eva.app.llc.worldclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.widget.ClockActivity;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weather.WeatherServer;

/** The clock list's weather update fills each row from the weather server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Test
    public void eachClockGetsItsNearestStationsWeather() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = WeatherServer.start(Uri.parse(app.getString(R.string.weather_url)).getPort(), Path.of("stubs/weather/stations.csv"));
        try {
            Support.clock("Europe/Paris", "Paris", "France", 48.8566, 2.3522);
            Support.clock("Australia/Sydney", "Sydney", "Australia", -33.8688, 151.2093);
            // Latitude 95 lies outside -90 to 90. This clock keeps its stored weather after the
            // update: 3.2 shown as 3°C, with condition Old.
            Support.clock("UTC", "Nowhere", "", 95, 0, "temperature", 3.2, "weather_condition", "Old");
            ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
            Intent update = shadowOf(app).getNextStartedService();
            assertEquals(UpdateWeatherService.class.getName(), update.getComponent().getClassName());
            // The intent is the one the list started, run with no flags and start id 1.
            Robolectric.buildService(UpdateWeatherService.class, update).create().startCommand(0, 1);

            // The broadcast shows the service has finished writing, and the row 1 wait then gives
            // the list time to reload.
            Support.await(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.worldclock.alarm.WIDGET_DATA_CHANGED".equals(i.getAction())));
            Support.await(() -> Support.text(Support.row(activity, 1), R.id.condition_text).equals("Clear sky"));
            View paris = Support.row(activity, 0);
            assertEquals("11°C", Support.text(paris, R.id.temp_text));
            assertEquals("Overcast clouds", Support.text(paris, R.id.condition_text));
            assertEquals("Humidity: 74%", Support.text(paris, R.id.humidity_text));
            // The server's speed appears here converted to km/h.
            assertEquals("Wind: W 14.8 km/h", Support.text(paris, R.id.wind_text));
            assertEquals("23°C", Support.text(Support.row(activity, 1), R.id.temp_text));
            View nowhere = Support.row(activity, 2);
            assertEquals("3°C", Support.text(nowhere, R.id.temp_text));
            assertEquals("Old", Support.text(nowhere, R.id.condition_text));
        } finally {
            server.stop(0);
        }
    }
}
