/*
 * Restarts a download that is already stored. The item is saved again with its status reset to 1,
 * and then a DownloadWorker is queued with the item's fields as input. The work has a unique name
 * built from the video id and quality, so this view model and any other code that uses the same
 * name share one queue slot for each video and quality.
 */
package com.telrania.videodownloader.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.download.repository.DownloadInfoDao
import app.download.model.DownloadItem
import app.download.model.copy
import app.download.repository.updateAll
import com.telrania.videodownloader.work.DownloadWorker
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class DownloadListViewModel(
    mWorkManager: WorkManager,
    mDownloadItemRepository: DownloadInfoDao
) : ViewModel() {

    val workManager: WorkManager

    val downloadRepository: DownloadInfoDao


    init {
        this.workManager = mWorkManager
        this.downloadRepository = mDownloadItemRepository
    }

    fun restartDownload(downloadItem: DownloadItem) {
        //Debug message, result unused
        arrayOf("Restarting download").joinToString(" ")
        // The reset status is saved before the work is queued, inside the same coroutine.
        viewModelScope.launch {
            //Reset the download status
            val newDownloadItem =
                downloadItem.copy(downloadStatus = 1)

            //Save the new download item to the database
            downloadRepository.updateAll(newDownloadItem)

            //Create a new work request and queue it to workManager
            val param = hashMapOf(
                "work-video-id" to downloadItem.videoId,
                "work-video-quality" to downloadItem.videoQuality,
                "work-download-name" to downloadItem.fileName,
                "work-download-url" to downloadItem.url,
                "work-video-title" to downloadItem.title
            )


            //Create a new one time work request to enqueue to work request queue
            val data = Data.Builder().putAll(param).build()
            // LINEAR backoff makes each retry wait 10 seconds longer than the one before: 10, 20,
            // 30 seconds and so on.
            val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10L,
                    TimeUnit.SECONDS
                )
                .setInputData(data)
                .build()

            // The name is the video id followed by the quality, so "abc" with 720 gives "abc720".
            // Under KEEP, unfinished work with that name keeps running and this request is
            // dropped, but the status reset has already been saved.
            workManager.enqueueUniqueWork(
                downloadItem.videoId + downloadItem.videoQuality,
                ExistingWorkPolicy.KEEP,
                listOf(request)
            )
        }
    }
}
