// Stand-in for the download engine's DownloadStrategy (OkDownload; an AAR): only its file-name holder.
package com.liulishuo.okdownload.core.download;

public final class DownloadStrategy {
    public static final class FilenameHolder {
        /** Display name of the target, or null. */
        public final String filename;

        public FilenameHolder(String filename) {
            this.filename = filename;
        }
    }
}
