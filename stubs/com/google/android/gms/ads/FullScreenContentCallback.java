// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, ads are made locally.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
