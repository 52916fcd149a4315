/*
 * Checks the location lookup the clock list runs on its first start. A granted permission, a last
 * known position and a shadowed geocoder together produce one clock for the user's city. The setup
 * runs before each test. The first test starts the list twice to show that a repeat lookup adds no
 * second clock. The second test removes the network to show that no dialog opens and the stored
 * city stays unknown.
 */
package eva.app.llc.worldclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import app.widget.ClockActivity;
import app.widget.data.AlarmHelper;
import app.widget.util.AppPrefs;
import app.widget.util.Helpers;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The first start of the clock list finds the user's city and adds its clock once. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyCityTest.AnsweringGeocoder.class)
public class MyCityTest {

    /** The geocoder's answer for any coordinates. */
    @Implements(Geocoder.class)
    public static class AnsweringGeocoder {
        /**
         * Static so the setup can set it before the activity creates any geocoder. It is
         * reassigned in every setup, so one test's answer does not carry into the next.
         */
        public static List<Address> answer;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return answer;
        }
    }

    public Application app;

    @Before
    public void lastKnownLocation() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(-31.95);
        location.setLongitude(115.86);
        // The location is registered under whichever provider these coarse, low-power criteria
        // select. Passing false lets a disabled provider be chosen too.
        shadowOf(manager).setLastKnownLocation(manager.getBestProvider(criteria, false), location);
        Address address = new Address(Locale.UK);
        address.setLocality("Perth");
        address.setCountryName("Australia");
        // Perth at -31.95, 115.86 matches the stored latitude checked later.
        AnsweringGeocoder.answer = Collections.singletonList(address);
    }

    @Test
    public void addsTheUsersOwnClockOnce() throws Exception {
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        // The lookup counts as done only when Helpers.progressDialog has been cleared and the list
        // shows one row.
        Support.await(() -> Helpers.progressDialog == null && Support.list(activity).getCount() == 1);
        // The latest dialog is the one the lookup opened. It carries the progress text and is no
        // longer showing.
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.progress_dialog), progress.content.getText().toString());
        assertFalse(progress.isShowing());
        assertEquals("Perth", Support.text(Support.row(activity, 0), R.id.city_text));
        assertEquals("Australia", Support.text(Support.row(activity, 0), R.id.area_text));
        // The latitude is stored as text in AppPrefs.
        assertEquals("-31.95", AppPrefs.getInstance(app).getString("user_lat"));

        // Resetting user_city to unknown makes the next start look the city up again, and the
        // await waits for Perth to be restored.
        AppPrefs.getInstance(app).putString("user_city", "unknown");
        Robolectric.buildActivity(ClockActivity.class).setup();
        Support.await(() -> Helpers.progressDialog == null && "Perth".equals(AppPrefs.getInstance(app).getString("user_city")));
        // Still one row: the repeated lookup for the same city added no duplicate clock.
        try (Cursor clocks = app.getContentResolver().query(AlarmHelper.Clocks.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, clocks.getCount());
        }
    }

    @Test
    public void withoutNetworkOnlyTheToastShows() {
        // A null active network makes the list show the no-internet toast instead of starting the
        // lookup.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(ClockActivity.class).setup();
        assertEquals(app.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // unknown is the stored city when no lookup has run.
        assertEquals("unknown", AppPrefs.getInstance(app).getString("user_city"));
    }
}
