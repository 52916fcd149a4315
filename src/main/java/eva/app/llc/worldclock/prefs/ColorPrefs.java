/*
 * Wraps the color_prefs file, whose widgetBackColor, tempColor, cityColor, timeColor and
 * weatherColor keys WorldClockWidgetService reads, falling back to fixed defaults.
 */
package eva.app.llc.worldclock.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The widget colours chosen in IconSettingActivity.
 */
public class ColorPrefs {
    public final SharedPreferences preferences;

    public ColorPrefs(Context context) {
        this.preferences = context.getSharedPreferences("color_prefs", Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
