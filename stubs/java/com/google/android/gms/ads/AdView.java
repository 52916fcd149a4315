// Stand-in for Google Mobile Ads' AdView: an empty banner view; loading only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Only logs; unlike the real banner, nothing is requested or shown.
        Log.i("AdStandIn", "banner " + adUnitId + " loaded");
    }
}
