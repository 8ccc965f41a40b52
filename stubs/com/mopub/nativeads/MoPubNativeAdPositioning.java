// Stand-in for the MoPub SDK, which is not served here: no network, and no ad is shown.
package com.mopub.nativeads;

public class MoPubNativeAdPositioning {

    public static MoPubServerPositioning serverPositioning() {
        return new MoPubServerPositioning();
    }

    public static class MoPubServerPositioning {
    }
}
