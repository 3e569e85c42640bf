/*
 * Loads download links for the view model's video id and turns them into the SD and HD quality
 * options. Links are extracted off the main thread, then logged and sent as an analytics event. If
 * neither quality was found and a pending URL is set, that URL becomes the SD source. Both options
 * are filled and posted. Two coroutines launched in the receiver scope then fetch each content
 * length and post again, in either order.
 */
package app.download.coroutines

import android.os.Bundle
import app.download.model.DownloadInfo
import app.extractor.extractUrls
import com.telrania.videodownloader.forfacebook.R
import com.telrania.videodownloader.viewmodels.DownloadInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class LoadVideoDataJob(private val viewModel: DownloadInfoViewModel) {

    suspend fun CoroutineScope.loadVideoData() {
        // extract the urls based on the video id
        val downloadInfoMap = withContext(Dispatchers.Default) {
            // Throws if videoId is null, so it must be set before this runs.
            viewModel.videoInfoLoader.extractUrls(viewModel.videoId!!)
        }

        // log the results
        viewModel.crashReporter.log("Found ${downloadInfoMap.keys} links for video id -> ${viewModel.videoId}")

        // send analytics event
        Bundle().apply {
            putString("uid", viewModel.preferences.getUniqueUserId())
            putString("vid", viewModel.videoId)
            putString("r", "${downloadInfoMap.keys}")
            putString("t", System.currentTimeMillis().toString())
            viewModel.analytics.logEvent("status_event", this)
        }

        // extract the download info objects
        var sdDownloadInfo = downloadInfoMap["sd"]
        // Only the sd and hd entries feed the options; any other keys reach just the log and the
        // analytics event.
        var hdDownloadInfo = downloadInfoMap["hd"]

        // fall back to the pending url when no links were found
        if (sdDownloadInfo == null && hdDownloadInfo == null && viewModel.pendingUrl != null) {
            // The fixed name is used when the URL does not parse or its last path segment gives no
            // name (none, empty, or starting with a dot).
            val pendingFileName = viewModel.pendingUrl!!.toHttpUrlOrNull()?.let { httpUrl ->
                httpUrl.pathSegments.lastOrNull()?.let {
                    // For a last segment such as clip.mp4 the name becomes clip; for .mp4 the
                    // substring is empty, and ifEmpty turns it into null.
                    val end = it.indexOf(".")
                    if (end >= 0) it.substring(0, end) else it
                }?.ifEmpty { null }
            } ?: "Facebook video - ${viewModel.videoId}"

            sdDownloadInfo = DownloadInfo(viewModel.pendingUrl!!, "", "sd", null, fileName = pendingFileName)
        }

        viewModel.sdQualityOption.also {
            it.url = sdDownloadInfo?.url ?: ""
            it.fileName = "${sdDownloadInfo?.fileName}_sd.mp4"
            it.titleFileName = sdDownloadInfo?.title
            // A missing source disables the option and sets a not-found text; when a source
            // exists, the current text is left as it is.
            it.enabled = sdDownloadInfo != null
            if (sdDownloadInfo == null) {
                it.text = R.string.text_sd_video_not_found
            }
        }

        viewModel.hdQualityOption.also {
            it.url = hdDownloadInfo?.url ?: ""
            it.fileName = "${hdDownloadInfo?.fileName}_hd.mp4"
            it.titleFileName = hdDownloadInfo?.title
            it.enabled = hdDownloadInfo != null
            if (hdDownloadInfo == null) {
                it.text = R.string.text_hd_video_not_found
            }
        }
        viewModel.postQualityOptions()

        // start async jobs for file size extraction
        launch {
            val option = viewModel.sdQualityOption
            // Runs alongside the HD lookup below; progress is cleared only after the size call
            // returns, and each job reposts both options.
            option.size = viewModel.videoInfoLoader.getContentLength(sdDownloadInfo)
            option.progress = false
            viewModel.postQualityOptions()
        }

        launch {
            val option = viewModel.hdQualityOption
            option.size = viewModel.videoInfoLoader.getContentLength(hdDownloadInfo)
            option.progress = false
            viewModel.postQualityOptions()
        }
    }

}
