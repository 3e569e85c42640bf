package com.telrania.videodownloader.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.download.coroutines.LoadVideoDataJob
import app.download.repository.DownloadInfoDao
import app.event.SwitchTabEvent
import app.download.model.DownloadInfoItem
import app.download.model.DownloadItem
import app.extractor.FacebookLinkExtractor
import app.extractor.PageFetcher
import app.extractor.UserPrefs
import app.extractor.html.DecoderConfig
import app.download.repository.findByVideoAndQuality
import app.download.repository.updateAll
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telrania.videodownloader.forfacebook.R
import com.telrania.videodownloader.work.DownloadWorker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * A [ViewModel] to initialize the download task
 * Regardless if video quality already existed in database, we will initiate download task in here.
 * **/
class DownloadInfoViewModel(
    mPref: UserPrefs,
    private val workManager: WorkManager,
    private val httpAsync: PageFetcher,
    private val htmlUtils: DecoderConfig,
    val crashReporter: FirebaseCrashlytics,
    val analytics: FirebaseAnalytics,
    private val mDownloadItemRepository: DownloadInfoDao
) : ViewModel() {

    val videoInfoLoader = FacebookLinkExtractor(
        httpAsync = httpAsync, htmlUtils = htmlUtils
    )

    val preferences: UserPrefs

    /**
     * Both options start visible and enabled with contentLength -1L. init publishes these starting
     * values to the LiveData below.
     */
    var hdQualityOption = DownloadInfoItem(
        isVisible = true,
        contentLength = -1L,
        videoDefEnabled = true,
        title = R.string.text_hd_video
    )
    var sdQualityOption = DownloadInfoItem(
        isVisible = true,
        contentLength = -1L,
        videoDefEnabled = true,
        title = R.string.text_sd_video
    )

    val hdQualityLiveData: MutableLiveData<DownloadInfoItem?> = MutableLiveData()
    val sdQualityLiveData: MutableLiveData<DownloadInfoItem?> = MutableLiveData()

    private var videoDataJob: Job? = null

    var pendingUrl: String? = null
    var videoId: String? = null

    /**
     * Property initializers run before this block, so postQualityOptions sees both options already
     * built. setValue must run on the main thread, so this ViewModel has to be created there.
     */
    init {
        this.preferences = mPref
        postQualityOptions()
    }

    fun postQualityOptions() {
        hdQualityLiveData.setValue(this.hdQualityOption)
        sdQualityLiveData.setValue(this.sdQualityOption)
    }

    /**
     * A newly tapped video: the previous lookup is cancelled, both options go back to their starting
     * values (posted at once, so a press before the lookup ends finds no url) and the lookup for
     * videoId is launched.
     */
    fun loadVideoData() {
        videoDataJob?.cancel()
        hdQualityOption = DownloadInfoItem(isVisible = true, contentLength = -1L, videoDefEnabled = true, title = R.string.text_hd_video)
        sdQualityOption = DownloadInfoItem(isVisible = true, contentLength = -1L, videoDefEnabled = true, title = R.string.text_sd_video)
        postQualityOptions()
        videoDataJob = viewModelScope.launch { with(LoadVideoDataJob(this@DownloadInfoViewModel)) { loadVideoData() } }
    }

    /**
     * videoId must be set before this is called, or the !! inside the coroutine throws. A stored
     * row for the same videoId and quality is reused and keeps its downloadId.
     */
    fun startDownload(quality: Int, url: String, fileName: String, title: String?) {
        viewModelScope.launch {
            var downloadId: Long
            val downloadItem = mDownloadItemRepository.findByVideoAndQuality(
                videoId = videoId!!,
                quality = quality
            )
            // A reused row must already carry a downloadId, or the !! below throws.
            if (downloadItem != null) {
                //Pre-existing download path
                downloadId = downloadItem.downloadId!!
                //Update the url link and the update time
                downloadItem.url = url
                downloadItem.updateTime = System.currentTimeMillis()

                //Save the updated item
                mDownloadItemRepository.updateAll(downloadItem)
            } else {
                //Debug message, result unused
                arrayOf("Saving video to - ${preferences.resolveDownloadDir()}").joinToString(" ")

                //Initiate a new item
                downloadId = mDownloadItemRepository.insertItemSuspend(
                    DownloadItem(
                        url = url,
                        videoId = videoId!!,
                        videoQuality = quality,
                        destDirectory = preferences.resolveDownloadDir(),
                        fileName = fileName,
                        title = title
                    )
                )
            }

            //Create a map of parameters for our DownloadWorker
            val param =
                hashMapOf(
                    "work-video-id" to videoId!!,
                    "work-video-quality" to quality,
                    "work-download-id" to downloadId,
                    "work-download-name" to fileName,
                    "work-download-url" to url,
                    "work-video-title" to title
                )

            //Create a OneTimeWorkRequest with DownloadWorker
            val data = Data.Builder().putAll(param).build()
            // LINEAR backoff grows the retry delay by 10 s per attempt: 10 s, 20 s, 30 s. The
            // unique name below is videoId followed by quality, so "abc" and 1 give "abc1". Under
            // KEEP, this request is dropped while work of that name is pending or running, so a
            // refreshed url does not reach that worker.
            val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                .setInputData(data)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10L,
                    TimeUnit.SECONDS
                )
                .build()

            //Queue up the work
            workManager.enqueueUniqueWork(
                videoId + quality,
                ExistingWorkPolicy.KEEP,
                listOf(request)
            )

            //Notify listeners via EventBus
            // This is posted even when KEEP dropped the request, because the result of
            // enqueueUniqueWork is not checked.
            EventBus.getDefault().post(SwitchTabEvent())
        }
    }
}
