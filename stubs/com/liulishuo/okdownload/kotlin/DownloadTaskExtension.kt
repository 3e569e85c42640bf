// Stand-in for the download engine's Kotlin extension enqueue4WithSpeed (okdownload-kotlin-enhance, an AAR).
package com.liulishuo.okdownload.kotlin

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause

/** Enqueues the task; every callback runs on the engine's download thread. */
fun DownloadTask.enqueue4WithSpeed(
    onTaskStart: (task: DownloadTask) -> Unit,
    onConnectStart: ((task: DownloadTask, blockIndex: Int, requestHeaders: Map<String, List<String>>) -> Unit)? = null,
    onConnectEnd: (task: DownloadTask, responseCode: Int, blockCount: Int, responseHeaders: Map<String, List<String>>) -> Unit,
    onInfoReadyWithSpeed: (task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, taskSpeed: SpeedCalculator) -> Unit,
    onProgressBlock: ((task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) -> Unit)? = null,
    onProgressWithSpeed: (task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) -> Unit,
    onBlockEnd: ((task: DownloadTask, blockIndex: Int, blockSpeed: SpeedCalculator) -> Unit)? = null,
    onTaskEnd: (task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) -> Unit
) = enqueue(object : DownloadListener {
    override fun taskStart(task: DownloadTask) = onTaskStart(task)
    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaders: Map<String, List<String>>) {
        onConnectStart?.invoke(task, blockIndex, requestHeaders)
    }
    override fun connectEnd(task: DownloadTask, responseCode: Int, blockCount: Int, responseHeaders: Map<String, List<String>>) =
        onConnectEnd(task, responseCode, blockCount, responseHeaders)
    // The speed calculator arrives from the engine's listener call; in OkDownload the
    // DownloadListener4WithSpeed that enqueue4WithSpeed builds creates and updates the calculators
    // itself.
    override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, speed: SpeedCalculator) =
        onInfoReadyWithSpeed(task, info, fromBreakpoint, speed)
    override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {
        onProgressBlock?.invoke(task, blockIndex, currentBlockOffset, blockSpeed)
    }
    override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) =
        onProgressWithSpeed(task, currentOffset, taskSpeed)
    override fun blockEnd(task: DownloadTask, blockIndex: Int, blockSpeed: SpeedCalculator) {
        onBlockEnd?.invoke(task, blockIndex, blockSpeed)
    }
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) =
        onTaskEnd(task, cause, realCause, taskSpeed)
})
