// Stand-in for CoordinatorLayout, as a plain FrameLayout (an AAR not on Maven's class path).
package androidx.coordinatorlayout.widget;

import android.content.Context;

public class CoordinatorLayout extends android.widget.FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
