// Stand-in for androidx RawDocumentFile (androidx.documentfile, an AAR not on Maven's class path).
package androidx.documentfile.provider;

import android.net.Uri;

import java.io.File;

public final class RawDocumentFile extends DocumentFile {
    private File file;

    public RawDocumentFile(DocumentFile parent, File file) {
        this.file = file;
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public Uri getUri() {
        return Uri.fromFile(file);
    }

    @Override
    public boolean renameTo(String displayName) {
        File renamed = new File(file.getParentFile(), displayName);
        if (!file.renameTo(renamed)) return false;
        file = renamed;
        return true;
    }

    @Override
    public boolean delete() {
        // A non-empty directory gives false here, whereas androidx's RawDocumentFile deletes its
        // contents recursively first.
        return file.delete();
    }
}
