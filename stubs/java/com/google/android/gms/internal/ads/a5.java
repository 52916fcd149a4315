// Stand-in for Google Mobile Ads' internal native ad (shrunk name): a is its destroyable core.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class a5 extends UnifiedNativeAd {
    public static class b {
        public boolean destroyed;

        public void destroy() throws RemoteException {
            destroyed = true;
        }
    }

    public final b a = new b();
}
