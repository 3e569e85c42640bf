// Stand-in for androidx DocumentFile (obfuscated l.k.a.a; an AAR not on Maven's class path).
package l.k.a;

import android.net.Uri;

public abstract class a {
    /** exists */
    public abstract boolean b();

    /** getName */
    public abstract String c();

    /** getUri */
    public abstract Uri d();

    public final String getName() {
        return c();
    }

    /** Renames the document in place; false when that failed. */
    public abstract boolean renameTo(String displayName);

    public abstract boolean delete();
}
