/*
 * Shows the download items in a paged list with an empty-state view, and handles the row actions
 * that the list adapter reports through VideoActionListener. onCreateView must build the binding
 * before onViewCreated wires the adapter and the paged LiveData to it. Rename, stop and delete run
 * job objects on the view model's scope, and some play actions ask the view model to restart a
 * download. Open, share and copy actions pass URIs or text to other apps through intents and the
 * clipboard. Rename and delete go through dialogs whose button listeners call back into local
 * callback objects.
 */
package app.browser.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.telrania.videodownloader.forfacebook.R
import com.telrania.videodownloader.ui.widget.EmptyRecyclerView
import com.telrania.videodownloader.viewmodels.DownloadListViewModel
import app.binding.RecyclerBinding
import app.browser.tabs.DownloadListAdapter
import app.callbacks.BoolCallback
import app.callbacks.RenameCallback
import app.callbacks.VideoActionListener
import app.download.coroutines.DeleteItemJob
import app.download.coroutines.RenameItemJob
import app.download.coroutines.StopDownloadJob
import app.download.model.DownloadItem
import app.download.model.DownloadTarget
import app.extractor.ClipboardUtils
import app.extractor.CancelClickListener
import app.extractor.DismissClickListener
import app.extractor.RenameClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ConfirmClickListener
import java.io.File
import java.util.Locale

/**
 * Serves as the listener given to DownloadListAdapter in onViewCreated, so each row action lands
 * in one of the overrides below.
 */
class DownloadListFragment : BaseFragment(), VideoActionListener {

    /**
     * Jobs launched on this view model's viewModelScope are cancelled only when the view model is
     * cleared, not when the fragment's view is destroyed.
     */
    private val viewModel by viewModels<DownloadListViewModel>()
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : RecyclerBinding
    private lateinit var adapter : DownloadListAdapter
    /**
     * Code given to the OK button's ConfirmClickListener in onDelete, while the with-file button
     * passes 1, so this value is all that tells the two buttons apart.
     */
    private val DEFAULT_CODE = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_download_list, container, false)
        // Records which lookup failed so the exception can name it: it starts as the list id and
        // moves to no_video_layout once the list is found.
        var missingId = R.id.downloadList
        val downloadList: EmptyRecyclerView? = root.findViewById(R.id.downloadList)
        if (downloadList != null) {
            missingId = R.id.no_video_layout
            val noVideoLayout: LinearLayout? = root.findViewById(R.id.no_video_layout)
            if (noVideoLayout != null) {
                // The layout's root view must be a FrameLayout, or this cast throws
                // ClassCastException.
                binding = RecyclerBinding(root as FrameLayout, downloadList, noVideoLayout)
                return binding.root
            }
        }
        // Reached only when one of the two required views was not found.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onRename(item: DownloadItem) {
        val callback = object : RenameCallback {
            // Runs only after the dialog confirms. It builds the target at that moment with
            // requireContext, which throws if the fragment has been detached by then.
            override fun onRenamed(oldName: String, newName: String) {
                val target = DownloadTarget(requireContext(), item)
                viewModel.viewModelScope.launch { RenameItemJob(viewModel, target, newName, item).execute() }
            }

        }
        val context = requireContext()
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(context)
        builder.setTitle(R.string.text_rename_download)

        // Inflated without a parent, and its root is later cast to FrameLayout, so the rename
        // layout's root must be a FrameLayout.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.file_rename_layout, null, false)
        val editText: TextInputEditText = dialogView.findViewById(R.id.rename_input)
            ?: throw NullPointerException(
                "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.rename_input)
            )
        editText.setText(item.fileName)

        builder.setView(dialogView as FrameLayout)
        builder.setPositiveButton(
            R.string.button_ok,
            RenameClickListener(editText, context, item ,callback)
        )
        builder.setNegativeButton(R.string.button_cancel, DismissClickListener.instance)
        builder.show()
    }

    override fun onCopyPageUrl(item: DownloadItem) {
        // Copies a page URL built from the item's videoId rather than the media URL. The activity
        // cast throws if the fragment is detached.
        ClipboardUtils.copyText(activity as Context, "Url", "https://www.facebook.com/video.php?v=${item.videoId}")
    }

    override fun onPlay(item: DownloadItem) {
        arrayOf("Item clicked - $item").joinToString(" ")
        // Statuses 1, 3 and 5 restart the download, 2 and 6 stop it or restart it, 4 opens the
        // finished file, and any other value does nothing.
        when (item.downloadStatus) {
            1, 3, 5 -> viewModel.restartDownload(
                item
            )
            2, 6 -> {
                arrayOf("Stopping download").joinToString(" ")
                // The unique work name is videoId followed by videoQuality, so id abc with quality
                // 720 looks up abc720. get() blocks the calling thread until WorkManager answers.
                val workInfoList = viewModel.workManager.getWorkInfosForUniqueWork(item.videoId+item.videoQuality).get()
                // all() is true for an empty list, so when no work is recorded under that name the
                // item is restarted instead of stopped.
                val isAllWorkCompleted = workInfoList.all { it.state == WorkInfo.State.CANCELLED || it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.SUCCEEDED }
                if (isAllWorkCompleted){
                    viewModel.restartDownload(item)
                } else {
                    viewModel.viewModelScope.launch { StopDownloadJob(viewModel, item).execute() }
                }
            }
            4 -> {
                // open the downloaded file with an app for its mime type
                val fileName = item.fileName
                val map = MimeTypeMap.getSingleton()
                // The extension is taken after the last dot, cut at any query, % or slash, and
                // lower-cased. For example, clip.MP4?x=1 becomes clip.MP4 and then mp4, while a
                // name without a dot gives null.
                val ext: String? = if (fileName != null) {
                    val path = fileName.substringBefore("?")
                    if (path.lastIndexOf(".") != -1) {
                        path.substring(path.lastIndexOf(".") + 1).substringBefore("%").substringBefore("/")
                            .lowercase(Locale.getDefault())
                    } else {
                        null
                    }
                } else {
                    null
                }
                val mime = map.getMimeTypeFromExtension(ext) ?: "*/*"
                val uri = DownloadTarget(requireContext(), item.destDirectory, fileName, false).uri
                if (uri != null) {
                    arrayOf("FINAL URI - $uri").joinToString(" ")
                    // A missing viewer app shows a message; a null uri skips the attempt entirely.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, mime)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Lets the receiving app read a content uri it would otherwise have no
                        // permission for.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(intent)
                    } catch (activityNotFoundException: ActivityNotFoundException) {
                        Toast.makeText(activity as Context, R.string.text_open_failed, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCopyVideoUrl(item: DownloadItem) {
        // Copies the item's media url itself, unlike onCopyPageUrl.
        ClipboardUtils.copyText(activity as Context, "Url", item.url)
    }

    override fun onDelete(item: DownloadItem) {
        // The activity is captured so the dialog and the later IO coroutine both use it, not the
        // fragment.
        val context = requireActivity()
        val callback = object : BoolCallback {
            override fun onDeleteConfirmed(withFile: Boolean) {
                // The item's record is removed whichever button was pressed. The file deletion
                // below runs in its own IO scope, tied to no lifecycle, and its result is ignored.
                viewModel.viewModelScope.launch { DeleteItemJob(viewModel, item).execute() }
                arrayOf("Deleting item - $item").joinToString(" ")
                if (withFile){
                    CoroutineScope(Dispatchers.IO).launch {
                        val target = DownloadTarget(context ,item)
                        // Plain paths are deleted as basePath/fileName. Content uris go through
                        // resolveFile, and if that returns null nothing is deleted.
                        if (!target.isContentUri){
                            File(target.basePath, target.fileName).delete()
                        } else{
                            val file = target.resolveFile()
                            arrayOf("Delete Uri - ${file?.name}").joinToString(" ")
                            file?.delete()
                        }
                    }
                }
            }
        }
        val builder = MaterialAlertDialogBuilder(context)
        builder.setMessage(context.resources.getString(R.string.text_delete_confirm))
        builder.setPositiveButton(
            R.string.button_ok,
            ConfirmClickListener(DEFAULT_CODE, context,callback)
        )
        builder.setNegativeButton(R.string.button_cancel, CancelClickListener.instance)
        builder.setNeutralButton(
            R.string.button_with_file,
            ConfirmClickListener(1, context,callback)
        )
        builder.show()
    }

    override fun onShare(items: List<DownloadItem>) {
        // Returns before the loop because requireContext below would throw on a detached fragment.
        if (this.activity == null) {
            return
        }
        // If no item has status 4 with a uri, the list stays empty and the chooser is still shown.
        val uriList = ArrayList<Uri?>()
        for (item in items) {
            // only downloaded items have a file to share
            if (item.downloadStatus == 4){
                val target = DownloadTarget(requireContext(),item)
                val uri = target.uri
                if (uri != null) {
                    uriList.add(uri)
                }
            }
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        // This assignment replaces all flags, so the read grant has to be added after it, not
        // before.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.type = "*/*"
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.menu_share)))
        } catch (activityNotFoundException: ActivityNotFoundException) {
            Toast.makeText(activity as Context, R.string.text_send_failed, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = DownloadListAdapter(activity as Context,this)
        binding.recyclerView.adapter = adapter
        // When rows are inserted at position 0, the list scrolls back to the top so they are
        // visible. Inserts elsewhere keep the current scroll position.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        })
        binding.recyclerView.setEmptyView(binding.emptyView)
        val factory = viewModel.downloadRepository.getDataSourceFactory()
        // Loads 20 items per page, starts the next load 20 items before the loaded edge and loads
        // 60 items first, which is three pages. Placeholders stand in for rows not yet loaded, and
        // the maximum size means pages are never dropped.
        val config = PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(20)
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(60)
            .setMaxSize(Int.MAX_VALUE)
            .build()
        // Data source queries run on the architecture IO executor, not the main thread.
        val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
        LivePagedListBuilder(factory, config)
            .setFetchExecutor(ioExecutor)
            .build()
            .observe(viewLifecycleOwner
            ) { pagedList ->
                adapter.submitList(pagedList)
            }
    }

}
