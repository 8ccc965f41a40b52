// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, ads are made locally.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
