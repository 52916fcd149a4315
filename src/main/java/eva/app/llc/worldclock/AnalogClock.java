/*
 * Draws a dial and hands for the Calendar time in timeZone on every onDraw. The tick runnable
 * invalidates and reposts itself each second from attach to detach, so the hands move without
 * outside calls.
 */
package eva.app.llc.worldclock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A dial with hour, minute and (unless hidden) second hands showing the time in its zone, redrawn
 * every second while attached.
 */
public class AnalogClock extends View {
    public TimeZone timeZone = TimeZone.getDefault();
    public boolean hideSeconds;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            invalidate();
            // Only removeCallbacks in onDetachedFromWindow ends this chain.
            postDelayed(this, 1000);
        }
    };

    public AnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setTimeZone(String timezoneId) {
        timeZone = TimeZone.getTimeZone(timezoneId);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the chain; attaching again after a detach restarts it.
        post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves room for the 4-pixel stroke, which is centred on the circle's edge.
        float radius = Math.min(cx, cy) - 4;
        // Reset on every draw because the second hand leaves the paint red.
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        Calendar now = Calendar.getInstance(timeZone);
        float seconds = now.get(Calendar.SECOND);
        float minutes = now.get(Calendar.MINUTE) + seconds / 60;
        // Calendar.HOUR runs from 0 to 11, so twelve o'clock is 0; at 3:30:00 the turn is (3 +
        // 0.5) / 12, about 0.29, or 105 degrees.
        hand(canvas, cx, cy, radius * 0.5f, (now.get(Calendar.HOUR) + minutes / 60) / 12);
        hand(canvas, cx, cy, radius * 0.8f, minutes / 60);
        if (!hideSeconds) {
            paint.setColor(Color.RED);
            hand(canvas, cx, cy, radius * 0.9f, seconds / 60);
        }
    }

    /** A hand from the centre, turned the given fraction of a full circle from twelve o'clock. */
    public void hand(Canvas canvas, float cx, float cy, float length, float turn) {
        double angle = 2 * Math.PI * turn;
        // Screen y grows downward, so the cosine is subtracted: a turn of 0.25 gives an angle of
        // pi/2 and points right, at three o'clock.
        canvas.drawLine(cx, cy, cx + (float) (length * Math.sin(angle)), cy - (float) (length * Math.cos(angle)), paint);
    }
}
