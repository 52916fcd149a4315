// Stand-in for Google Mobile Ads' ad loader builder task (shrunk name): b builds the loader builder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class gj2 {
    public final String adUnitId;

    public gj2(bj2 factory, Context context, String adUnitId, ua adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object b(Context context, boolean remote) {
        return new xj2();
    }
}
