/*
 * Adds ClockWidgetProvider2 to the inherited widgetClasses collection when the class loads. Each
 * widget instance is drawn as world_clock_widget, and tapping it opens ClockActivity with tab 0.
 * refresh starts WorldClockWidgetService.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import eva.app.llc.worldclock.R;
import eva.app.llc.worldclock.WorldClockWidgetService;

public class ClockWidgetProvider2 extends ClockWidgetProvider {
    public static final int DEFAULT_TAB = 0;

    static {
        // Runs once, when the class is first loaded.
        widgetClasses.add(ClockWidgetProvider2.class);
    }

    public static void updateWidgetView(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Intent notifyIntent = new Intent(context, ClockActivity.class);
        notifyIntent.putExtra("worldclock.select.tab", DEFAULT_TAB);
        // Request code 0 with flags 0 yields the same PendingIntent for every widget instance,
        // since the intents are equal.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                notifyIntent, 0);
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.world_clock_widget);
        views.setOnClickPendingIntent(R.id.app_widget, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }


    @Override
    public void refresh(Context context) {
        Intent clockIntent = new Intent(context, WorldClockWidgetService.class);

        // The refresh is handed to WorldClockWidgetService and not drawn here.
        context.startService(clockIntent);
    }

    @Override
    public void drawWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Every instance is drawn the same way; appWidgetId only selects which instance gets the
        // views.
        updateWidgetView(context, appWidgetManager, appWidgetId);
    }

}
