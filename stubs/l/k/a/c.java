// Stand-in for androidx TreeDocumentFile (obfuscated l.k.a.c; an AAR not on Maven's class path).
package l.k.a;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.util.ArrayList;
import java.util.List;

/** A document of a tree granted through the Storage Access Framework. */
public final class c extends a {
    public final Context a;
    public Uri b;

    public c(a parent, Context context, Uri uri) {
        this.a = context;
        this.b = uri;
    }

    @Override
    public boolean b() {
        try (Cursor cursor = query(b, Document.COLUMN_DOCUMENT_ID)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public String c() {
        try (Cursor cursor = query(b, Document.COLUMN_DISPLAY_NAME)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public Uri d() {
        return b;
    }

    /** listFiles */
    public a[] g() {
        List<a> children = new ArrayList<>();
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(b, DocumentsContract.getDocumentId(b));
        try (Cursor cursor = query(childrenUri, Document.COLUMN_DOCUMENT_ID)) {
            while (cursor != null && cursor.moveToNext()) {
                children.add(new c(this, a, DocumentsContract.buildDocumentUriUsingTree(b, cursor.getString(0))));
            }
        } catch (RuntimeException e) {
            // An unreadable tree lists as empty.
        }
        return children.toArray(new a[0]);
    }

    @Override
    public boolean renameTo(String displayName) {
        try {
            Uri renamed = DocumentsContract.renameDocument(a.getContentResolver(), b, displayName);
            if (renamed == null) return false;
            b = renamed;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean delete() {
        try {
            return DocumentsContract.deleteDocument(a.getContentResolver(), b);
        } catch (Exception e) {
            return false;
        }
    }

    private Cursor query(Uri uri, String column) {
        return a.getContentResolver().query(uri, new String[] {column}, null, null, null);
    }
}
