/*
 * Shows the settings screen built from R.xml.preferences, which PreferenceActivity saves into the
 * default shared preferences.
 */
package eva.app.llc.worldclock.Activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import eva.app.llc.worldclock.R;

public class WorldClockPreferenceActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
