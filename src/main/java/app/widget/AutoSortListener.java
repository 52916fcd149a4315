/*
 * Reacts to a change of any shared preference in three steps. It rereads the auto-sort flag into
 * the fragment, restarts loader 0 so that onCreateLoader builds a query with the matching sort
 * order, and broadcasts the widget data-changed action.
 */
package app.widget;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import eva.app.llc.worldclock.R;

public class AutoSortListener
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
    public final ClockActivity.WorldClockFragment fragment;
    public final FragmentActivity activity;

    public AutoSortListener(ClockActivity.WorldClockFragment fragment, FragmentActivity activity)
    {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        // This runs for every key that changes, not just the auto-sort key. The flag falls back to
        // false when it has never been set.
        this.fragment.autoSort = sharedPreferences.getBoolean(activity.getString(R.string.auto_sort_clocks_key), false);
        LoaderManager.getInstance(this.fragment).restartLoader(0, null, this.fragment);
        this.activity.sendBroadcast(new Intent("com.worldclock.alarm.WIDGET_DATA_CHANGED"));
    }
}
