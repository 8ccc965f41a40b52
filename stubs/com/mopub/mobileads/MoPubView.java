// Stand-in for the MoPub SDK, which is not served here: no network, and no ad is shown.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner: no ad loads. */
public class MoPubView extends FrameLayout {

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd() {
    }

    public void setBannerAdListener(BannerAdListener listener) {
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
