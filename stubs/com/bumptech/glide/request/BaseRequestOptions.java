// Stand-in for Glide's BaseRequestOptions (an AAR not on Maven's class path).
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Options base of the request builder; there are no caches, so both options are ignored. */
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    @SuppressWarnings("unchecked")
    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T skipMemoryCache(boolean skip) {
        return (T) this;
    }
}
