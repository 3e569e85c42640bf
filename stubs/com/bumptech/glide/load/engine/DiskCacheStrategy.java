// Stand-in for Glide's DiskCacheStrategy (an AAR not on Maven's class path); there is no disk cache.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    /**
     * Glide also defines NONE, DATA, RESOURCE and AUTOMATIC.
     */
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
}
