// Stand-in for Material's SnackbarContentLayout, a LinearLayout (an AAR not on Maven's class path).
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.karumi.dexter.R;

public class SnackbarContentLayout extends LinearLayout {
    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        return findViewById(R.id.snackbar_text);
    }

    public Button getActionView() {
        return findViewById(R.id.snackbar_action);
    }
}
