/*
 * Removes the given download item by handing it to the repository's deleteAll on the list view
 * model.
 */
package app.download.coroutines

import app.download.model.DownloadItem
import app.download.repository.deleteAll
import com.telrania.videodownloader.viewmodels.DownloadListViewModel

class DeleteItemJob(
    private val viewModel: DownloadListViewModel,
    private val item: DownloadItem
) {

    suspend fun execute() {
        viewModel.downloadRepository.deleteAll(item)
    }

}
