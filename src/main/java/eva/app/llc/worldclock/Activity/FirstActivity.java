/*
 * Home screen with three image buttons that open the clock list, the widget color screen and the
 * preferences screen, with ads shown around them. onCreate builds a native ad loader step by step.
 * It attaches a native ad listener, native options with default video options and a load listener,
 * each wrapped for the ads client, and then requests one ad. onResume replaces both interstitials
 * and starts loading them. Each button starts its screen and then shows an interstitial if one has
 * finished loading. onDestroy releases the native ad and the current com.facebook.ads
 * interstitial.
 */
package eva.app.llc.worldclock.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.widget.ClockActivity;
import app.widget.util.Helpers;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilder;
import com.google.android.gms.internal.ads.AdLoaderBuilderTask;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestDataBuilder;
import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.ClientFactory;
import com.google.android.gms.internal.ads.ClientSingleton;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;
import com.google.android.gms.internal.ads.UnifiedNativeAdListenerWrapper;

import eva.app.llc.worldclock.R;
import eva.app.llc.worldclock.ads.AdLoadListener;
import eva.app.llc.worldclock.ads.FullScreenContentListener;
import eva.app.llc.worldclock.ads.InterstitialLoadListener;
import eva.app.llc.worldclock.ads.NativeAdListener;

public class FirstActivity extends AppCompatActivity {

    public ImageView worldClockButton;
    public ImageView iconSettingButton;
    public ImageView preferencesButton;

    /**
     * Rebuilt on every resume; only the widget color button shows this one, while the other two
     * buttons use admobInterstitial.
     */
    public InterstitialAd interstitialAd;
    /**
     * Destroyed in onDestroy through its implementation's core when it is non-null.
     */
    public UnifiedNativeAd nativeAd;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        Preconditions.checkNotNull(this, "context cannot be null");
        ClientFactory clientFactory = ClientSingleton.INSTANCE.clientFactory;
        // The builder comes from the shared ads client factory, is tied to this activity and uses
        // the native ad unit id.
        AdLoaderBuilder adLoaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderTask(clientFactory, this, "YOUR_ADMOB_NATIVE_AD_UNIT_ID", new AdapterCreator()).create(this, false);
        try {
            // Each configuration step catches RemoteException on its own, so a failed step is only
            // logged and the remaining steps still run.
            adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAdListenerWrapper(new NativeAdListener(FirstActivity.this)));
        } catch (RemoteException e) {
            Helpers.logWarning("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // The builder is left untouched, so the native ads get default video options.
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);

        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();

        try {
            adLoaderBuilder.withNativeAdOptions(new NativeAdOptionsParcel(nativeAdOptions));
        } catch (RemoteException e2) {
            Helpers.logWarning("Failed to specify native ad options", e2);
        }
        try {
            adLoaderBuilder.withAdListener(new AdListenerWrapper(new AdLoadListener(FirstActivity.this)));
        } catch (RemoteException e3) {
            Helpers.logWarning("Failed to set AdListener.", e3);
        }

        // Stays null if build throws, which the load step below checks before requesting an ad.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.build());
        } catch (RemoteException e4) {
            Helpers.logError("Failed to build AdLoader.", e4);
        }

        // Marks one device id as a test device for this request.
        AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
        requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
        AdRequestData request = new AdRequestData(requestBuilder);
        // With no loader built there is nothing to load, and the screen is set up without the ad.
        if (adLoader != null) {
            try {
                adLoader.loader.loadAd(AdRequestParcel.from(adLoader.context, request));
            } catch (RemoteException e5) {
                Helpers.logError("Failed to load ad.", e5);
            }
        }

        worldClockButton = findViewById(R.id.world_clock_btn);
        worldClockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FirstActivity.this, ClockActivity.class);
                startActivity(intent);
                // The next screen is started first, and the interstitial, if loaded, is shown over
                // that launch; if it is not loaded, showInterstitialAd only logs.
                showInterstitialAd();

            }
        });

        iconSettingButton = findViewById(R.id.btnWSetting);
        iconSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FirstActivity.this, IconSettingActivity.class);
                startActivity(intent);
                // Shown only when it has loaded and has not been invalidated; otherwise the
                // settings screen opens with no ad.
                if (FirstActivity.this.interstitialAd != null && FirstActivity.this.interstitialAd.isAdLoaded() && !FirstActivity.this.interstitialAd.isAdInvalidated()) {
                    FirstActivity.this.interstitialAd.show();
                }

            }
        });

        preferencesButton = findViewById(R.id.btnSetting);
        preferencesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FirstActivity.this, WorldClockPreferenceActivity.class);
                startActivity(intent);
                showInterstitialAd();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (this.nativeAd != null) {
            // Destroying through the implementation's core can throw RemoteException, which is
            // logged with an empty message so the rest of onDestroy still runs.
            try {
                ((UnifiedNativeAdImpl) this.nativeAd).core.destroy();
            } catch (RemoteException e) {
                Helpers.logError("", e);
            }
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both interstitials are rebuilt and reloaded on every resume. The Facebook one from the
        // last resume is destroyed first, since onDestroy releases only the latest.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        // A fresh AdMob interstitial is created and loaded on every resume, and its listener is
        // attached after the load has begun.
        this.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        this.admobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        this.admobInterstitial.loadAd(new AdRequest(new AdRequest.Builder()));
        this.admobInterstitial.setAdListener(new FullScreenContentListener(FirstActivity.this));

        // The load config carries InterstitialLoadListener, so load events for this new instance
        // reach this activity.
        this.interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialLoadListener(FirstActivity.this)).build());
    }

    /**
     * Show an AdMob ad.
     */
    public void showInterstitialAd() {
        // isLoaded stays false while the load started in onResume is still in progress, so a
        // button tapped just after resume opens its screen without an ad.
        if (this.admobInterstitial != null && this.admobInterstitial.isLoaded()) {
            this.admobInterstitial.show();
        } else {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        }
    }
}
