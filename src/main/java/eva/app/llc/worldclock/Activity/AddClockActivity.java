/*
 * Lets the user pick a city from a content-provider table and save it as a new clock. The activity
 * shows a banner ad and, only when its container is empty, adds a list fragment that loads rows
 * through loader 0. The loader's query is filtered by whatever the fragment's SearchView holds.
 * Each row shows the city, its country, its current offset and its time zone name. Tapping a row
 * fetches that row's full details by id, hands them to AlarmHelper.Clocks.addClock, sets result 1
 * and closes the activity.
 */
package eva.app.llc.worldclock.Activity;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.ResourceCursorAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import eva.app.llc.worldclock.R;
import app.widget.data.AlarmHelper;
import app.widget.util.Helpers;

import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

public class AddClockActivity extends AppCompatActivity {

    /**
     * Kept in a field so onDestroy can release the banner created in onCreate.
     */
    public AdView adView;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_city);
        // A new banner is created, added to banner_container and loaded on every onCreate,
        // including each recreation of the activity.
        this.adView = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.adView);
        this.adView.loadAd();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment into the container
        // on its own, so a new one is added only when the container is empty; without this check a
        // second list would be added on top of the first.
        if (fragmentManager.findFragmentById(R.id.taskFragmentContainer) == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.taskFragmentContainer, new TimeZoneListFragment(), null);
            transaction.commit();
        }
    }

    @Override
    @SuppressLint({"ResourceType"})
    public boolean onSearchRequested() {
        // This assumes the container holds a TimeZoneListFragment. Its searchView is assigned only
        // in onCreateOptionsMenu, so this relies on the options menu having been created first.
        TimeZoneListFragment timeZoneListFragment = (TimeZoneListFragment) getSupportFragmentManager().findFragmentById(R.id.taskFragmentContainer);
        timeZoneListFragment.searchView.setIconified(false);
        timeZoneListFragment.searchView.requestFocus();
        // Returning true reports the search request as handled by the in-menu search field.
        return true;
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Cursor-backed city list that also acts as its own loader callbacks; the list cursor belongs
     * to the adapter, while the cursor field holds only the short-lived detail query made on a
     * click.
     */
    public static class TimeZoneListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {
        /**
         * Columns read for the clicked row when the clock is built; latitude and longitude appear
         * only here, not in the list query.
         */
        public static final String[] DETAIL_PROJECTION = {"name", "latitude", "longitude", "country", "timezone_id"};
        /**
         * _id stays in the list query because onListItemClick appends the clicked row id to the
         * content URI to fetch the full row.
         */
        public static final String[] SEARCH_PROJECTION = {"_id", "name", "country", "timezone_id"};
        public CursorAdapter adapter;
        public Cursor cursor;
        /**
         * Current search text; null or empty makes onCreateLoader query every row with no
         * selection.
         */
        public String searchQuery;
        public SearchView searchView;

        @Override
        public void onActivityCreated(Bundle bundle) {
            super.onActivityCreated(bundle);
            setHasOptionsMenu(true);
            // The adapter starts with a null cursor and flags 0, so rows appear only once
            // onLoadFinished hands it the loader's cursor.
            this.adapter = new ResourceCursorAdapter(getActivity(), R.layout.time_zone_item, null, 0) {
                @Override
                public void bindView(View view, Context context, Cursor cursor) {
                    Helpers.setTextFromColumn(view, cursor, R.id.city_text, "name");
                    Helpers.setTextFromColumn(view, cursor, R.id.area_text, "country");
                    TextView timeDiffText = view.findViewById(R.id.time_diff_text);
                    try {
                        // Any failure from here on, such as an unknown zone id or a missing
                        // column, is caught and ignored; the offset and description text of that
                        // row are then left as they were.
                        DateTimeZone dateTimeZone = DateTimeZone.forID(cursor.getString(cursor.getColumnIndex("timezone_id")));
                        timeDiffText.setText(Helpers.formatTimeDiff(dateTimeZone));
                        TextView timezoneDescText = view.findViewById(R.id.timezone_desc_text);
                        TimeZone timeZone = dateTimeZone.toTimeZone();
                        // The daylight name is used only while daylight time is in effect right
                        // now, as the long daylight name. Otherwise the default long standard name
                        // is shown.
                        if (timeZone.useDaylightTime() && timeZone.inDaylightTime(new Date())) {
                            timezoneDescText.setText(timeZone.getDisplayName(true, TimeZone.LONG));
                        } else {
                            timezoneDescText.setText(timeZone.getDisplayName());
                        }
                    } catch (Exception unused) {
                    }
                }
            };
            this.adapter.notifyDataSetChanged();
            setListAdapter(this.adapter);
            // Hides the list, so ListFragment shows its progress state until onLoadFinished
            // reveals the rows.
            setListShown(false);
            getListView().setFastScrollEnabled(false);
            getListView().setDivider(null);
            getListView().setDividerHeight(0);
            // Starts loader id 0 with this fragment as callbacks, so onCreateLoader builds the
            // query, onLoadFinished receives the cursor and onLoaderReset clears it.
            LoaderManager.getInstance(this).initLoader(0, null, this);
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.timezone_list, menu);
            this.searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
            // Submit is left to the SearchView's default handling; each text change filters the
            // list by restarting loader 0 with the new query.
            this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    searchQuery = newText;
                    LoaderManager.getInstance(TimeZoneListFragment.this).restartLoader(0, null, TimeZoneListFragment.this);
                    return true;
                }
            });
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            // changeCursor closes the cursor it replaces, so each restart of the loader for a new
            // query does not leave the old cursor open.
            this.adapter.changeCursor(cursor);
            // Animates the list in when the fragment is resumed, for example after a search;
            // otherwise, as on a load that finishes before resume, it appears without animation.
            if (isResumed()) {
                setListShown(true);

            } else {
                setListShownNoAnimation(true);
            }
        }

        @Override
        public void onListItemClick(ListView listView, View view, int position, long id) {
            // The id comes from the _id column of SEARCH_PROJECTION. Appending it to the content
            // URI selects that single row, and it is read with DETAIL_PROJECTION.
            this.cursor = getActivity().getContentResolver().query(ContentUris.withAppendedId(AlarmHelper.Provider.contentUri, id), DETAIL_PROJECTION, null, null, null);
            this.cursor.moveToFirst();
            // moveToFirst's result is not checked, so these reads assume the id query returned a
            // row.
            String timezoneId = this.cursor.getString(this.cursor.getColumnIndex("timezone_id"));
            String cityName = this.cursor.getString(this.cursor.getColumnIndex("name"));
            String country = this.cursor.getString(this.cursor.getColumnIndex("country"));
            Log.i("WorldClock", "timezoneid " + timezoneId);
            FragmentActivity activity = getActivity();
            // The offset passed in is computed from the row's zone id, and latitude and longitude
            // come from the same detail cursor, which is closed only after this call.
            AlarmHelper.Clocks.addClock(activity, timezoneId, cityName, country, Helpers.getTimeDiff(DateTimeZone.forID(timezoneId)), this.cursor.getDouble(this.cursor.getColumnIndex("latitude")), this.cursor.getDouble(this.cursor.getColumnIndex("longitude")));
            this.cursor.close();
            // Result code 1 tells the calling screen that a clock was added; leaving by Back or Up
            // keeps the default canceled result.
            getActivity().setResult(1);
            getActivity().finish();
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem menuItem) {
            // Only the Up item is handled here, and it closes the activity; returning false leaves
            // every other menu item, such as the search item, to default handling.
            if (menuItem.getItemId() != android.R.id.home) {
                return false;
            }
            getActivity().finish();
            return true;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
            String selection;
            String[] selectionArgs;
            // Example: the query "par" becomes the pattern "%par%", bound to all three
            // placeholders, so a row matches when asciiname, name or country contains "par".
            if (!TextUtils.isEmpty(this.searchQuery)) {
                String wildcard = "%";
                String pattern = wildcard + this.searchQuery + wildcard;
                selectionArgs = new String[]{pattern, pattern, pattern};
                selection = "asciiname like ? or name like ? or country like ?";
            } else {
                selectionArgs = null;
                selection = null;
            }
            // No sort order is given, so rows come back in the provider's default order.
            return new CursorLoader(getActivity(), AlarmHelper.Provider.contentUri, SEARCH_PROJECTION, selection, selectionArgs, null);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            // Drops the adapter's cursor when the loader releases its data, so the list no longer
            // reads from it.
            this.adapter.changeCursor(null);
        }

    }
}
