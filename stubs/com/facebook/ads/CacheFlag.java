// Stand-in for the Audience Network SDK, which is not served here: no network, and no ad is shown.
package com.facebook.ads;

import java.util.EnumSet;

public enum CacheFlag {
    IMAGE, VIDEO;

    public static final EnumSet<CacheFlag> ALL = EnumSet.allOf(CacheFlag.class);
}
