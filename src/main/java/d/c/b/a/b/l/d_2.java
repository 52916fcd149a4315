package d.c.b.a.b.l;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.widget.util.DialogType;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;

/**
 * The app's own static helpers.
 */
public class d_2 {

    /** The progress dialog that is open, or null. */
    public static Dialog i;

    /** Sets the TextView with the given id from a column of the cursor's current row. */
    public static void b(View view, Cursor cursor, int id, String column) {
        ((TextView) view.findViewById(id)).setText(cursor.getString(cursor.getColumnIndex(column)));
    }

    /** The zone's offset from the device's zone now, in milliseconds. */
    public static int v(DateTimeZone zone) {
        long now = System.currentTimeMillis();
        return zone.getOffset(now) - TimeZone.getDefault().getOffset(now);
    }

    /** The difference from the device's zone as text: "+5:30 h", "-3 h" or "same time". */
    public static String w(DateTimeZone zone) {
        int minutes = v(zone) / 60000;
        if (minutes == 0) {
            return "same time";
        }
        int abs = Math.abs(minutes);
        return (minutes > 0 ? "+" : "-") + abs / 60 + (abs % 60 == 0 ? "" : String.format(":%02d", abs % 60)) + " h";
    }

    /** The temperature column (Celsius) as text, "" while it is null; unit adds the "C". */
    public static String u(Context context, Cursor cursor, boolean unit) {
        int column = cursor.getColumnIndex("temperature");
        if (cursor.isNull(column)) {
            return "";
        }
        return Math.round(cursor.getDouble(column)) + "\u00b0" + (unit ? "C" : "");
    }

    /** Dismisses and forgets the open dialog of that type. */
    public static void l(DialogType type) {
        if (type == DialogType.PROGRESS_DIALOG && i != null) {
            i.dismiss();
            i = null;
        }
    }

    public static void S1(String message, Throwable throwable) {
        Log.w("WorldClock", message, throwable);
    }

    public static void O1(String message, Throwable throwable) {
        Log.e("WorldClock", message, throwable);
    }
}
