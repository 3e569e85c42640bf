// Stand-in for Material's TextInputEditText (an AAR not on Maven's class path).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputEditText extends l.b.i.k_2 {
    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
