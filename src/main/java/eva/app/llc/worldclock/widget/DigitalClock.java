/*
 * Shows the current time in a Joda zone and redraws it once a second through a self-posting
 * runnable. A PauseSource drives onPause and onResume, which stop and restart that chain.
 */
package eva.app.llc.worldclock.widget;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.TextView;

import app.widget.lifecycle.PauseSource;
import app.widget.lifecycle.Pausable;

import eva.app.llc.worldclock.R;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

/**
 * Shows the time in its zone, with seconds unless the show_seconds preference is off, and ticks
 * every second until paused.
 */
public class DigitalClock extends TextView implements Pausable {
    public DateTimeZone timeZone = DateTimeZone.getDefault();
    public boolean paused;
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Read on every tick, so toggling the preference shows within a second.
            boolean seconds = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getBoolean(getContext().getString(R.string.show_seconds_key), true);
            setText(DateTimeFormat.forPattern(seconds ? "HH:mm:ss" : "HH:mm").withZone(timeZone).print(System.currentTimeMillis()));
            // Drops any queued tick first, so the direct runs from setTimeZone and onResume don't
            // start a second chain.
            removeCallbacks(this);
            if (!paused) {
                postDelayed(this, 1000);
            }
        }
    };

    public DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeZone(DateTimeZone timeZone) {
        this.timeZone = timeZone;
        // Redraws at once; while paused it updates the text without restarting the ticks.
        tick.run();
    }

    public void setPauseSource(PauseSource pauseSource) {
        pauseSource.register(this);
    }

    @Override
    public void onPause() {
        paused = true;
        removeCallbacks(tick);
    }

    @Override
    public void onResume() {
        paused = false;
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking but leaves paused unchanged; only onResume or setTimeZone starts it again.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
