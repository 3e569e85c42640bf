// Stand-in for AppCompat's AppCompatImageView (an AAR not on Maven's class path).
package androidx.appcompat.widget;

import android.content.Context;

public class AppCompatImageView extends android.widget.ImageView {
    public AppCompatImageView(Context context) {
        super(context);
    }
}
