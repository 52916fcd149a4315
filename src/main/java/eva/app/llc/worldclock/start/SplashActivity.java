/*
 * Shows a full-screen splash, starts loading an interstitial ad and, on Android 6.0 and later,
 * asks for the coarse and fine location permissions before moving on. On older versions it skips
 * the request and opens the start screen after 1.5 s. Once both permissions count as granted, a
 * delayed task opens the start screen, shows the interstitial if it has loaded, and closes the
 * splash. A denial shows a message and closes the splash without going further.
 */
package eva.app.llc.worldclock.start;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.ads.AdSettings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ads.listeners.SplashAdmobListener;
import ads.listeners.SplashTask;

import eva.app.llc.worldclock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends Activity{

    public InterstitialAd adInterstitial;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splashactivity);



        // Loading starts here so the ad has the whole splash delay to finish; openStartActivity
        // shows it only if isLoaded is true by then.
        adInterstitial = new InterstitialAd(this);
        adInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        adInterstitial.loadAd(new AdRequest.Builder().build());
        adInterstitial.setAdListener(new SplashAdmobListener(this));
        

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Runtime permissions exist only from API 23; below that they are granted at install, so
        // the splash just waits 1500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            askForPermissions();
        }
        else
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openStartActivity(SplashActivity.this);
                }
            }, 1500);

    }

    // Adds a missing permission to the list; returns whether a rationale should be shown for it
    // (true when the permission is already granted).
    public final boolean addPermissionIfMissing(List<String> permissionsNeeded,String permission){
        // Below API 23 nothing is added and true is returned, so the permission is treated as
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PERMISSION_GRANTED){
                permissionsNeeded.add(permission);

                return shouldShowRequestPermissionRationale(permission);
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void askForPermissions() {
        List<String> permissionsNeeded = new ArrayList<>();
        List<String> permissionsList = new ArrayList<>();
        // Both checks always run, and permissionsList collects the manifest names to request. For
        // example, with coarse granted and fine missing, it holds only ACCESS_FINE_LOCATION.
        if (!addPermissionIfMissing(permissionsList, ACCESS_COARSE_LOCATION)){
            permissionsNeeded.add("Read Storage");
        }
        if (!addPermissionIfMissing(permissionsList, ACCESS_FINE_LOCATION)) {
            permissionsNeeded.add("Write Storage");
        }

        // With nothing missing no dialog appears, and SplashTask is posted to run after 3000 ms
        // instead.
        if (permissionsList.size() > 0) {
            // 124 is the request code; onRequestPermissionsResult passes results with any other
            // code to the superclass.
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                    124);
        } else {
            new Handler().postDelayed(new SplashTask(this), 3000);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (requestCode != 124) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Both permissions start as granted, so one that was not requested (already held) counts
        // as granted. If only FINE was requested and denied, the map ends as COARSE granted and
        // FINE denied, which takes the else branch.
        Map<String, Integer> perms = new HashMap<>();
        // Initial
        perms.put(ACCESS_COARSE_LOCATION, PERMISSION_GRANTED);
        perms.put(ACCESS_FINE_LOCATION, PERMISSION_GRANTED);

        // permissions and grantResults are parallel arrays. Empty arrays leave both defaults in
        // place, so the code goes on to open the start screen.
        for (int i = 0; i < permissions.length; i++) {
            perms.put(permissions[i], grantResults[i]);
        }

        if (perms.get(ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED
                && perms.get(ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openStartActivity(SplashActivity.this);
                }
            }, 3000);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Toast.makeText(
                        getApplicationContext(),
                        "My App cannot run without Storage Permissions.\n" +
                                "Relaunch My App or allow permissions in Applications Settings",
                        Toast.LENGTH_LONG)
                        .show();
                // Closes the splash without opening the start screen.
                finish();
            }
        }
    }


    /**
     * The start screen is launched first and the interstitial is shown over it. The splash is then
     * finished so Back does not return to it. The method is static and takes the activity so the
     * delayed runnables can call it.
     */
    public static void openStartActivity(SplashActivity sa){
        sa.startActivity(new Intent(sa, Start_Eva_App_LLc_Activity.class));

        if (sa.adInterstitial != null && sa.adInterstitial.isLoaded()){
            sa.adInterstitial.show();
        }else {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        }
        sa.finish();
    }

}
