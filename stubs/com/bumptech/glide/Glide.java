// Stand-in for Glide's entry point (an AAR not on Maven's class path).
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
