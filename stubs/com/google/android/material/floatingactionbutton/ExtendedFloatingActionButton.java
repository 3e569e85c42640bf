// Stand-in for Material's ExtendedFloatingActionButton, a Button (an AAR not on Maven's class path).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

public class ExtendedFloatingActionButton extends android.widget.Button {
    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
