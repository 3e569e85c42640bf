// Stand-in for MaterialProgressBar, a framework ProgressBar (an AAR not on Maven's class path).
package me.zhanghai.android.materialprogressbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Keeps plain ProgressBar drawables; the library installs its own.
 */
public class MaterialProgressBar extends ProgressBar {
    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSupportProgressTintList(ColorStateList tint) {
        setProgressTintList(tint);
    }
}
