// Stand-in for Google Mobile Ads' ad request parcel (shrunk name): a makes one for a request.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class pi2 {
    public static pi2 a(Context context, sl2 request) {
        return new pi2();
    }
}
