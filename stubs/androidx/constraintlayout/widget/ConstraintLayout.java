// Stand-in for ConstraintLayout, as a plain LinearLayout container (an AAR not on Maven's class path).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintLayout extends android.widget.LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
