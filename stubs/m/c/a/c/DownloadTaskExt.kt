// Stand-in for the download engine's Kotlin extension enqueue4WithSpeed (okdownload-kotlin-enhance, an AAR).
package m.c.a.c

import m.d.a.c as DownloadTask
import m.d.a.d as DownloadInfo
import m.d.a.f as Speed
import m.d.a.g as DownloadListener
import m.d.a.h.f.a as EndCause

/** Enqueues the task; every callback runs on the engine's download thread. */
fun DownloadTask.enqueue4WithSpeed(
    onTaskStart: (task: DownloadTask) -> Unit,
    onConnectStart: ((task: DownloadTask, blockIndex: Int, requestHeaders: Map<String, List<String>>) -> Unit)? = null,
    onConnectEnd: (task: DownloadTask, responseCode: Int, blockCount: Int, responseHeaders: Map<String, List<String>>) -> Unit,
    onInfoReadyWithSpeed: (task: DownloadTask, info: DownloadInfo, fromBreakpoint: Boolean, taskSpeed: Speed) -> Unit,
    onProgressBlock: ((task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: Speed) -> Unit)? = null,
    onProgressWithSpeed: (task: DownloadTask, currentOffset: Long, taskSpeed: Speed) -> Unit,
    onBlockEnd: ((task: DownloadTask, blockIndex: Int, blockSpeed: Speed) -> Unit)? = null,
    onTaskEnd: (task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: Speed) -> Unit
) = enqueue(object : DownloadListener {
    override fun taskStart(task: DownloadTask) = onTaskStart(task)
    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaders: Map<String, List<String>>) {
        onConnectStart?.invoke(task, blockIndex, requestHeaders)
    }
    override fun connectEnd(task: DownloadTask, responseCode: Int, blockCount: Int, responseHeaders: Map<String, List<String>>) =
        onConnectEnd(task, responseCode, blockCount, responseHeaders)
    override fun infoReady(task: DownloadTask, info: DownloadInfo, fromBreakpoint: Boolean, speed: Speed) =
        onInfoReadyWithSpeed(task, info, fromBreakpoint, speed)
    override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: Speed) {
        onProgressBlock?.invoke(task, blockIndex, currentBlockOffset, blockSpeed)
    }
    override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: Speed) =
        onProgressWithSpeed(task, currentOffset, taskSpeed)
    override fun blockEnd(task: DownloadTask, blockIndex: Int, blockSpeed: Speed) {
        onBlockEnd?.invoke(task, blockIndex, blockSpeed)
    }
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: Speed) =
        onTaskEnd(task, cause, realCause, taskSpeed)
})
