/*
 * Wraps the app_prefs SharedPreferences file. getInstance builds a fresh wrapper over the
 * application context on every call. putString's apply updates memory at once and writes to disk
 * in the background.
 */
package app.widget.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own values (user_city, user_country, user_lat, user_lng); a missing one reads as
 * "unknown".
 */
public class AppPrefs {
    public final Context context;
    public final SharedPreferences preferences;

    public AppPrefs(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static AppPrefs getInstance(Context context) {
        return new AppPrefs(context.getApplicationContext());
    }

    public String getString(String key) {
        return preferences.getString(key, "unknown");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
