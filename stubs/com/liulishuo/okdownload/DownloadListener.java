// Stand-in for the download engine's task listener (OkDownload; an AAR not on Maven's class path).
package com.liulishuo.okdownload;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.List;
import java.util.Map;

/** Called on the engine's download thread. This engine downloads in one block (index 0). */
public interface DownloadListener {
    void taskStart(DownloadTask task);

    void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaders);

    void connectEnd(DownloadTask task, int responseCode, int blockCount, Map<String, List<String>> responseHeaders);

    /**
     * OkDownload's DownloadListener has no such callback; infoReady, progress and blockEnd with
     * speed belong to its Listener4WithSpeed.
     */
    void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, SpeedCalculator speed);

    void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed);

    void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed);

    void blockEnd(DownloadTask task, int blockIndex, SpeedCalculator blockSpeed);

    void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed);
}
