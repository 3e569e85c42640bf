// Stand-in for the download engine's task listener (OkDownload, obfuscated; an AAR not on Maven's class path).
package m.d.a;

import java.util.List;
import java.util.Map;

/** Called on the engine's download thread. This engine downloads in one block (index 0). */
public interface g {
    void taskStart(c task);

    void connectStart(c task, int blockIndex, Map<String, List<String>> requestHeaders);

    void connectEnd(c task, int responseCode, int blockCount, Map<String, List<String>> responseHeaders);

    void infoReady(c task, d info, boolean fromBreakpoint, f speed);

    void progressBlock(c task, int blockIndex, long currentBlockOffset, f blockSpeed);

    void progress(c task, long currentOffset, f taskSpeed);

    void blockEnd(c task, int blockIndex, f blockSpeed);

    void taskEnd(c task, m.d.a.h.f.a cause, Exception realCause, f taskSpeed);
}
