// Stand-in for androidx.core's ContextCompat under its obfuscated name (an AAR not on Maven's class path).
package l.h.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a extends ContextCompat {
    /** getColor */
    public static int b(Context context, int id) {
        return getColor(context, id);
    }
}
