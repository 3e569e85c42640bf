// Stand-in for AppCompat's AppCompatEditText under its obfuscated name (an AAR not on Maven's class path).
package l.b.i;

import android.content.Context;
import android.util.AttributeSet;

public class k_2 extends android.widget.EditText {
    public k_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
