// Stand-in for Audience Network's MediaView: a plain container.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        // Stays empty, unlike the real MediaView, which draws the ad's media once registered.
        super(context, attrs);
    }
}
