// Stand-in for AppCompat's AppCompatTextView (an AAR not on Maven's class path).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatTextView extends android.widget.TextView {
    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
