/*
 * Refreshes the weather columns of every clock row from an HTTP JSON endpoint, with one request
 * per clock on IntentService's worker thread. It then broadcasts the data-changed action that
 * ClockWidgetProvider turns into a refresh. The same intent is rescheduled through AlarmManager,
 * so one start with an interval keeps the cycle going until the preference disables it.
 */
package eva.app.llc.worldclock;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.widget.data.AlarmHelper;
import app.widget.util.Helpers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the weather server (R.string.weather_url) for each clock's coordinates and writes the answer
 * into its row; a clock the server can't answer keeps its old values. A positive "updateInterval"
 * schedules the next update that many ms later, unless automatic updates are disabled.
 */
public class UpdateWeatherService extends IntentService {
    /**
     * Each name is both a JSON key in the reply and a clocks column; a missing key makes get
     * return null, and that clock's update then fails.
     */
    public static final String[] WEATHER_COLUMNS = {"temperature", "humidity", "wind_speed", "wind_direction", "weather_condition", "condition_code"};

    public UpdateWeatherService() {
        super("UpdateWeatherService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ContentResolver resolver = getContentResolver();
        try (Cursor cursor = resolver.query(AlarmHelper.Clocks.CONTENT_URI, new String[]{"_id", "latitude", "longitude"}, null, null, null)) {
            while (cursor.moveToNext()) {
                try {
                    // Failures are caught per clock, so one bad reply leaves only that row
                    // unchanged and the loop goes on.
                    resolver.update(ContentUris.withAppendedId(AlarmHelper.Clocks.CONTENT_URI, cursor.getLong(0)),
                            fetch(cursor.getDouble(1), cursor.getDouble(2)), null, null);
                } catch (IOException | RuntimeException e) {
                    Helpers.logWarning("Weather update failed", e);
                }
            }
        }
        // Sent even when every fetch failed.
        sendBroadcast(new Intent("com.worldclock.alarm.WIDGET_DATA_CHANGED"));
        // Without the extra the interval is 0 and nothing is scheduled.
        int interval = intent.getIntExtra("updateInterval", 0);
        // Reuses this intent with request code 0 and FLAG_UPDATE_CURRENT, so a later schedule
        // replaces the pending one instead of adding a second. ELAPSED_REALTIME doesn't wake the
        // device; an interval of 3600000 runs about an hour after this pass.
        if (interval > 0 && !PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.disable_automatic_weather_update_key), false)) {
            ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval,
                    PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    /** The server's observation for the coordinates, as the row's weather columns. */
    public ContentValues fetch(double latitude, double longitude) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(getString(R.string.weather_url) + "?lat=" + latitude + "&lon=" + longitude).openConnection();
        try {
            // Any status but 200 becomes an IOException, which the caller catches per clock.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Weather server answered " + connection.getResponseCode());
            }
            // A body that isn't a JSON object throws IllegalStateException, a RuntimeException
            // that the caller also catches.
            JsonObject json = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            ContentValues values = new ContentValues();
            for (String column : WEATHER_COLUMNS) {
                // Stored as text, and SQLite's column affinity turns numeric strings into numbers
                // for the REAL and INTEGER columns.
                values.put(column, json.get(column).getAsString());
            }
            return values;
        } finally {
            // Runs on success and on every throw.
            connection.disconnect();
        }
    }
}
