// Stand-in for AppCompat's AppCompatDelegate (an AAR not on Maven's class path).
package androidx.appcompat.app;

import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;

public abstract class AppCompatDelegate {
    /** The active delegates; nothing registers here in the stand-in. */
    public static final ArraySet<WeakReference<AppCompatDelegate>> sActivityDelegates = new ArraySet<>();
}
