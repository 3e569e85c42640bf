// Stand-in for Glide's entry point (an AAR not on Maven's class path).
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    /** Uses the fragment's context; no lifecycle tracking. */
    public static RequestManager with(Fragment fragment) {
        return new RequestManager(fragment.getContext());
    }
}
