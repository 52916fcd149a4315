/*
 * Builds one RemoteViews from the first clock row and the saved colours. It pushes that view to
 * every widget id of every class in ClockWidgetProvider.widgetClasses, then stops itself for this
 * start.
 */
package eva.app.llc.worldclock;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import app.widget.ClockActivity;
import app.widget.ClockWidgetProvider;
import app.widget.data.AlarmHelper;
import app.widget.util.Helpers;

import eva.app.llc.worldclock.prefs.ColorPrefs;

/**
 * Fills every widget of every class in ClockWidgetProvider.widgetClasses from the first clock of
 * the list, in the colours saved by IconSettingActivity, then stops.
 */
public class WorldClockWidgetService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.world_clock_widget);
        // Chooses the row order: by offset and then city, or by order_key, the insertion order
        // that Provider assigns.
        boolean autoSort = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.auto_sort_clocks_key), false);
        try (Cursor cursor = getContentResolver().query(AlarmHelper.Clocks.CONTENT_URI, null, null, null, autoSort ? "time_diff ASC, city ASC" : "order_key ASC")) {
            // Only the first row is shown; with no clocks the texts keep whatever the layout
            // defines.
            if (cursor.moveToFirst()) {
                views.setTextViewText(R.id.city_text, cursor.getString(cursor.getColumnIndex("city")));
                // Calls setTimeZone(String) with the zone id on the time_text view, instead of
                // setting its text.
                views.setString(R.id.time_text, "setTimeZone", cursor.getString(cursor.getColumnIndex("timezone_id")));
                views.setTextViewText(R.id.temp_text, Helpers.formatTemperature(this, cursor, true));
                views.setTextViewText(R.id.condition_text, cursor.getString(cursor.getColumnIndex("weather_condition")));
            }
        }
        SharedPreferences colors = new ColorPrefs(this).preferences;
        // Each default applies until a colour has been saved under that key.
        views.setInt(R.id.app_widget, "setBackgroundColor", colors.getInt("widgetBackColor", Color.parseColor("#e8e9ee")));
        views.setTextColor(R.id.temp_text, colors.getInt("tempColor", Color.parseColor("#6C7588")));
        views.setTextColor(R.id.city_text, colors.getInt("cityColor", Color.parseColor("#202933")));
        views.setTextColor(R.id.time_text, colors.getInt("timeColor", Color.parseColor("#6C7588")));
        views.setTextColor(R.id.condition_text, colors.getInt("weatherColor", Color.parseColor("#00D9F6")));
        // Tapping the widget opens ClockActivity, passing tab 0.
        views.setOnClickPendingIntent(R.id.app_widget, PendingIntent.getActivity(this, 0,
                new Intent(this, ClockActivity.class).putExtra("worldclock.select.tab", 0), 0));
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        for (Class<? extends ClockWidgetProvider> widgetClass : ClockWidgetProvider.widgetClasses) {
            // All widgets share the same views, and a class with no placed widgets yields an empty
            // id array and changes nothing.
            manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(this, widgetClass)), views);
        }
        // stopSelf(startId) stops only if no later start has arrived, and START_NOT_STICKY keeps a
        // killed service from being restarted.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
