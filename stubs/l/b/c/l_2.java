// Stand-in for AppCompat's AppCompatDelegate under its obfuscated name (an AAR not on Maven's class path).
package l.b.c;

import java.lang.ref.WeakReference;

import l.e.c;

public abstract class l_2 {
    /** The active delegates; nothing registers here in the stand-in. */
    public static final c<WeakReference<l_2>> e_2 = new c<>();
}
