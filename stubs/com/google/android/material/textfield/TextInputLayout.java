// Stand-in for Material's TextInputLayout, a vertical LinearLayout (an AAR not on Maven's class path).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputLayout extends android.widget.LinearLayout {
    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
