// Stand-in for the Audience Network SDK, which is not served here: no network, and no ad is shown.
package com.facebook.ads;

import android.content.Context;

import java.util.Set;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Reports the ad as loaded at once. */
    public void loadAd(LoadConfig config) {
        config.listener.onAdLoaded(this);
    }

    public static class LoadConfig {
        final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfigBuilder withCacheFlags(Set<CacheFlag> cacheFlags) {
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
