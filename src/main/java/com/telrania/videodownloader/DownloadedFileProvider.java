package com.telrania.videodownloader;

import l.h.c.b;

/**
 * Has no code of its own; all behavior comes from b.
 */
public final class DownloadedFileProvider extends b {
    public DownloadedFileProvider() {
    }
}
