/*
 * Lets the user pick five colors for a widget: the background and the temperature, city, time and
 * weather text. A sample widget on the screen previews them. onCreate reads each color from
 * ColorPrefs, with a default, then tints the matching button and colors the preview. Each button
 * opens a color picker popup that starts at the current working color, and a pick changes only
 * that working value and the preview. The confirm button writes all five colors back under the
 * keys they were read from and then leaves; leaving any other way discards the picks.
 */
package eva.app.llc.worldclock.Activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import eva.app.llc.worldclock.R;
import eva.app.llc.worldclock.prefs.ColorPrefs;

import top.defaults.colorpicker.ColorPickerPopup;

public class IconSettingActivity extends AppCompatActivity {

    public RelativeLayout widgetBackground;
    public LinearLayout widgetColorButton;
    public LinearLayout tempColorButton;
    public LinearLayout cityColorButton;
    public LinearLayout timeColorButton;
    public LinearLayout weatherColorButton;
    public LinearLayout confirmButton;

    public TextView tempText;
    public TextView cityText;
    public TextView timeText;
    public TextView conditionText;

    /**
     * Working colors as packed ARGB ints; they start from the saved preferences and change only
     * when a color is picked.
     */
    public int widgetColor, weatherColor, timeColor, cityColor, tempColor;
    /**
     * Read directly through its preferences field and written through putInt under the same five
     * keys.
     */
    public ColorPrefs colorPrefs;

    public LinearLayout adContainer;
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_setting);

        adContainer = findViewById(R.id.ll_ad_container);

        // A new banner is created and loaded on each onCreate and placed in ll_ad_container.
        AdView adView = new AdView(this);


        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        adView.loadAd(adRequest);
        // Emptying the container first leaves this banner as its only child.
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        adContainer.addView(adView);

        colorPrefs = new ColorPrefs(this);

        widgetBackground = findViewById(R.id.widgetBackground);
        tempText = findViewById(R.id.temp_text);
        cityText = findViewById(R.id.city_text);
        timeText = findViewById(R.id.time_text);
        conditionText = findViewById(R.id.condition_text);

        widgetColorButton = findViewById(R.id.llWidgetBackColor);
        tempColorButton = findViewById(R.id.llIconTempColor);
        cityColorButton = findViewById(R.id.llCityColor);
        timeColorButton = findViewById(R.id.llTimeTextColor);
        weatherColorButton = findViewById(R.id.llWeatherColor);
        confirmButton = findViewById(R.id.btnOk);


        // The key here must match the one written by the confirm button; when it is absent, as on
        // first use, the parsed default "#e8e9ee" is used.
        widgetColor = colorPrefs.preferences.getInt("widgetBackColor", Color.parseColor("#e8e9ee"));
        widgetColorButton.setBackgroundTintList(ColorStateList.valueOf(widgetColor));

        tempColor = colorPrefs.preferences.getInt("tempColor", Color.parseColor("#6C7588"));
        tempColorButton.setBackgroundTintList(ColorStateList.valueOf(tempColor));
        tempText.setTextColor(tempColor);

        cityColor = colorPrefs.preferences.getInt("cityColor", Color.parseColor("#202933"));
        cityColorButton.setBackgroundTintList(ColorStateList.valueOf(cityColor));
        cityText.setTextColor(cityColor);

        timeColor = colorPrefs.preferences.getInt("timeColor", Color.parseColor("#6C7588"));
        timeColorButton.setBackgroundTintList(ColorStateList.valueOf(timeColor));
        timeText.setTextColor(timeColor);

        weatherColor = colorPrefs.preferences.getInt("weatherColor", Color.parseColor("#00D9F6"));
        weatherColorButton.setBackgroundTintList(ColorStateList.valueOf(weatherColor));
        conditionText.setTextColor(weatherColor);

        /**
         * when opening activity update background color of widget to the saved color
         */
        final GradientDrawable gradientDrawable = new GradientDrawable();
        //set drawable corner radius
        float radius = 20;
        // setCornerRadii takes an x and a y radius for each of the four corners, hence eight
        // values; all are 20 pixels, so every corner is rounded the same way.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        //set drawable color
        gradientDrawable.setColor(widgetColor);
        widgetBackground.setBackground(gradientDrawable);

        widgetColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is built on the application context, starts at the current working
                // color and has alpha and brightness enabled, so a pick can carry transparency.
                ColorPickerPopup.Builder colorPickerBuilder = new ColorPickerPopup.Builder(getApplicationContext());
                colorPickerBuilder.initialColor = widgetColor;
                colorPickerBuilder.enableBrightness = true;
                colorPickerBuilder.enableAlpha = true;
                colorPickerBuilder.okTitle = "Choose";
                colorPickerBuilder.cancelTitle = "Cancel";
                colorPickerBuilder.showIndicator = true;
                colorPickerBuilder.showValue = true;
                colorPickerBuilder.build().show(v, new ColorPickerPopup.ColorPickerObserver() {
                    @Override
                    public void onColorPicked(int color) {
                        // The pick replaces the working background color and tints its button;
                        // nothing is saved until the confirm button is pressed.
                        widgetColor = color;
                        widgetColorButton.setBackgroundTintList(ColorStateList.valueOf(color));

                        // A new rounded drawable with the same 20-pixel corners replaces the
                        // preview background, so the rounded shape is kept along with the new
                        // color.
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        //set drawable corner radius
                        gradientDrawable.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
                        //set drawable color
                        gradientDrawable.setColor(color);
                        widgetBackground.setBackground(gradientDrawable);
                    }
                });
            }
        });

        tempColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same picker setup as the background button, starting at the current temperature
                // color.
                ColorPickerPopup.Builder colorPickerBuilder = new ColorPickerPopup.Builder(getApplicationContext());
                colorPickerBuilder.initialColor = tempColor;
                colorPickerBuilder.enableBrightness = true;
                colorPickerBuilder.enableAlpha = true;
                colorPickerBuilder.okTitle = "Choose";
                colorPickerBuilder.cancelTitle = "Cancel";
                colorPickerBuilder.showIndicator = true;
                colorPickerBuilder.showValue = true;
                colorPickerBuilder.build().show(v, new ColorPickerPopup.ColorPickerObserver() {
                    @Override
                    public void onColorPicked(int color) {
                        // Updates the working temperature color, its button tint and the preview
                        // text only; saving waits for the confirm button.
                        tempColor = color;
                        tempColorButton.setBackgroundTintList(ColorStateList.valueOf(color));
                        tempText.setTextColor(color);
                    }
                });
            }
        });

        cityColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same picker setup, starting at the current city color.
                ColorPickerPopup.Builder colorPickerBuilder = new ColorPickerPopup.Builder(getApplicationContext());
                colorPickerBuilder.initialColor = cityColor;
                colorPickerBuilder.enableBrightness = true;
                colorPickerBuilder.enableAlpha = true;
                colorPickerBuilder.okTitle = "Choose";
                colorPickerBuilder.cancelTitle = "Cancel";
                colorPickerBuilder.showIndicator = true;
                colorPickerBuilder.showValue = true;
                colorPickerBuilder.build().show(v, new ColorPickerPopup.ColorPickerObserver() {
                    @Override
                    public void onColorPicked(int color) {
                        // The field is set first, so the preview line below reads the color just
                        // picked.
                        cityColor = color;
                        cityColorButton.setBackgroundTintList(ColorStateList.valueOf(color));
                        cityText.setTextColor(cityColor);
                    }
                });
            }
        });

        timeColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same picker setup, starting at the current time color.
                ColorPickerPopup.Builder colorPickerBuilder = new ColorPickerPopup.Builder(getApplicationContext());
                colorPickerBuilder.initialColor = timeColor;
                colorPickerBuilder.enableBrightness = true;
                colorPickerBuilder.enableAlpha = true;
                colorPickerBuilder.okTitle = "Choose";
                colorPickerBuilder.cancelTitle = "Cancel";
                colorPickerBuilder.showIndicator = true;
                colorPickerBuilder.showValue = true;
                colorPickerBuilder.build().show(v, new ColorPickerPopup.ColorPickerObserver() {
                    @Override
                    public void onColorPicked(int color) {
                        timeColor = color;
                        timeColorButton.setBackgroundTintList(ColorStateList.valueOf(color));
                        timeText.setTextColor(color);
                    }
                });
            }
        });

        weatherColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same picker setup, starting at the current weather color.
                ColorPickerPopup.Builder colorPickerBuilder = new ColorPickerPopup.Builder(getApplicationContext());
                colorPickerBuilder.initialColor = weatherColor;
                colorPickerBuilder.enableBrightness = true;
                colorPickerBuilder.enableAlpha = true;
                colorPickerBuilder.okTitle = "Choose";
                colorPickerBuilder.cancelTitle = "Cancel";
                colorPickerBuilder.showIndicator = true;
                colorPickerBuilder.showValue = true;
                colorPickerBuilder.build().show(v, new ColorPickerPopup.ColorPickerObserver() {
                    @Override
                    public void onColorPicked(int color) {
                        // The weather color is previewed on the condition text.
                        weatherColor = color;
                        weatherColorButton.setBackgroundTintList(ColorStateList.valueOf(color));
                        conditionText.setTextColor(color);
                    }
                });
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves all five working colors under the keys onCreate reads them from, so the
                // next opening of this screen starts from these values.
                colorPrefs.putInt("widgetBackColor",widgetColor);
                colorPrefs.putInt("weatherColor",weatherColor);
                colorPrefs.putInt("timeColor",timeColor);
                colorPrefs.putInt("cityColor",cityColor);
                colorPrefs.putInt("tempColor",tempColor);
                // Leaves through the same back handling, which also finishes the activity.
                onBackPressed();
            }
        });
    }
}
