// Stand-in for androidx DocumentFile (androidx.documentfile, an AAR not on Maven's class path).
package androidx.documentfile.provider;

import android.net.Uri;

public abstract class DocumentFile {
    public abstract boolean exists();

    public abstract String getName();

    public abstract Uri getUri();

    /** Renames the document in place; false when that failed. */
    public abstract boolean renameTo(String displayName);

    public abstract boolean delete();
}
