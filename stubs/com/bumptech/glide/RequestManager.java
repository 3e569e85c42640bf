// Stand-in for Glide's RequestManager (an AAR not on Maven's class path).
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** A content or file URI, or a file path. */
    public RequestBuilder load(String uri) {
        // Web URLs are not fetched here, unlike in Glide.
        return new RequestBuilder(context, uri);
    }

    /** A drawable resource id. */
    public RequestBuilder load(Integer resourceId) {
        return new RequestBuilder(context, resourceId);
    }
}
