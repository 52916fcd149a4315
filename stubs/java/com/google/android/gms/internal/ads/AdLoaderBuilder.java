// Stand-in for Google Mobile Ads' internal ad loader builder and loader: loadAd loads, and on the
// main looper the native listener gets a native ad and the ad listener hears "loaded".
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class AdLoaderBuilder {
    public UnifiedNativeAdListenerWrapper nativeListener;
    public AdListenerWrapper adListener;

    public void forUnifiedNativeAd(UnifiedNativeAdListenerWrapper listener) throws RemoteException {
        nativeListener = listener;
    }

    public void withNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }

    public void withAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public AdLoaderBuilder build() throws RemoteException {
        return this;
    }

    public void loadAd(AdRequestParcel request) throws RemoteException {
        // Ignores the request and always delivers an ad, unlike the real SDK, whose loads go to
        // the network and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeListener != null) {
                nativeListener.listener.onUnifiedNativeAdLoaded(new UnifiedNativeAdImpl());
            }
            if (adListener != null) {
                adListener.listener.onAdLoaded();
            }
        });
    }
}
