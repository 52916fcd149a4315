// Stand-in for Google Mobile Ads' ad loader builder and loader (shrunk name): O0 loads, and on the
// main looper the native listener gets a native ad and the ad listener hears "loaded".
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class xj2 {
    public l5 nativeListener;
    public ii2 adListener;

    public void G4(l5 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void Z2(t2 options) throws RemoteException {
    }

    public void q0(ii2 listener) throws RemoteException {
        adListener = listener;
    }

    public xj2 K3() throws RemoteException {
        return this;
    }

    public void O0(pi2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeListener != null) {
                nativeListener.a.onUnifiedNativeAdLoaded(new a5());
            }
            if (adListener != null) {
                adListener.a.onAdLoaded();
            }
        });
    }
}
