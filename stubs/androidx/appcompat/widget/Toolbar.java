// Stand-in for AppCompat's Toolbar (an AAR not on Maven's class path); a framework Toolbar, so setActionBar takes it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This extends the framework Toolbar, unlike AppCompat's Toolbar, which extends ViewGroup.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
