/*
 * Stores world clocks and a preloaded city table in one SQLite database exposed through a content
 * provider. Callers go through ContentResolver with CONTENT_URI or contentUri, optionally with a
 * row id appended. Provider maps the first path segment to a table and the second to an _id
 * filter. Inserts into clocks get the next order_key, and every write notifies observers of the
 * uri so cursors from query can refresh. The stored time_diff is only as fresh as the last
 * Clocks.prepare call.
 */
package app.widget.data;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import app.widget.util.Helpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.joda.time.DateTimeZone;

/**
 * The saved clocks and the city list, both served by Provider.
 */
public class AlarmHelper {
    public static final String AUTHORITY = "eva.app.llc.worldclock.data";

    public static class Clocks {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/clocks");

        /** Appends a clock after the last one. */
        public static Uri addClock(Context context, String timezoneId, String city, String country, int timeDiff, double latitude, double longitude) {
            ContentValues values = new ContentValues();
            values.put("timezone_id", timezoneId);
            values.put("city", city);
            values.put("area", country);
            values.put("time_diff", timeDiff);
            values.put("latitude", latitude);
            values.put("longitude", longitude);
            return context.getContentResolver().insert(CONTENT_URI, values);
        }

        /** Brings every clock's time_diff up to date, as daylight saving time may have moved it. */
        public static void prepare(Context context) {
            ContentResolver resolver = context.getContentResolver();
            // Only _id and the zone id are read. Each row is updated through its own id uri, so
            // every row triggers a separate change notification.
            try (Cursor cursor = resolver.query(CONTENT_URI, new String[]{"_id", "timezone_id"}, null, null, null)) {
                while (cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    // Joda's forID throws for an id it doesn't know, which ends the loop and
                    // leaves the remaining rows unchanged.
                    values.put("time_diff", Helpers.getTimeDiff(DateTimeZone.forID(cursor.getString(1))));
                    resolver.update(ContentUris.withAppendedId(CONTENT_URI, cursor.getLong(0)), values, null, null);
                }
            }
        }
    }

    /**
     * Serves content://AUTHORITY/clocks and /cities, and a row of either by id. The cities come
     * from assets/cities.csv when the database is created.
     */
    public static class Provider extends ContentProvider {
        /**
         * Base uri for the cities; clocks use Clocks.CONTENT_URI on the same authority.
         */
        public static final Uri contentUri = Uri.parse("content://" + AUTHORITY + "/cities");

        public SQLiteOpenHelper helper;

        @Override
        public boolean onCreate() {
            // Only builds the helper; the database is opened, and filled on first creation, at the
            // first query or write.
            helper = new SQLiteOpenHelper(getContext(), "worldclock.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // order_key drives the manual sort order, and the weather columns start null
                    // until UpdateWeatherService fills them.
                    db.execSQL("CREATE TABLE clocks (_id INTEGER PRIMARY KEY, timezone_id TEXT, city TEXT, area TEXT, time_diff INTEGER, temperature REAL, humidity REAL, wind_direction TEXT, wind_speed REAL, weather_condition TEXT, condition_code INTEGER, latitude REAL, longitude REAL, order_key INTEGER)");
                    db.execSQL("CREATE TABLE cities (_id INTEGER PRIMARY KEY, name TEXT, asciiname TEXT, country TEXT, timezone_id TEXT, latitude REAL, longitude REAL)");
                    String[] columns = {"name", "asciiname", "country", "timezone_id", "latitude", "longitude"};
                    // Runs only when the database doesn't exist yet, so the cities load on first
                    // use of either table.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(getContext().getAssets().open("cities.csv"), StandardCharsets.UTF_8))) {
                        for (String line; (line = reader.readLine()) != null; ) {
                            // Each line needs at least six comma-separated fields in the order of
                            // columns, with no header; extra fields are ignored and a shorter line
                            // throws. Values go in as text, and SQLite's REAL affinity stores the
                            // coordinates as numbers.
                            String[] fields = line.split(",");
                            ContentValues values = new ContentValues();
                            for (int i = 0; i < columns.length; i++) {
                                values.put(columns[i], fields[i]);
                            }
                            db.insert("cities", null, values);
                        }
                    } catch (IOException e) {
                        // Rethrown unchecked because onCreate can't throw IOException, so the
                        // failure reaches whoever opened the database.
                        throw new IllegalStateException("cities.csv", e);
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            return true;
        }

        /** The table the uri names; where and whereArgs add a row uri's id to the selection. */
        public static String table(Uri uri) {
            String table = uri.getPathSegments().get(0);
            if (!table.equals("clocks") && !table.equals("cities")) {
                throw new IllegalArgumentException("Unknown uri " + uri);
            }
            return table;
        }

        public static String where(Uri uri, String selection) {
            // A second segment, the row id, is ANDed onto the caller's selection; with a null
            // selection only _id = ? remains.
            return uri.getPathSegments().size() > 1 ? DatabaseUtils.concatenateWhere(selection, "_id = ?") : selection;
        }

        public static String[] whereArgs(Uri uri, String[] selectionArgs) {
            // The id goes after the caller's args to match the placeholder order: clocks/5 with
            // city = ? and {Paris} becomes (city = ?) AND (_id = ?) with {Paris, 5}.
            return uri.getPathSegments().size() > 1 ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()}) : selectionArgs;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
            // Lets the cursor hear the notifyChange calls made by insert, update and delete.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String table = table(uri);
            if (table.equals("clocks") && !values.containsKey("order_key")) {
                // Appends at the end: an empty table gives 1, and a highest key of 4 gives 5.
                // Cities never get this, and an explicit order_key is kept.
                values.put("order_key", DatabaseUtils.longForQuery(db, "SELECT COALESCE(MAX(order_key), 0) + 1 FROM clocks", null));
            }
            // SQLiteDatabase.insert returns -1 on failure, which then becomes the id in the
            // returned uri.
            Uri row = ContentUris.withAppendedId(uri, db.insert(table, null, values));
            getContext().getContentResolver().notifyChange(uri, null);
            return row;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            int count = helper.getWritableDatabase().update(table(uri), values, where(uri, selection), whereArgs(uri, selectionArgs));
            // Notifies even when no row matched.
            getContext().getContentResolver().notifyChange(uri, null);
            return count;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            int count = helper.getWritableDatabase().delete(table(uri), where(uri, selection), whereArgs(uri, selectionArgs));
            getContext().getContentResolver().notifyChange(uri, null);
            return count;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
