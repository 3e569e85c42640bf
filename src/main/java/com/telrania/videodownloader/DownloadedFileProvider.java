package com.telrania.videodownloader;

import androidx.core.content.FileProvider;

/**
 * Has no code of its own; all behavior comes from FileProvider.
 */
public final class DownloadedFileProvider extends FileProvider {
    public DownloadedFileProvider() {
    }
}
