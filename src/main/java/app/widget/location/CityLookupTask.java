/*
 * Runs the blocking Geocoder call on its own thread and reports completion through a Handler. The
 * caller then reads the results from AppPrefs once message 1 arrives.
 */
package app.widget.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.util.Log;

import app.widget.util.AppPrefs;

import java.io.IOException;
import java.util.List;

/**
 * Reverse-geocodes the coordinates into AppPrefs user_city and user_country, then sends message 1
 * to the handler, found or not.
 */
public class CityLookupTask extends Thread {
    public final Context context;
    public final double latitude;
    public final double longitude;
    public final Handler handler;

    public CityLookupTask(Context context, double latitude, double longitude, Handler handler) {
        // Uses the application context so the thread holds no activity while it waits on the
        // network.
        this.context = context.getApplicationContext();
        this.latitude = latitude;
        this.longitude = longitude;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                AppPrefs prefs = AppPrefs.getInstance(context);
                // A null locality or country is passed to putString, which SharedPreferences
                // treats as removing the key, so AppPrefs then reads unknown.
                prefs.putString("user_city", addresses.get(0).getLocality());
                prefs.putString("user_country", addresses.get(0).getCountryName());
            }
        } catch (IOException e) {
            Log.w("WorldClock", "City lookup failed", e);
        }
        // Reached after success, after no address, or after an IOException; any other exception
        // ends the thread without the message.
        handler.sendEmptyMessage(1);
    }
}
