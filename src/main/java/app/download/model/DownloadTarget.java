package app.download.model;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.documentfile.provider.RawDocumentFile;
import androidx.documentfile.provider.TreeDocumentFile;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTarget {

    public final Context context;
    public String basePath;
    public String fileName;
    public boolean createMissing;
    public boolean isContentUri;

    public DownloadTarget(Context context, String basePath, String fileName, boolean createMissing) {
        this.context = context;
        this.basePath = basePath;
        this.fileName = fileName;
        this.createMissing = createMissing;
        // basePath must be non-null; startsWith throws otherwise.
        this.isContentUri = basePath.startsWith("content://");
    }

    // Constructor with default arguments: bit 8 of mask makes createMissing false
    public DownloadTarget(Context context, String basePath, String fileName, boolean createMissing, int mask) {
        // Only the value 8 is tested, which matches createMissing as the fourth parameter when
        // context counts as bit 0. With that bit set, createMissing is false whatever was passed.
        this(context, basePath, fileName, (mask & 8) != 0 ? false : createMissing);
    }

    public DownloadTarget(Context context, DownloadItem downloadItem) {
        // Never creates missing documents, so exists and getUri on an instance built this way only
        // look up.
        this(context, downloadItem.destDirectory, downloadItem.fileName, false);
    }

    public boolean exists() {
        try {
            if (!isContentUri) {
                // Plain paths are checked on disk. Any exception, including one from resolveFile,
                // yields false.
                return new File(basePath, fileName).exists();
            } else {
                DocumentFile file = resolveFile();
                return (file != null && file.exists());
            }
        } catch (Exception e) {
            return false;
        }
    }

    public DocumentFile resolveFile() {
        if (basePath.startsWith("content://")) {
            try {
                Uri documentUri = Uri.parse(basePath);
                // getTreeDocumentId needs a tree URI. Anything else throws and ends in the catch
                // below, which returns null.
                Uri uri = DocumentsContract.buildDocumentUriUsingTree(documentUri, DocumentsContract.getTreeDocumentId(documentUri));
                TreeDocumentFile treeRoot = new TreeDocumentFile(null, context, uri);
                if (fileName.length() != 0) {
                    boolean exists = false;
                    DocumentFile entry = null;
                    // Scans the children one by one for an exact, case-sensitive display name. If
                    // the tree holds duplicates, the first match wins.
                    DocumentFile[] children = treeRoot.listFiles();
                    int i = 0;
                    int length = children.length;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        DocumentFile child = children[i];
                        if (fileName.equals(child.getName())) {
                            exists = true;
                            entry = child;
                            break;
                        } else {
                            i++;
                        }

                    }
                    // When the name is not found and createMissing is false, entry stays null, so
                    // null means the file is absent.
                    if (!exists) {
                        if (createMissing) {
                            MimeTypeMap mime = MimeTypeMap.getSingleton();
                            String extension = null;
                            if (fileName != null) {
                                String name = fileName;
                                // The MIME type comes from a cleaned extension. Example:
                                // clip.MP4?sig=1 is cut to clip.MP4, giving MP4 and then mp4. A
                                // name such as a.mp4%20x is cut at % to give mp4.
                                int charIndex = name.indexOf("?");

                                if (charIndex > -1) {
                                    name = name.substring(0, charIndex);
                                    Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                                }

                                extension = null;

                                if (name.lastIndexOf(".") != -1) {
                                    extension = name.substring(name.lastIndexOf(".") + 1);
                                    Intrinsics.checkNotNullExpressionValue(extension, "(this as java.lang.String).substring(startIndex)");
                                    charIndex = extension.indexOf("%");

                                    if (charIndex > -1) {
                                        extension = extension.substring(0, charIndex);
                                        Intrinsics.checkNotNullExpressionValue(extension, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                                    }

                                    charIndex = extension.indexOf("/");

                                    if (charIndex > -1) {
                                        extension = extension.substring(0, charIndex);
                                        Intrinsics.checkNotNullExpressionValue(extension, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                                    }

                                    extension = extension.toLowerCase();
                                    Intrinsics.checkNotNullExpressionValue(extension, "(this as java.lang.String).toLowerCase()");
                                } else {
                                    extension = null;
                                }
                            }
                            String typeFromExtension = mime.getMimeTypeFromExtension(extension);
                            // An extension the map does not know falls back to
                            // application/octet-stream.
                            String mimeType = typeFromExtension != null ? typeFromExtension : "application/octet-stream";
                            // The display name is the full fileName, query part included; only the
                            // MIME lookup used the cleaned name. A failed create returns null.
                            entry = createDocumentSafe(treeRoot, mimeType, String.valueOf(fileName));
                        }
                    }
                    return entry;
                }
                // An empty fileName returns the tree root itself.
                return treeRoot;

            } catch (Exception e) {
                // Every failure here, from a bad URI to a failed listing, returns null, the same
                // result as a missing file.
                e.printStackTrace();
                return null;
            }
        } else {
            // No disk access happens here, so the RawDocumentFile may point at a path that does
            // not exist. An empty fileName points at basePath itself.
            return fileName.length() == 0 ? new RawDocumentFile(null, new File(basePath)) :
                    new RawDocumentFile(null, new File(basePath, fileName));

        }
    }

    /**
     * Exceptions from createDocument are swallowed; on failure the result is null. On success the
     * new document's parent is treeRoot.
     */
    private DocumentFile createDocumentSafe(TreeDocumentFile treeRoot, String finalMime, String displayName) {
        Uri createdUri = null;
        try {
            ContentResolver contentResolver = treeRoot.mContext.getContentResolver();
            createdUri = DocumentsContract.createDocument(contentResolver, treeRoot.mUri, finalMime, displayName);
        } catch (Exception e) {
        }
        return createdUri != null ? new TreeDocumentFile(treeRoot, treeRoot.mContext, createdUri) : null;
    }

    public Uri getUri() {
        Uri contentUri;

        if (!isContentUri) {
            File path = new File(basePath, fileName);
            // Uses a fixed FileProvider authority. A path outside the provider's configured roots
            // makes getUriForFile throw IllegalArgumentException.
            contentUri = FileProvider.getPathStrategy(context, "com.telrania.videodownloader.forfacebook.provider").getUriForFile(path);
        } else {
            DocumentFile file = resolveFile();
            // Null when resolveFile fails or finds nothing.
            contentUri = file != null ? file.getUri() : null;
        }
        return contentUri;
    }


}
