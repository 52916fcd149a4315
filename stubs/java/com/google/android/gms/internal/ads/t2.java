// Stand-in for Google Mobile Ads' native ad options parcel (shrunk name).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class t2 {
    public t2(NativeAdOptions options) {
    }
}
