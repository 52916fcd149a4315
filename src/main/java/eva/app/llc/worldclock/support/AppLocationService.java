/*
 * Service that records the last location reported to it. It requests no updates itself and has no
 * binding, so location stays null until something delivers a callback.
 */
package eva.app.llc.worldclock.support;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;

/**
 * Holds the location manager, the chosen provider and the latest location it has heard of.
 */
public class AppLocationService extends Service implements LocationListener {
    public LocationManager locationManager;
    public String provider;
    public Location location;

    /**
     * Used when the platform instantiates the service; locationManager then stays null.
     */
    public AppLocationService() {
    }

    /**
     * For creating the object directly with a context, outside the service lifecycle.
     */
    public AppLocationService(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
