// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, ads are made locally.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A click on this view is reported to the listener of the loader that made the ad. */
    public void setNativeAd(final NativeAd nativeAd) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.adListener.onAdClicked();
                nativeAd.adListener.onAdOpened();
            }
        });
    }
}
