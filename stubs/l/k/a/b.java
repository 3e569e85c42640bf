// Stand-in for androidx RawDocumentFile (obfuscated l.k.a.b; an AAR not on Maven's class path).
package l.k.a;

import android.net.Uri;

import java.io.File;

public final class b extends a {
    private File file;

    public b(a parent, File file) {
        this.file = file;
    }

    @Override
    public boolean b() {
        return file.exists();
    }

    @Override
    public String c() {
        return file.getName();
    }

    @Override
    public Uri d() {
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
        return file.delete();
    }
}
