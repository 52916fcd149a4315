// Stand-in for Audience Network's Ad (ads are not rebuilt here). LoadConfig stands in for the load
// config builders: it keeps the listener and reports the ad loaded on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public interface Ad {
    void destroy();

    class LoadConfig {
        public final Ad ad;
        public AdListener listener;

        public LoadConfig(Ad ad) {
            this.ad = ad;
        }

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }

        public void load(Runnable onLoaded) {
            // Always reports success, never onError, unlike Audience Network, which fetches the ad
            // and can fail.
            new Handler(Looper.getMainLooper()).post(() -> {
                onLoaded.run();
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            });
        }
    }
}
