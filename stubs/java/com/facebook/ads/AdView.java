// Stand-in for Audience Network's banner AdView: an empty view of the banner's height; loading
// only logs.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight(adSize.height);
    }

    public void loadAd() {
        // Only logs; unlike the real banner, nothing is requested or drawn.
        Log.i("AdStandIn", "banner " + placementId + " loaded");
    }

    @Override
    public void destroy() {
        removeAllViews();
    }
}
