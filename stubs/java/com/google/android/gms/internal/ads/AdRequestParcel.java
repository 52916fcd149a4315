// Stand-in for Google Mobile Ads' internal ad request parcel: from makes one for a request.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestParcel {
    public static AdRequestParcel from(Context context, AdRequestData request) {
        return new AdRequestParcel();
    }
}
