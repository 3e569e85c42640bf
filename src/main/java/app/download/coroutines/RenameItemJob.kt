/*
 * Renames a downloaded file on the IO dispatcher. Only if the rename succeeds does it store a copy
 * of the item carrying the new name through the repository.
 */
package app.download.coroutines

import app.download.model.DownloadItem
import app.download.model.DownloadTarget
import app.download.model.copy
import app.download.repository.updateAll
import com.telrania.videodownloader.viewmodels.DownloadListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class RenameItemJob(
    private val viewModel: DownloadListViewModel,
    private val target: DownloadTarget,
    private val newName: String,
    private val item: DownloadItem
) {

    suspend fun execute() {
        withContext(Dispatchers.IO) {
            val renamed = if (!target.isContentUri) {
                File(target.basePath, target.fileName).renameTo(File(target.basePath, newName))
            } else {
                // For a content URI, a null resolved file counts as failure, and the target's own
                // fileName changes only after a successful rename.
                val renamed = target.resolveFile()?.renameTo(newName) ?: false
                if (renamed) {
                    target.fileName = newName
                    true
                } else false
            }

            if (renamed) {
                viewModel.downloadRepository.updateAll(item.copy().also { it.fileName = newName })
            }
        }
    }

}
