// Stand-in for Audience Network's InterstitialAd: loads on the main looper; show() only logs.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    public final String placementId;
    public boolean loaded;
    public boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig(this);
    }

    public void loadAd(LoadConfig config) {
        config.load(() -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public boolean show() {
        // Only logs, unlike the real ad, which opens full screen; no listener callback fires here.
        Log.i("AdStandIn", "interstitial " + placementId + " shown");
        return loaded;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
