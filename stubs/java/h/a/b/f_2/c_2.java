// Replacement for a colour-picker library's popup (not served): hue, saturation and, when asked,
// brightness and alpha sliders over the builder's initial colour; OK hands the colour on.
package h.a.b.f_2;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

public class c_2 extends PopupWindow implements SeekBar.OnSeekBarChangeListener {
    public final d_2 builder;
    public final LinearLayout layout;
    /** Hue 0-360, saturation, brightness and alpha 0-255. */
    public final SeekBar hue, saturation, brightness, alpha;
    public final View indicator;
    public final TextView value;
    public int color;
    public e_2 observer;

    public c_2(d_2 builder) {
        super(new LinearLayout(builder.a), 600, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        this.builder = builder;
        this.color = builder.b;
        layout = (LinearLayout) getContentView();
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = slider(360, Math.round(hsv[0]), true);
        saturation = slider(255, Math.round(hsv[1] * 255), true);
        brightness = slider(255, Math.round(hsv[2] * 255), builder.c);
        alpha = slider(255, Color.alpha(color), builder.d);
        indicator = new View(builder.a);
        indicator.setMinimumHeight(60);
        indicator.setVisibility(builder.g ? View.VISIBLE : View.GONE);
        layout.addView(indicator);
        value = new TextView(builder.a);
        value.setTextColor(Color.BLACK);
        value.setVisibility(builder.h ? View.VISIBLE : View.GONE);
        layout.addView(value);
        showColor();
        Button ok = new Button(builder.a);
        ok.setText(builder.e);
        layout.addView(ok);
        Button cancel = new Button(builder.a);
        cancel.setText(builder.f);
        layout.addView(cancel);
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            dismiss();
            observer.b(color);
        });
    }

    public SeekBar slider(int max, int progress, boolean shown) {
        SeekBar bar = new SeekBar(builder.a);
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(this);
        bar.setVisibility(shown ? View.VISIBLE : View.GONE);
        layout.addView(bar);
        return bar;
    }

    /** Opens the popup over the anchor's window; the observer gets the colour on OK. */
    public void b(View anchor, e_2 observer) {
        this.observer = observer;
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void showColor() {
        indicator.setBackgroundColor(color);
        value.setText(String.format("#%08X", color));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        color = Color.HSVToColor(alpha.getProgress(), new float[]{hue.getProgress(),
                saturation.getProgress() / 255f, brightness.getProgress() / 255f});
        showColor();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
