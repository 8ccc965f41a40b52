// Stand-in for the MoPub SDK, which is not served here: no network, and no ad is shown.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
