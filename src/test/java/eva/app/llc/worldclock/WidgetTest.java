/*
 * Covers the colour settings and the home-screen widget that uses them. The first test goes
 * through the colour picker twice, leaving once with Back and once with OK, to show that only OK
 * writes the colours. The second test stores colours and a clock, creates a widget and runs the
 * widget service the app started. It then replaces the clock and broadcasts the data-changed
 * action to show the widget follows.
 */
package eva.app.llc.worldclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import app.widget.ClockActivity;
import app.widget.ClockWidgetProvider2;
import app.widget.data.AlarmHelper;

import eva.app.llc.worldclock.Activity.IconSettingActivity;
import eva.app.llc.worldclock.prefs.ColorPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import top.defaults.colorpicker.ColorPickerPopup;

/** Widget colours; the home-screen widget that shows the first clock in them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * Each test gets one application instance, and fresh ColorPrefs objects read the same saved
     * preferences.
     */
    public final Application app = RuntimeEnvironment.getApplication();

    /** Opens the city colour's picker, turns its hue to green and presses its OK. */
    public int pickCityColor(IconSettingActivity activity) {
        activity.findViewById(R.id.llCityColor).performClick();
        ColorPickerPopup picker = (ColorPickerPopup) shadowOf(app).getLatestPopupWindow();
        // With nothing saved, the picker opens at #202933.
        assertEquals(Color.parseColor("#202933"), picker.color);
        picker.hue.setProgress(120);
        // The second-to-last child of the picker's layout is taken as its OK button. The city text
        // preview takes the new colour at once, before anything is saved.
        picker.layout.getChildAt(picker.layout.getChildCount() - 2).performClick();
        assertEquals(picker.color, ((TextView) activity.findViewById(R.id.city_text)).getCurrentTextColor());
        return picker.color;
    }

    @Test
    public void okSavesAllFiveColoursAndBackNone() {
        SharedPreferences saved = new ColorPrefs(app).preferences;
        IconSettingActivity discarded = Robolectric.buildActivity(IconSettingActivity.class).setup().get();
        pickCityColor(discarded);
        // Back finishes the screen and leaves the preferences empty, even though the preview had
        // changed.
        discarded.onBackPressed();
        assertTrue(discarded.isFinishing());
        assertTrue(saved.getAll().isEmpty());

        IconSettingActivity activity = Robolectric.buildActivity(IconSettingActivity.class).setup().get();
        int green = pickCityColor(activity);
        activity.findViewById(R.id.btnOk).performClick();
        assertTrue(activity.isFinishing());
        // OK writes all five colours, not only the changed one, so the untouched weather colour is
        // saved at #00D9F6.
        assertEquals(5, saved.getAll().size());
        assertEquals(green, saved.getInt("cityColor", 0));
        assertEquals(Color.parseColor("#00D9F6"), saved.getInt("weatherColor", 0));
    }

    public void runWidgetService() {
        // Widget updates arrive as a started service, which Robolectric only records, so the test
        // runs it with the recorded intent.
        Intent refresh = shadowOf(app).getNextStartedService();
        assertEquals(WorldClockWidgetService.class.getName(), refresh.getComponent().getClassName());
        Robolectric.buildService(WorldClockWidgetService.class, refresh).create().startCommand(0, 1);
    }

    @Test
    public void showsTheFirstClockInTheSavedColours() {
        // Colours are saved before the widget exists, so its first draw uses them.
        new ColorPrefs(app).putInt("cityColor", Color.RED);
        new ColorPrefs(app).putInt("widgetBackColor", Color.YELLOW);
        Support.clock("Asia/Tokyo", "Tokyo", "Japan", 35.68, 139.69, "temperature", 14.3, "weather_condition", "Few clouds");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creating the widget runs the provider's update, which starts the service that
        // runWidgetService then runs.
        int id = widgets.createWidget(ClockWidgetProvider2.class, R.layout.world_clock_widget);
        runWidgetService();
        View widget = widgets.getViewFor(id);
        TextView city = widget.findViewById(R.id.city_text);
        assertEquals("Tokyo", city.getText().toString());
        assertEquals(Color.RED, city.getCurrentTextColor());
        // The temperature 14.3 is rounded to 14°C.
        assertEquals("14°C", Support.text(widget, R.id.temp_text));
        assertEquals("Few clouds", Support.text(widget, R.id.condition_text));
        assertEquals("Asia/Tokyo", ((TextClock) widget.findViewById(R.id.time_text)).getTimeZone());
        assertEquals(Color.YELLOW, ((ColorDrawable) widget.getBackground()).getColor());
        // Tapping the widget opens the clock list.
        widget.performClick();
        assertEquals(ClockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Deleting through the table uri clears every clock, so Paris becomes the first and only
        // clock.
        app.getContentResolver().delete(AlarmHelper.Clocks.CONTENT_URI, null, null);
        Support.clock("Europe/Paris", "Paris", "France", 48.86, 2.35);
        app.sendBroadcast(new Intent("com.worldclock.alarm.WIDGET_DATA_CHANGED"));
        // Idling delivers the broadcast, whose handling starts the widget service again. Running
        // that service redraws the same widget id.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        runWidgetService();
        assertEquals("Paris", Support.text(widgets.getViewFor(id), R.id.city_text));
    }
}
