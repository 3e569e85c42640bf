/*
 * Downloads one video for WorkManager and keeps its DownloadItem row in step with progress,
 * retrying failed passes both in-process and through WorkManager. doWork finds or creates the row
 * from the input data and resolves the destination URI. It then runs up to MAX_RETRIES passes;
 * each pass builds an OkDownload task and enqueues it with callbacks that write progress and the
 * final status into the shared item. Meanwhile the worker thread polls lastStatus until the end
 * callback publishes it, and cancels the task if progress stalls. Status 5 (failed) starts another
 * pass, preceded by a link refresh when the cause mentions 403. A final outcome is reported to
 * analytics and, when a remote flag allows it, sent as an upstream message.
 */
package com.telrania.videodownloader.work

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.download.repository.DownloadInfoDao
import app.extractor.NetworkUtils
import app.extractor.DownloadStats
import app.extractor.FacebookLinkExtractor
import app.extractor.RefreshLinkJob
import app.extractor.PageFetcher
import app.extractor.UserPrefs
import app.extractor.html.DecoderConfig
import app.extractor.DebugPrintKt.printAll
import app.download.model.DownloadItem
import app.download.model.DownloadTarget
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.kotlin.enqueue4WithSpeed
import com.telrania.videodownloader.forfacebook.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import java.util.Random
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * The constructor takes dependencies beyond Context and WorkerParameters, so WorkManager's default
 * reflective factory cannot build it and a WorkerFactory must supply them.
 */
class DownloadWorker(
    private val mContext: Context, workParams: WorkerParameters,
    private val httpAsync: PageFetcher,
    private val htmlUtils: DecoderConfig,
    private val mFirebaseRemoteConfig: FirebaseRemoteConfig,
    private val mFirebaseAnalytics: FirebaseAnalytics,
    private val mNetworkUtils: NetworkUtils,
    private val mPref: UserPrefs,
    private val mDownloadItemRepository: DownloadInfoDao
) : Worker(mContext, workParams) {
    /**
     * Caps consecutive failed passes, because retryCount is reset to 0 whenever a pass makes byte
     * progress.
     */
    private val MAX_RETRIES = 5
    /**
     * Holds the time of the last debounced progress write and is shared by all passes. It starts
     * at construction, so progress within the first 500 ms is not written.
     */
    private val lastProgressUpdate = AtomicLong(System.currentTimeMillis())
    override fun doWork(): Result {
        var itemUrl = inputData.getString("work-download-url")
        val videoId = inputData.getString("work-video-id")
        // The value is read from the raw map with a safe cast, so a missing value or one of
        // another type becomes -1.
        val quality = inputData.keyValueMap["work-video-quality"] as? Int ?: -1
        // A missing name fails the work at once and shows the unrecoverable-error toast.
        val downloadName = inputData.getString("work-download-name")
            ?: return handleInitialFailure()
        // The safe cast needs a boxed Long: an id stored as the Int 7 yields -1 and falls into the
        // lookup below.
        var downloadId = inputData.keyValueMap["work-download-id"] as? Long ?: -1L
        if (itemUrl == null || videoId == null) return handleInitialFailure()
        val title = inputData.getString("work-video-title") ?: downloadName
        // A negative id means the caller has no row yet, so one is reused by video and quality
        // before a new one is inserted, avoiding duplicate rows.
        if (downloadId < 0) {
            // Find out if corresponding download item exists
            val existingItem = runBlocking {
                mDownloadItemRepository.findByVideoAndQuality(videoId, quality)
            }
            if (existingItem != null) {
                // Throws if the matching row has no id.
                downloadId = existingItem.downloadId!!
                // Stores the newly supplied URL on the reused row.
                existingItem.setUrl(itemUrl)
                mDownloadItemRepository.updateAllNow(existingItem)
            } else {
                arrayOf<Any?>("Saving video to - ${mPref.resolveDownloadDir()}").joinToString(" ")
                val destinationDirectory = mPref.resolveDownloadDir()
                val dstNode = DownloadTarget(mContext, destinationDirectory, downloadName, false)
                // Avoids overwriting an existing file by prefixing the current millis, e.g.
                // "clip.mp4" becomes "12345_clip.mp4".
                val checkedName = if (dstNode.exists()) {
                    "${System.currentTimeMillis()}_${downloadName}"
                } else downloadName
                val tempItem = DownloadItem(
                    url = itemUrl, videoId = videoId, videoQuality = quality,
                    destDirectory = mPref.resolveDownloadDir(), fileName = checkedName, title = title
                )
                // The returned id is what the row is read back by below.
                downloadId = mDownloadItemRepository.insertItem(tempItem)
            }
        }
        // Every later step works on this stored copy. A missing row fails with the toast.
        val item = mDownloadItemRepository.findById(downloadId) ?: return handleInitialFailure()


        val destination = DownloadTarget(mContext, item.destDirectory, item.fileName, true)
        val destinationUri = destination.getUri()
        // Without a URI the item is marked failed with a read-error text and the work fails for
        // good, without in-process retries.
        if (destinationUri == null) {
            item.downloadStatus = 5
            item.errStatus = mContext.getString(R.string.error_file_read)
            mDownloadItemRepository.updateAllNow(item)
            return Result.failure()
        }
        // The URI is written only when it changed, saving a database write on reruns.
        if (item.fileUri == null || item.fileUri!! != destinationUri.toString()) {
            item.fileUri = destinationUri.toString()
            mDownloadItemRepository.updateAllNow(item)
        }

        // A value of -1 means no progress has been seen since the pass started or ended. The stall
        // check runs only when it is positive.
        val timeOfLastProgress = AtomicLong(-1)

        while (retryCount.get() < MAX_RETRIES) {
            printAll("Download status - ${item.downloadStatus}, cause - ${item.realCause}")
            // On the first pass this checks the status saved by an earlier run. A 403 suggests the
            // stored link has expired, so a fresh one is fetched; a null result keeps the old URL.
            if (item.downloadStatus == 5 && item.realCause != null && item.realCause!!.contains(
                    "403"
                )
            ) {
                // Reload itemUrl since current itemUrl may be expired
                val linkExtractor = FacebookLinkExtractor(httpAsync, htmlUtils = htmlUtils)
                val url = runBlocking {
                    RefreshLinkJob(linkExtractor, item.videoId, item.videoQuality, item.totalSize).execute()
                }
                if (url != null) {
                    item.setUrl(url)
                    mDownloadItemRepository.updateAllNow(item)
                }
            }
            // A value of -1 marks a pass in flight. The end callback overwrites it, which releases
            // the wait loop below.
            lastStatus.set(-1)
            val builder = DownloadTask.Builder(item.url, destinationUri)
            // Five connections, progress callbacks at most every 20 ms, and an already finished
            // file ends as COMPLETED. Callbacks run off the UI thread, so every callback writes to
            // the database directly.
            builder.connectionCount = 5
            builder.minIntervalMillisCallbackProcess = 20
            builder.passIfAlreadyCompleted = true
            builder.autoCallbackToUIThread = false
            builder.isFilenameFromResponse = false
            // Building is serialised with any other code that locks on mPref.
            val task = synchronized(mPref) {
                builder.build()
            }
            printAll("DEBUG2 - Retrying - ${task.id}")
            // Start callback: it cancels if the worker was stopped, otherwise it marks the item
            // running (2) and clears old errors. The speed text is cleared only while retryCount
            // is 0.
            task.enqueue4WithSpeed({
                if (isStopped) {
                    task.cancel()
                } else {
                    if (retryCount.get() <= 0) {
                        item.speedStr = ""
                    }
                    item.errStatus = ""
                    item.realCause = ""
                    item.downloadStatus = 2
                    mDownloadItemRepository.updateAllNow(item)
                }
            }, null, { task, code, blockCount, responseHeaderFields ->
                arrayOf<Any?>("DEBUG2 - $code, $blockCount").joinToString(" ")
            }, { _, info, _, _ ->
                if (isStopped) {
                    task.cancel()
                } else {
                    // A total size already stored wins over the one reported when the connection
                    // ends.
                    if (item.totalSize <= 0) {
                        item.totalSize = info.totalLength
                    }
                    info.filenameHolder.filename?.let { item.setFileName(it) }
                    mDownloadItemRepository.updateAllNow(item)
                }
            }, null, { ptask, currentOffset, taskSpeed ->
                item.speedStr = taskSpeed.speed()
                timeOfLastProgress.set(System.currentTimeMillis())
                ptask.info?.let {
                    if (it.totalLength > 0) {
                        item.progress = (currentOffset.toDouble() / it.totalLength * 1000).toInt()
                    }
                }
                // Any new bytes reset the retry budget, so only passes that make no progress use
                // it up.
                if (item.completedSize != currentOffset) {
                    retryCount.set(0)
                }
                item.completedSize = currentOffset
                // Debounce DB writes of progress
                val now = System.currentTimeMillis()
                // Writes are issued at most every 500 ms and launched on the IO scope so the
                // download thread is not blocked.
                if (now - lastProgressUpdate.get() > 500) {
                    scope.launch {
                        mDownloadItemRepository.updateAllNow(item)
                    }
                    lastProgressUpdate.set(now)
                }
                if (isStopped) {
                    task.cancel()
                }
            }, null) { _, cause, realCause, _ ->
                printAll(
                    "DEBUG2 - Task ended ${task.id} - $cause, $realCause"
                )
                printAll("Task info - ${task.info?.filenameHolder?.filename}, ${task.info?.totalLength}")
                // End callback. It first copies the final file name and total length from the task
                // info; the total is replaced only if one was known and it differs.
                task.info?.let {
                    val fileName = it.filenameHolder.filename
                    if (fileName != null && item.fileName != fileName) {
                        item.setFileName(fileName)
                    }
                    if (item.totalSize > 0 && item.totalSize != it.totalLength) {
                        item.totalSize = it.totalLength
                    }
                }
                // A COMPLETED end forces the counters to full, e.g. completedSize 990 of 1000
                // becomes 1000 with progress 1000.
                if (cause === EndCause.COMPLETED) {
                    if (item.completedSize != item.totalSize) {
                        item.completedSize = item.totalSize
                        item.progress = 1000
                        printAll("Completed but length not set")
                    }
                }
                // Status 5 is the failure state that drives both retry loops.
                item.downloadStatus = when (cause) {
                    EndCause.COMPLETED -> 4
                    EndCause.ERROR -> 5
                    EndCause.CANCELED -> 3
                    // Any other cause keeps the status that was already set.
                    EndCause.FILE_BUSY, EndCause.SAME_TASK_BUSY, EndCause.PRE_ALLOCATE_FAILED -> 5
                    else -> item.downloadStatus
                }
                // This disables the stall check until the next pass reports progress.
                timeOfLastProgress.set(-1)
                if (cause == EndCause.CANCELED && cancelRequested.get()) {
                    // A cancel requested by the stall check counts as a failure
                    item.downloadStatus = 5
                    // The flag is cleared so that a later cancel not made by the stall check stays
                    // canceled (3).
                    cancelRequested.set(false)
                }
                // Another registered task has the same id. It is cancelled in the dispatcher
                // through a mock task compared by id, and the dispatcher then processes its queued
                // calls.
                if (cause == EndCause.SAME_TASK_BUSY) {
                    printAll("DEBUG2 - SAME_TASK_BUSY ${task.id} -> Canceling stall Ids")
                    val stallId = task.id
                    task.cancel()
                    val dispatcher = OkDownload.with().downloadDispatcher
                    dispatcher.skipProceedCallCount.incrementAndGet()
                    dispatcher.cancelLocked(DownloadTask.mockTaskForCompare(stallId))
                    dispatcher.skipProceedCallCount.decrementAndGet()
                    dispatcher.processCalls()
                }
                // A non-failed end with all bytes present counts as completed, e.g. a CANCELED (3)
                // end at 1000 of 1000 becomes 4.
                if (item.downloadStatus != 5 && item.totalSize > 0 && item.totalSize == item.completedSize) {
                    item.downloadStatus = 4
                }
                item.speedStr = ""
                // The cause picks the user-facing text. The raw message is kept so the next pass
                // can look for 403.
                if (item.downloadStatus == 5) {
                    item.errStatus = when (cause) {
                        EndCause.FILE_BUSY, EndCause.SAME_TASK_BUSY -> {
                            mContext.getString(R.string.error_file_busy)
                        }
                        EndCause.PRE_ALLOCATE_FAILED -> {
                            mContext.getString(R.string.error_alloc_failed)
                        }
                        else -> {
                            mContext.getString(R.string.error_generic)
                        }
                    }
                    item.realCause = realCause?.message
                }
                // Only final outcomes are saved and reported: any non-failure, or a failure on the
                // last allowed pass. With retryCount 4 the report is sent, then the loop raises it
                // to 5 and exits.
                if (retryCount.get() >= MAX_RETRIES - 1 || item.downloadStatus != 5) {
                    mDownloadItemRepository.updateAllNow(item)
                    // The analytics bundle is logged, then flattened to strings and extended with
                    // sizes, the row count, paths, ids and the title.
                    val dataBundle: Bundle = DownloadStats.buildStatsBundle(mContext, mNetworkUtils, item)
                    mFirebaseAnalytics.logEvent("download_event", dataBundle)
                    val dataStr = dataBundle.keySet()
                        .associateWith { k -> dataBundle.get(k)?.toString() ?: "" }.toMutableMap()
                    dataStr["ts"] = item.totalSize.toString()
                    dataStr["cs"] = item.completedSize.toString()
                    // Runs a synchronous count query on the callback thread.
                    dataStr["dic"] = mDownloadItemRepository.getCount().toString()
                    dataStr["dst"] = item.destDirectory
                    dataStr["uid"] = mPref.getUniqueUserId()
                    dataStr["gid"] = item.downloadId.toString()
                    dataStr["tit"] = item.title.toString()
                    dataStr["fp"] = item.fileUri.toString()
                    with("download_event") {
                        dataStr["evt"] = this
                    }
                    // Boolean remote config value: fetched value first, then the defaults
                    val configHandler = mFirebaseRemoteConfig.getHandler
                    // A missing cache or key gives null, which falls through to the defaults.
                    // Listeners are notified only when the activated value parses as a Boolean.
                    val activeValue = ConfigGetParameterHandler.getConfigsFromCache(configHandler.activatedConfigsCache)?.let {
                        try {
                            it.configsJson.getString("fcm_download_event_enabled")
                        } catch (e: JSONException) {
                            null
                        }
                    }
                    val fcmEnabled = if (activeValue != null && ConfigGetParameterHandler.TRUE_REGEX.matcher(activeValue).matches()) {
                        configHandler.callListeners("fcm_download_event_enabled", ConfigGetParameterHandler.getConfigsFromCache(configHandler.activatedConfigsCache))
                        true
                    } else if (activeValue != null && ConfigGetParameterHandler.FALSE_REGEX.matcher(activeValue).matches()) {
                        configHandler.callListeners("fcm_download_event_enabled", ConfigGetParameterHandler.getConfigsFromCache(configHandler.activatedConfigsCache))
                        false
                    } else {
                        val defaultValue = ConfigGetParameterHandler.getConfigsFromCache(configHandler.defaultConfigsCache)?.let {
                            try {
                                it.configsJson.getString("fcm_download_event_enabled")
                            } catch (e: JSONException) {
                                null
                            }
                        }
                        if (defaultValue != null && ConfigGetParameterHandler.TRUE_REGEX.matcher(defaultValue).matches()) {
                            true
                        } else {
                            // A default that is neither true nor false yields false.
                            if (defaultValue == null || !ConfigGetParameterHandler.FALSE_REGEX.matcher(defaultValue).matches()) {
                                String.format(
                                    "No value of type '%s' exists for parameter key '%s'.",
                                    "Boolean", "fcm_download_event_enabled"
                                )
                            }
                            false
                        }
                    }
                    // When enabled, the data is sent as an upstream message: an ordered broadcast
                    // to Google Play services with a time-to-live of 0.
                    if (fcmEnabled) {
                        arrayOf<Any?>("FIRE__DATA", dataStr.toString()).joinToString(" ")
                        val fcm = FirebaseMessaging.getInstance()
                        // The message id has the form "m-<random int>-<UUID>".
                        val msgId = "m-" + Random().nextInt() + "-" + UUID.randomUUID().toString()
                        val msg = Bundle()
                        val to = "YOUR_SENDER_ID@gcm.googleapis.com"
                        if (TextUtils.isEmpty(to)) {
                            throw IllegalArgumentException("Invalid to: $to")
                        } else {
                            msg.putString("google.to", to)
                            msg.putString("google.ttl", 0.toString())
                            msg.putString("google.message_id", msgId)
                            val bundleData = Bundle()
                            for ((k, v) in dataStr) {
                                bundleData.putString(k, v)
                            }
                            // The google.* keys are added after the data, so they replace any data
                            // keys of the same name.
                            bundleData.putAll(msg)
                            msg.remove("from")
                            if (TextUtils.isEmpty(bundleData.getString("google.to"))) {
                                throw IllegalArgumentException("Missing 'to'")
                            } else {
                                val intent = Intent("com.google.android.gcm.intent.SEND")
                                val appIntent = Intent()

                                appIntent.setPackage("com.google.example.invalidpackage")
                                intent.putExtra("app", PendingIntent.getBroadcast(fcm.context, 0, appIntent, 0))
                                intent.setPackage("com.google.android.gms")
                                intent.putExtras(bundleData)
                                fcm.context.sendOrderedBroadcast(
                                    intent,
                                    "com.google.android.gtalkservice.permission.GTALK_SERVICE"
                                )
                            }
                        }
                    }
                }
                // Publishing the status must come last: it releases the waiting worker thread,
                // which then reads item.
                lastStatus.set(item.downloadStatus)
            }
            // Polls every 100 ms. If progress was seen at t=1000 and the check runs at t=1450,
            // over 400 ms have passed, so the task is cancelled and cancelRequested makes the end
            // callback record a failure.
            while (lastStatus.get() < 0) {
                // Cancel the task once its progress has stalled
                if (timeOfLastProgress.get() > 0 && System.currentTimeMillis() - timeOfLastProgress.get() > 400) {
                    cancelRequested.set(true)
                    timeOfLastProgress.set(-1)
                    task.cancel()
                }
                Thread.sleep(100)
            }
            // A failed pass with budget left starts another pass. Any other outcome ends the loop.
            if (lastStatus.get() == 5 && retryCount.get() < MAX_RETRIES) {
                arrayOf<Any?>("Failed with cause - ${item.realCause}. Retrying... ${retryCount.get()}")
                    .joinToString(" ")
                retryCount.incrementAndGet()
            } else {
                break
            }
        }
        // A failed item is retried after WorkManager runs 0 to 2 and fails for good on the fourth
        // (attempt 3). Status 6 marks a failed item as waiting for the next scheduled run.
        if (runAttemptCount < 3 || item.downloadStatus != 5) {
            // A failure with runs left is marked 6 with the attempt number and handed back to
            // WorkManager for another run. Every non-failed status counts as success.
            return if (item.downloadStatus == 5) {
                item.errStatus = "Download error. Retrying($runAttemptCount) ..."
                item.downloadStatus = 6
                mDownloadItemRepository.updateAllNow(item)
                Result.retry()
            } else {
                Result.success()
            }
        } else {
            // The row keeps status 5 and its error text.
            return Result.failure()
        }
    }

    /**
     * Fails without touching the database, since it is called when the input or the row is
     * missing.
     */
    fun handleInitialFailure(): Result {
        // The worker thread has no looper, so the toast is shown from the main one.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(mContext, R.string.text_unrecoverable_error, Toast.LENGTH_SHORT).show()
        }
        return Result.failure()
    }

    /**
     * Written by the end callback on OkDownload's thread and read by the worker thread, hence
     * atomic.
     */
    private var lastStatus = AtomicInteger(-1)
    /**
     * SupervisorJob keeps one failing progress write from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Shared with the progress callback, which resets it to 0.
     */
    private val retryCount = AtomicInteger(0)

    /**
     * Set only by the stall check, so the end callback can tell a stall cancel from a stop.
     */
    private val cancelRequested = AtomicBoolean(false)
}
