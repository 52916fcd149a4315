/*
 * Shows the user's world clocks as a list, one row per stored clock with its local time, flag and
 * weather. ClockActivity only hosts WorldClockFragment. The fragment loads country.json into a
 * city list, queries the clocks content URI through a CursorLoader, and binds each row with
 * ClockListAdapter. While the stored user_city is still "unknown" and a network is up, it takes
 * the last known location and starts CityLookupTask; when CityUpdateHandler gets message 1, a
 * clock for the device time zone is added once. The fragment also starts the weather service,
 * passes pause and resume to registered Pausables, and reloads through AutoSortListener when
 * preferences change.
 */
package app.widget;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import app.widget.data.AlarmHelper;
import app.widget.lifecycle.Pausable;
import app.widget.lifecycle.PauseSource;
import app.widget.location.CityLookupTask;
import app.widget.model.CityInfo;
import app.widget.util.AppPrefs;
import app.widget.util.DialogType;
import app.widget.util.Helpers;

import eva.app.llc.worldclock.AnalogClock;
import eva.app.llc.worldclock.R;
import eva.app.llc.worldclock.UpdateWeatherService;
import eva.app.llc.worldclock.Activity.AddClockActivity;
import eva.app.llc.worldclock.support.AppLocationService;
import eva.app.llc.worldclock.widget.DigitalClock;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

/**
 * Hosts a single WorldClockFragment in taskFragmentContainer and rebuilds it when a started
 * activity reports a positive result.
 */
public class ClockActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        // After a configuration change the fragment manager restores the existing fragment on its
        // own. Adding only when the container is empty keeps two list fragments from stacking.
        if (getSupportFragmentManager().findFragmentById(R.id.taskFragmentContainer) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.taskFragmentContainer, new WorldClockFragment(), null);
            transaction.commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super passes the result on to the fragment that made the request, so the fragment's
        // onActivityResult runs before the replacement below.
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1 and RESULT_CANCELED is 0, so only custom codes rebuild the fragment. For
        // example, result 1 from AddClockActivity gives a fresh fragment whose loader reads the
        // new clock list.
        if (resultCode > 0) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.taskFragmentContainer, new WorldClockFragment(), null);
            transaction.commit();
        }
    }

    /**
     * Fills each world_clock_item row from a clocks cursor row. The row shows city and area text,
     * a digital or analog clock for the row's time zone, a flag looked up through the parallel
     * areaCodes/cities lists, and weather text and icon. getView also wires the row's delete
     * button.
     */
    public static final class ClockListAdapter
      extends ResourceCursorAdapter {
        public final Context context;
        public final PauseSource pauseSource;
        /**
         * Index-aligned with areaCodes: entry i of areaCodes is the name of cities.get(i), so a
         * name match gives the CityInfo whose flag to show.
         */
        public List<CityInfo> cities;

        public ArrayList<String> areaCodes;
        /**
         * Reassigned on every bindView, so it refers to the row bound last.
         */
        public LinearLayout climateLayout;

        public ClockListAdapter(Context context, int layout, Cursor cursor, PauseSource pauseSource, List<CityInfo> cities, ArrayList<String> areaCodes)
        {
            super(context, layout, null);
            this.context = context;
            this.pauseSource = pauseSource;
            this.cities = cities;
            this.areaCodes = areaCodes;
        }

        /**
         * Read from preferences on each call with no caching, so a changed setting shows up on the
         * next bind of each row.
         */
        public final boolean isAnalogClockEnabled()
        {
            return PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean(this.context.getString(R.string.show_analog_clock_key), false);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor)
        {
            Helpers.setTextFromColumn(view, cursor, R.id.city_text, "city");
            Helpers.setTextFromColumn(view, cursor, R.id.area_text, "area");
            this.climateLayout = view.findViewById(R.id.lyt_climate);
            // DateTimeZone.forID throws IllegalArgumentException for an id Joda-Time doesn't know,
            // so every stored timezone_id must be a valid zone id.
            String timezoneID = cursor.getString(cursor.getColumnIndex("timezone_id"));
            DateTimeZone dateTimeZone = DateTimeZone.forID(timezoneID);
            TextView timeDiffText = view.findViewById(R.id.time_diff_text);

            // The same zone feeds the offset text and whichever clock is shown below.
            CharSequence currentTimeDiff = Helpers.formatTimeDiff(dateTimeZone);

            timeDiffText.setText(currentTimeDiff);
            AnalogClock analogClock = view.findViewById(R.id.analog_clock);
            DigitalClock digitalClock = view.findViewById(R.id.time_clock);
            // Only one of the two clocks takes up space in the row.
            if (isAnalogClockEnabled()) {
                analogClock.setVisibility(View.VISIBLE);
                digitalClock.setVisibility(View.GONE);
                analogClock.setTimeZone(timezoneID);
                // show_seconds defaults to true, so seconds are hidden only when the user turns
                // the setting off.
                if (PreferenceManager.getDefaultSharedPreferences(this.context)
                        .getBoolean(this.context.getString(R.string.show_seconds_key), true)) {
                    analogClock.hideSeconds = false;
                } else {
                    analogClock.hideSeconds = true;
                }
            } else {
                digitalClock.setTimeZone(dateTimeZone);
                digitalClock.setVisibility(View.VISIBLE);
                analogClock.setVisibility(View.GONE);
            }
            ImageView flagImage = view.findViewById(R.id.area_image);
            // These LayoutParams objects are the live ones on the row's text views, so the addRule
            // calls below change the layout directly.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)((TextView)view.findViewById(R.id.city_text)).getLayoutParams();
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)((TextView)view.findViewById(R.id.area_text)).getLayoutParams();
            if (PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean(this.context.getString(R.string.show_flag_key), true))
                {
                flagImage.setVisibility(View.VISIBLE);
                // Matches the row's area column against the city names from country.json. A result
                // of -1 sets no image.
                int i = this.areaCodes.indexOf(cursor.getString(cursor.getColumnIndex("area")));
                if (i >= 0) {
                    // Builds a resource name such as "drawable/<flag>" and resolves it at runtime.
                    // getIdentifier returns 0 when no drawable has that name.
                    flagImage.setImageResource(context.getResources().getIdentifier("drawable/" + this.cities.get(i).flag, null, context.getPackageName()));
                }
            } else {
                // With flags off, the city and area texts align to the parent's left edge and take
                // the flag's place.
                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
       // Keeps the city text left of whichever clock the branch above made visible, so the two
       // don't overlap.
       if (this.isAnalogClockEnabled()) {
                layoutParams1.addRule(RelativeLayout.LEFT_OF, R.id.analog_clock);
            } else {
                layoutParams1.addRule(RelativeLayout.LEFT_OF, R.id.time_clock);
            }

            TextView tempText = view.findViewById(R.id.temp_text);
            // The third argument is passed as true; how the temperature is formatted is decided in
            // Helpers.formatTemperature.
            tempText.setText(Helpers.formatTemperature(context, cursor, true));

            Helpers.setTextFromColumn(view, cursor, R.id.condition_text, "weather_condition");

            ImageView imageView = view.findViewById(R.id.condition_image);
            // The icon comes from the condition code plus the row's position. Note the argument
            // order: longitude first, then latitude.
            imageView.setImageResource(WeatherIconResolver.getWeatherIcon(cursor.getInt(cursor.getColumnIndex("condition_code")), cursor.getDouble(cursor.getColumnIndex("longitude")), cursor.getDouble(cursor.getColumnIndex("latitude"))));
            // A null humidity makes bindView skip the climate block. The humidity text is then set
            // to the empty string and climateLayout's visibility is left as it was.
            int i = cursor.getColumnIndex("humidity");
            String text = "";
            if (!cursor.isNull(i)) {
                this.climateLayout.setVisibility(View.VISIBLE);


                if (!cursor.isNull(cursor.getColumnIndex("wind_speed"))) {
                    double windSpeed = cursor.getDouble(cursor.getColumnIndex("wind_speed"));
                    // Falls back to "kmh" when no wind speed unit has been chosen.
                    String unitId = PreferenceManager.getDefaultSharedPreferences(this.context)
                            .getString(this.context.getString(R.string.wind_speed_unit_key), "kmh");
                    SpeedFormat[] speedFormats = SpeedFormat.values();
                    // Searches SpeedFormat.values() linearly for the stored unit id. An id that
                    // matches no constant throws instead of falling back to a default unit, so a
                    // stored id must always equal some SpeedFormat id.
                    for (int j = 0; ; j++) {
                        if (j >= speedFormats.length) {
                            throw new IllegalArgumentException("Unknown SpeedFormat id: " + unitId);
                        } else if (speedFormats[j].id.equals(unitId)) {
                            // The windSpeed value is converted by the chosen unit and then placed
                            // into that unit's own MessageFormat pattern.
                            String speed = MessageFormat.format(speedFormats[j].format, Double.valueOf(speedFormats[j].convert(windSpeed)));

                            String dir = cursor.getString(cursor.getColumnIndex("wind_direction"));

                            // Both wind patterns get the direction as argument 0 and the speed as
                            // argument 1. The no-direction pattern is picked when wind_direction
                            // is null.
                            text = MessageFormat.format(
                                    this.context.getText(dir != null ? R.string.wind_format : R.string.wind_format_no_direction).toString(),
                                    dir, speed);
                            break;
                        }
                    }
                }
                ((TextView)view.findViewById(R.id.wind_text)).setText(text);
                String humidityLabel = this.context.getString(R.string.humidity);
                TextView humidTextView = view.findViewById(R.id.humidity_text);
                // The "#" number pattern prints a whole number. For example, humidity 63.6 becomes
                // "<label>: 64%", where the label comes from R.string.humidity.
                text = MessageFormat.format("{0}: {1, number,#}%",  humidityLabel, Double.valueOf(cursor.getDouble(cursor.getColumnIndex("humidity"))));
               humidTextView.setText(text);
            } else {
                ((TextView)view.findViewById(R.id.humidity_text)).setText(text);
            }
        }

      @Override
      public View getView(final int position, View convertView, final ViewGroup parent)
      {
          // super.getView reuses convertView or inflates a new row, then calls bindView, so the
          // row is already filled in when the lines below run.
          View view = super.getView(position, convertView, parent);

		DigitalClock digitalClock = view.findViewById(R.id.time_clock);
		// Hands the fragment's PauseSource to the row's digital clock on every getView, so
		// recycled rows get it too.
		digitalClock.setPauseSource(this.pauseSource);
          ImageView deleteView = view.findViewById(R.id.ivDelete);
          // A new listener is attached each time a row is shown, replacing the one left over from
          // the row's previous position.
          deleteView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View clicked) {
                  // The row id is taken through getItemId(position) at click time, with the
                  // position captured when this row was last built. It is appended to the clocks
                  // content URI to delete exactly one clock.
                  parent.getContext().getContentResolver().delete(
                          ContentUris.withAppendedId(AlarmHelper.Clocks.CONTENT_URI,
                                  getItemId(position)), null, null);
                  // Sends the same action that AutoSortListener sends, so whatever listens for
                  // changes to the widget data hears about deletions as well.
                  parent.getContext().sendBroadcast(
                          new Intent("com.worldclock.alarm.WIDGET_DATA_CHANGED"));
                  // Rebinds the visible rows from the adapter's current cursor.
                  notifyDataSetChanged();
              }
          });
		return view;
	}
}

    /**
     * Owns the list screen. It parses country.json, may start a location lookup, loads clocks
     * through LoaderManager with id 0, relays its pause and resume to registered Pausables, and
     * starts UpdateWeatherService. AutoSortListener and CityUpdateHandler call back into its
     * fields and loader.
     */
    public static class WorldClockFragment
            extends ListFragment
            implements LoaderManager.LoaderCallbacks<Cursor>, PauseSource {
        /**
         * Filled through register; onPause and onResume walk it in insertion order.
         */
        public final List<Pausable> pausables = new ArrayList<>();
        public AppLocationService locationService;

        /**
         * Loader projection; bindView reads these columns by name. CursorAdapter needs the "_id"
         * column to supply item ids, and the delete button depends on those ids.
         */
        public static final String[] COLUMNS = {
                "_id",
                "timezone_id",
                "city",
                "area",
                "time_diff",
                "temperature",
                "humidity",
                "wind_direction",
                "wind_speed",
                "weather_condition",
                "condition_code",
                "latitude",
                "longitude"
        };

        /**
         * Created in onActivityCreated; the loader callbacks swap its cursor.
         */
        public CursorAdapter adapter;

        public List<CityInfo> cities;
        /**
         * Chosen sort mode. It is set from preferences before the first loader starts and reset by
         * AutoSortListener before each restart.
         */
        public boolean autoSort;
        public SharedPreferences.OnSharedPreferenceChangeListener prefListener;

        /**
         * Holds city.name for each entry of cities, in the same order, and is passed to the
         * adapter as areaCodes.
         */
        public ArrayList<String> cityNames;

        /**
         * The order matters: cities must be parsed before the adapter is built, and autoSort must
         * be set before initLoader, because onCreateLoader reads it.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            setHasOptionsMenu(true);

            Gson gson = new Gson();
            InputStreamReader reader;
            try {
                InputStream inputStream = getActivity().getAssets()
                        .open("country.json");
                reader = new InputStreamReader(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
                reader = null;
            }
            // Gson reads the whole asset as a JSON array of CityInfo objects.
            CityInfo currentCity[] = gson.fromJson(reader, CityInfo[].class);
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Arrays.asList gives a fixed-size list backed by the parsed array.
            cities = Arrays.asList(currentCity);
            cityNames = new ArrayList<>(cities.size());
            for (CityInfo city : cities) {
                cityNames.add(city.name);
            }

            locationService = new AppLocationService(getActivity());

            ConnectivityManager cm = (ConnectivityManager) AppPrefs.getInstance(getActivity()).context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Counts as online only when there is an active network that reports itself connected.
            // Without one, a toast is shown and no location lookup starts.
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();
            if (!isConnected) {

                Toast toast = Toast
                        .makeText(getActivity(), getString(R.string.nointernet), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();


            } else {
                // The lookup runs only while the stored user_city equals "unknown", so once a city
                // has been stored, later launches skip it.
                if (AppPrefs.getInstance(getActivity()).getString("user_city").equals("unknown")) {

                    AppLocationService service = this.locationService;
                    Criteria criteria = new Criteria();
                    criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                    criteria.setPowerRequirement(Criteria.POWER_LOW);
                    // enabledOnly is false, so a disabled provider may be returned. The result is
                    // null when no provider fits.
                    String bestProvider = service.locationManager.getBestProvider(criteria, false);
                    service.provider = bestProvider;

                    Location location;
                    if (bestProvider == null) {
                        location = null;
                    } else {
                        // The last known fix may be null. Updates are still requested then, but no
                        // city lookup starts on this run.
                        service.location = service.locationManager.getLastKnownLocation(bestProvider);
                        // Asks for updates every 2 minutes (120000 ms) or every 10 m moved. onDestroy
                        // removes these updates again.
                        service.locationManager.requestLocationUpdates(service.provider, 120000L, 10.0F, service);
                        location = service.location;
                    }

                    if (location != null) {
                        FragmentActivity activity = getActivity();
                        String progressMessage = getString(R.string.progress_dialog);
                        // show the progress dialog unless one is already open
                        if (Helpers.progressDialog == null) {
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                            builder.cancelable = true;
                            builder.canceledOnTouchOutside = true;
                            builder.content = progressMessage;
                            builder.indeterminateProgress = true;
                            builder.progress = -2;
                            MaterialDialog dialog = new MaterialDialog(builder);
                            dialog.show();
                            Helpers.progressDialog = dialog;
                        }
                        final double latitude = location.getLatitude();
                        final double longitude = location.getLongitude();

                        Log.i("WorldClock", String.valueOf(latitude) + " lat lng  " + String.valueOf(longitude));
                        // Coordinates are stored as strings. CityUpdateHandler parses them back
                        // with Double.parseDouble when it adds the user's clock.
                        AppPrefs.getInstance(getActivity()).putString("user_lat", String.valueOf(latitude));
                        AppPrefs.getInstance(getActivity()).putString("user_lng", String.valueOf(longitude));
                        // The handler is created on this thread, so the lookup's reply is handled
                        // here. Only a message with what == 1 has any effect.
                        CityLookupTask cityLookup = new CityLookupTask(getActivity(),
                                latitude, longitude, new CityUpdateHandler());
                        cityLookup.start();
                    }
                }
            }

            // The cursor starts as null; onLoadFinished supplies rows later. The fragment serves
            // as the rows' PauseSource.
            adapter = new ClockListAdapter(getActivity(), R.layout.world_clock_item, null, this, cities, cityNames);

            setListAdapter(adapter);
            // Setting the divider to null and its height to 0 shows no line between rows.
            getListView().setDivider(null);
            getListView().setDividerHeight(0);



            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

            FragmentActivity localContext = getActivity();

            // Read before the loader starts because onCreateLoader picks the sort order from this
            // flag.
            this.autoSort = preferences.getBoolean(localContext.getString(R.string.auto_sort_clocks_key), false);
            this.prefListener = new AutoSortListener(this, localContext);
            // SharedPreferences keeps listeners only weakly, so the field reference keeps this one
            // alive until onDestroy unregisters it.
            preferences.registerOnSharedPreferenceChangeListener(this.prefListener);
            if (savedInstanceState != null) {
                savedInstanceState.getCharSequence("cab");
            }
            // initLoader reuses loader 0 if one already exists, for example after recreation.
            // AutoSortListener restarts this same id.
            LoaderManager.getInstance(this).initLoader(0, null, this);
            AlarmHelper.Clocks.prepare(getActivity());

            // Passing true starts the weather service even when automatic updates are disabled in
            // settings.
            startWeatherUpdate(true);
        }

        /**
         * Created on the thread that runs onActivityCreated, so messages are handled on that thread.
         */
        public class CityUpdateHandler extends Handler {
            /**
             * Copied from AppPrefs at the start of handleMessage and written back at its end.
             */
            public String cityName;

            public String countryName;

            private CityUpdateHandler() {
            }

            @Override
            public void handleMessage(Message msg) {
                Bundle locationData = msg.getData();

                // Messages with any other what value are ignored.
                if (msg.what == 1) {
                    this.cityName = AppPrefs.getInstance(getActivity()).getString("user_city");
                    this.countryName = AppPrefs.getInstance(getActivity()).getString("user_country");
                    Helpers.dismissDialog(DialogType.PROGRESS_DIALOG);
                    // This is the device's default time zone, not one derived from the looked-up
                    // coordinates.
                    TimeZone tz = Calendar.getInstance().getTimeZone();
                    Log.d("Time zone", "=" + tz.getID());
                    // The user's clock is added once: only when a city is known and the
                    // "user_city_added" flag in "pref_alarm" is still false. The flag is set right
                    // after, so a later lookup doesn't add a duplicate clock.
                    if ((!AppPrefs.getInstance(getActivity()).getString("user_city").equals("unknown")) && (!AppPrefs.getInstance(getActivity()).context
                            .getSharedPreferences("pref_alarm", Context.MODE_PRIVATE)
                            .getBoolean("user_city_added", false))) {


                        // The new clock gets the device zone id, the stored city and country, the
                        // zone's current offset, and the coordinates parsed from the strings
                        // stored before the lookup.
                        AlarmHelper.Clocks.addClock(getActivity(), tz.getID(), AppPrefs.getInstance(getActivity()).getString("user_city"),
                                AppPrefs.getInstance(getActivity()).getString("user_country"), Helpers.getTimeDiff(DateTimeZone.forID(tz.getID())), Double.parseDouble(AppPrefs.getInstance(getActivity()).getString("user_lat")), Double.parseDouble(AppPrefs.getInstance(getActivity()).getString("user_lng")));
                        SharedPreferences.Editor editor = AppPrefs.getInstance(getActivity()).context
                                .getSharedPreferences("pref_alarm", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("user_city_added", true);
                        // commit writes synchronously, so the flag is on disk before the weather
                        // update starts.
                        editor.commit();
                        // A forced refresh so the newly added clock gets weather data.
                        startWeatherUpdate(true);
                        AppPrefs.getInstance(getActivity()).putString("user_city", cityName);
                        AppPrefs.getInstance(getActivity()).putString("user_country", countryName);
                        Log.i("WorldClock", "city " + cityName + " " + countryName);
                    }
                    // The toast tells only of a lookup that found no city.
                    if (this.cityName.equals("unknown")) {
                        Toast toast = Toast
                                .makeText(getActivity(), getString(R.string.nolocation), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    AppPrefs.getInstance(getActivity()).putString("user_city", cityName);
                    AppPrefs.getInstance(getActivity()).putString("user_country", countryName);
                    Log.i("WorldClock", "city " + cityName + " " + countryName);
                }
            }
        }


        @Override
        public void register(Pausable pausable) {
            // A Pausable registered twice is kept once, so each gets a single onPause and onResume
            // per fragment transition.
            if (!pausables.contains(pausable)) {
                pausables.add(pausable);
            }
        }

        /**
         * One menu item, add, which opens AddClockActivity; a city added there comes back as
         * result 1.
         */
        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            // Menu.FIRST is the id that onOptionsItemSelected checks.
            menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            if (item.getItemId() != Menu.FIRST) {
                return false;
            }
            // Request code 1. A positive result comes back to this fragment's onActivityResult and
            // also rebuilds the fragment in ClockActivity.
            startActivityForResult(new Intent(getActivity(), AddClockActivity.class), 1);
            return true;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(R.layout.fragment_clock,
                    container, false);
        }


        /**
         * Stops location updates and the location service, and unregisters the preference listener
         * registered in onActivityCreated.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            // Closes a progress dialog left open if the city lookup never answered.
            Helpers.dismissDialog(DialogType.PROGRESS_DIALOG);
            AppLocationService service = this.locationService;
            LocationManager manager = service.locationManager;
            if (manager != null) {
                // Removes the updates requested in onActivityCreated, which used the service
                // itself as the listener.
                manager.removeUpdates(service);
            }
            getActivity().stopService(new Intent(getActivity(), AppLocationService.class));
            Log.i("WorldClock", "ondestroy");
            PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(this.prefListener);
            // Unregistering the same instance that was registered is what stops callbacks.
            // Dropping the reference afterwards releases the listener.
            this.prefListener = null;
        }

        @Override
        public void onPause() {
            super.onPause();
            Iterator<Pausable> iterator = this.pausables.iterator();
            // Pauses the Pausables in the order they were registered.
            while (iterator.hasNext())
                iterator.next().onPause();
        }

        @Override
        public void onResume() {
            super.onResume();
            Iterator<Pausable> iterator = this.pausables.iterator();
            // Resumes them in the same order after the fragment resumes.
            while (iterator.hasNext())
                iterator.next().onResume();
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            // changeCursor closes the previous cursor, so the adapter owns only the newest one.
            adapter.changeCursor(cursor);
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Auto-sort orders rows by time_diff and breaks ties by city; otherwise rows follow
            // order_key. For example, two clocks with equal time_diff, Berlin and Paris, list
            // Berlin first.
            CursorLoader loader = new CursorLoader(getActivity(), AlarmHelper.Clocks.CONTENT_URI, COLUMNS, null, null, this.autoSort ? "time_diff ASC, city ASC" : "order_key ASC");

            return loader;
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            // Drops the cursor reference once the loader releases its data.
            adapter.changeCursor(null);
        }

        /**
         * With force true the service starts with interval 0 no matter what the settings say. With
         * force false it starts with 900000 unless disable_automatic_weather_update is true, in
         * which case nothing starts.
         */
        public void startWeatherUpdate(boolean force) {
            if (force) {
                Intent intent = new Intent(getActivity(), UpdateWeatherService.class);
                intent.putExtra("updateInterval", force ? 0 : 900000);
                getActivity().startService(intent);
            } else if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(getString(R.string.disable_automatic_weather_update_key), false)) {
                Intent intent = new Intent(getActivity(), UpdateWeatherService.class);
                intent.putExtra("updateInterval", force ? 0 : 900000);
                getActivity().startService(intent);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Log.e("url", "url onActivityResult " + resultCode);

            // A positive code, such as 1 from AddClockActivity, triggers a forced weather refresh.
            if (resultCode > 0) {
                startWeatherUpdate(true);
            }


        }


    }
    }
