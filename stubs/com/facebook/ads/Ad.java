// Stand-in for the Audience Network SDK, which is not served here: no network, and no ad is shown.
package com.facebook.ads;

public interface Ad {
}
