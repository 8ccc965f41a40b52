// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, ads are made locally.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener, AdListener adListener) {
        this.nativeAdLoadedListener = nativeAdLoadedListener;
        this.adListener = adListener;
    }

    /** Hands count ads over on the main thread a second later, as a network would; loading ends with the last. */
    public void loadAds(AdRequest adRequest, final int count) {
        loading = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    loading = i < count - 1;
                    nativeAdLoadedListener.onNativeAdLoaded(new NativeAd(adListener));
                }
            }
        }, 1000);
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeAdLoadedListener, adListener);
        }
    }
}
