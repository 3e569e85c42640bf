// Stand-in for androidx TreeDocumentFile (androidx.documentfile, an AAR not on Maven's class path).
package androidx.documentfile.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.util.ArrayList;
import java.util.List;

/** A document of a tree granted through the Storage Access Framework. */
public final class TreeDocumentFile extends DocumentFile {
    public final Context mContext;
    public Uri mUri;

    /**
     * The parent argument is not kept here, whereas androidx TreeDocumentFile stores it for
     * getParentFile.
     */
    public TreeDocumentFile(DocumentFile parent, Context context, Uri uri) {
        this.mContext = context;
        this.mUri = uri;
    }

    @Override
    public boolean exists() {
        try (Cursor cursor = query(mUri, Document.COLUMN_DOCUMENT_ID)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public String getName() {
        try (Cursor cursor = query(mUri, Document.COLUMN_DISPLAY_NAME)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public Uri getUri() {
        return mUri;
    }

    public DocumentFile[] listFiles() {
        List<DocumentFile> children = new ArrayList<>();
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(mUri, DocumentsContract.getDocumentId(mUri));
        try (Cursor cursor = query(childrenUri, Document.COLUMN_DOCUMENT_ID)) {
            while (cursor != null && cursor.moveToNext()) {
                children.add(new TreeDocumentFile(this, mContext, DocumentsContract.buildDocumentUriUsingTree(mUri, cursor.getString(0))));
            }
        } catch (RuntimeException e) {
            // An unreadable tree lists as empty.
        }
        return children.toArray(new DocumentFile[0]);
    }

    @Override
    public boolean renameTo(String displayName) {
        try {
            Uri renamed = DocumentsContract.renameDocument(mContext.getContentResolver(), mUri, displayName);
            if (renamed == null) return false;
            mUri = renamed;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean delete() {
        try {
            return DocumentsContract.deleteDocument(mContext.getContentResolver(), mUri);
        } catch (Exception e) {
            return false;
        }
    }

    private Cursor query(Uri uri, String column) {
        return mContext.getContentResolver().query(uri, new String[] {column}, null, null, null);
    }
}
