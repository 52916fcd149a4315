// Replacement for the colorpicker library's ColorPickerPopup (not served): hue, saturation and,
// when asked, brightness and alpha sliders over the builder's initial colour; OK hands the colour on.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerPopup extends PopupWindow implements SeekBar.OnSeekBarChangeListener {

    public static class Builder {
        public final Context context;
        public int initialColor;
        public boolean enableBrightness;
        public boolean enableAlpha;
        public String okTitle = "OK";
        public String cancelTitle = "Cancel";
        public boolean showIndicator;
        public boolean showValue;

        public Builder(Context context) {
            this.context = context;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }

    /** Told the chosen colour on OK. */
    public interface ColorPickerObserver {
        void onColorPicked(int color);
    }

    public final Builder builder;
    public final LinearLayout layout;
    /** Hue 0-360, saturation, brightness and alpha 0-255. */
    public final SeekBar hue, saturation, brightness, alpha;
    public final View indicator;
    public final TextView value;
    public int color;
    public ColorPickerObserver observer;

    public ColorPickerPopup(Builder builder) {
        super(new LinearLayout(builder.context), 600, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        this.builder = builder;
        this.color = builder.initialColor;
        layout = (LinearLayout) getContentView();
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Hue and saturation are set on sliders here, whereas the library's popup picks them on a
        // colour wheel.
        hue = slider(360, Math.round(hsv[0]), true);
        saturation = slider(255, Math.round(hsv[1] * 255), true);
        brightness = slider(255, Math.round(hsv[2] * 255), builder.enableBrightness);
        alpha = slider(255, Color.alpha(color), builder.enableAlpha);
        indicator = new View(builder.context);
        indicator.setMinimumHeight(60);
        indicator.setVisibility(builder.showIndicator ? View.VISIBLE : View.GONE);
        layout.addView(indicator);
        value = new TextView(builder.context);
        value.setTextColor(Color.BLACK);
        value.setVisibility(builder.showValue ? View.VISIBLE : View.GONE);
        layout.addView(value);
        showColor();
        Button ok = new Button(builder.context);
        ok.setText(builder.okTitle);
        layout.addView(ok);
        Button cancel = new Button(builder.context);
        cancel.setText(builder.cancelTitle);
        layout.addView(cancel);
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            dismiss();
            observer.onColorPicked(color);
        });
    }

    public SeekBar slider(int max, int progress, boolean shown) {
        SeekBar bar = new SeekBar(builder.context);
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(this);
        bar.setVisibility(shown ? View.VISIBLE : View.GONE);
        layout.addView(bar);
        return bar;
    }

    /** Opens the popup over the anchor's window; the observer gets the colour on OK. */
    public void show(View anchor, ColorPickerObserver observer) {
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
