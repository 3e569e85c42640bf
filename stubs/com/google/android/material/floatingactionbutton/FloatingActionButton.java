// Stand-in for Material's FloatingActionButton, an ImageButton (an AAR not on Maven's class path).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingActionButton extends android.widget.ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
