/*
 * Routes the platform's widget updates and the app's data-changed broadcast into two subclass
 * hooks. onUpdate draws each given id and then refreshes once, while the broadcast only refreshes.
 * WorldClockWidgetService walks the static widgetClasses list to reach every widget.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the home-screen widgets: each subclass adds itself to widgetClasses, draws a widget in
 * drawWidget and fills all of them in refresh.
 */
public abstract class ClockWidgetProvider extends AppWidgetProvider {
    public static final List<Class<? extends ClockWidgetProvider>> widgetClasses = new ArrayList<>();

    public abstract void refresh(Context context);

    public abstract void drawWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId);

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            drawWidget(context, appWidgetManager, appWidgetId);
        }
        refresh(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // UpdateWeatherService sends this action after writing weather. Every other intent goes to
        // super, which dispatches onUpdate and the other widget callbacks.
        if ("com.worldclock.alarm.WIDGET_DATA_CHANGED".equals(intent.getAction())) {
            refresh(context);
        } else {
            super.onReceive(context, intent);
        }
    }
}
