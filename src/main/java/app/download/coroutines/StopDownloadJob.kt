/*
 * Stops a download by saving a copy of its item with status 3 and an empty strData3, then
 * cancelling the unique work named by video id plus quality.
 */
package app.download.coroutines

import app.download.model.DownloadItem
import app.download.model.copy
import app.download.repository.updateAll
import com.telrania.videodownloader.viewmodels.DownloadListViewModel

class StopDownloadJob(
    private val viewModel: DownloadListViewModel,
    private val item: DownloadItem
) {

    suspend fun execute() {
        viewModel.downloadRepository.updateAll(
            item.copy(downloadStatus = 3, strData3 = "")
        )
        viewModel.workManager.cancelUniqueWork(item.videoId + item.videoQuality)
    }

}
