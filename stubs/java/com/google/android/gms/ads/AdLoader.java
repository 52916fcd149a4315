// Stand-in for Google Mobile Ads' AdLoader: the context and the loader it builds.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.xj2;

public class AdLoader {
    public final Context context;
    public final xj2 loader;

    public AdLoader(Context context, xj2 loader) {
        this.context = context;
        this.loader = loader;
    }
}
