// Stand-in for Material's AppBarLayout, a vertical LinearLayout (an AAR not on Maven's class path).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends android.widget.LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
