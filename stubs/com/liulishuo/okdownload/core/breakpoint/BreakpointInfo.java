// Stand-in for the download engine's task info (OkDownload's BreakpointInfo; an AAR).
package com.liulishuo.okdownload.core.breakpoint;

import com.liulishuo.okdownload.core.download.DownloadStrategy;

public final class BreakpointInfo {
    private final long totalLength;
    public final DownloadStrategy.FilenameHolder filenameHolder;

    public BreakpointInfo(long totalLength, String fileName) {
        this.totalLength = totalLength;
        this.filenameHolder = new DownloadStrategy.FilenameHolder(fileName);
    }

    /** Content-Length of the response, -1 when unknown. */
    public long getTotalLength() {
        return totalLength;
    }
}
