/*
 * Formats clock rows and time-zone offsets for display, keeps the one open progress dialog in a
 * static field, and logs under the WorldClock tag.
 */
package app.widget.util;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;

/**
 * The app's own static helpers.
 */
public class Helpers {

    /** The progress dialog that is open, or null. */
    public static Dialog progressDialog;

    /** Sets the TextView with the given id from a column of the cursor's current row. */
    public static void setTextFromColumn(View view, Cursor cursor, int id, String column) {
        ((TextView) view.findViewById(id)).setText(cursor.getString(cursor.getColumnIndex(column)));
    }

    /** The zone's offset from the device's zone now, in milliseconds. */
    public static int getTimeDiff(DateTimeZone zone) {
        // One instant serves both offsets, so a DST change between two clock reads can't skew the
        // result; a +5:30 zone on a UTC device gives 19800000.
        long now = System.currentTimeMillis();
        return zone.getOffset(now) - TimeZone.getDefault().getOffset(now);
    }

    /** The difference from the device's zone as text: "+5:30 h", "-3 h" or "same time". */
    public static String formatTimeDiff(DateTimeZone zone) {
        // Division truncates toward zero, so a difference under a minute shows as same time;
        // 19800000 ms gives 330 minutes and prints +5:30 h.
        int minutes = getTimeDiff(zone) / 60000;
        if (minutes == 0) {
            return "same time";
        }
        int abs = Math.abs(minutes);
        // The sign is taken before Math.abs: -210 minutes becomes 210, which is 3 hours and 30
        // minutes, so the result is -3:30 h. A whole-hour difference drops the minutes.
        return (minutes > 0 ? "+" : "-") + abs / 60 + (abs % 60 == 0 ? "" : String.format(":%02d", abs % 60)) + " h";
    }

    /** The temperature column (Celsius) as text, "" while it is null; unit adds the "C". */
    public static String formatTemperature(Context context, Cursor cursor, boolean unit) {
        int column = cursor.getColumnIndex("temperature");
        if (cursor.isNull(column)) {
            return "";
        }
        // Math.round rounds half up, so 21.5 shows 22 and -0.5 shows 0.
        return Math.round(cursor.getDouble(column)) + "\u00b0" + (unit ? "C" : "");
    }

    /** Dismisses and forgets the open dialog of that type. */
    public static void dismissDialog(DialogType type) {
        if (type == DialogType.PROGRESS_DIALOG && progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so that a second call does nothing.
            progressDialog = null;
        }
    }

    public static void logWarning(String message, Throwable throwable) {
        Log.w("WorldClock", message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e("WorldClock", message, throwable);
    }
}
