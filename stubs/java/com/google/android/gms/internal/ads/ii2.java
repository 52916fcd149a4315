// Stand-in for Google Mobile Ads' ad listener wrapper (shrunk name).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public class ii2 {
    public final AdListener a;

    public ii2(AdListener listener) {
        this.a = listener;
    }
}
