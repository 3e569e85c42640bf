/*
 * Shows download entries from a paged list as card rows and refreshes them either fully or field
 * by field. The shared DiffCallback matches entries by downloadId and, when an entry changes,
 * packs the changed fields into a Bundle under string keys. The payload overload of
 * onBindViewHolder reads those same keys to set individual views, then also runs the full bind.
 * The full bind fills every view from the DownloadItem, picks the progress tint and overlay icon
 * from the status code, loads the thumbnail with Glide and attaches click listeners.
 * onCreateViewHolder builds the DownloadItemBinding by hand from the inflated layout and throws if
 * any expected view is absent.
 */
package app.browser.tabs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telrania.videodownloader.forfacebook.R

import java.text.DecimalFormat

import androidx.paging.PagedListAdapter

import app.binding.DownloadItemBinding
import app.callbacks.VideoActionListener
import app.download.model.DownloadItem
import app.extractor.DownloadStats

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import unnamed.DownloadItemClickListener

/**
 * mContext is kept for the adapter's whole lifetime and is used for Glide requests and for
 * resolving the colorPrimary tint.
 */
class DownloadListAdapter(
    val mContext: Context,
    @JvmField val listener: VideoActionListener
) : PagedListAdapter<DownloadItem, RecyclerView.ViewHolder>(ITEM_CALLBACK)
{

    companion object
    {
        // Created once in the companion so the same instance can be passed to the PagedListAdapter
        // constructor before any adapter property exists.
        val ITEM_CALLBACK = DiffCallback()
    }

    class DiffCallback : DiffUtil.ItemCallback<DownloadItem>()
    {
        /**
         * Identity is the downloadId alone, so a row keeps its position and change animation when
         * any other field of the download changes.
         */
        override fun areItemsTheSame(oldItem: DownloadItem, newItem: DownloadItem): Boolean
        {
            return oldItem.downloadId == newItem.downloadId
        }

        override fun areContentsTheSame(oldItem: DownloadItem, newItem: DownloadItem): Boolean
        {
            // Relies on DownloadItem's equals; when this returns false, DiffUtil asks
            // getChangePayload for a partial update.
            return oldItem == newItem
        }

        // Collects only the changed fields so the holder can update them in place
        override fun getChangePayload(oldItem: DownloadItem, newItem: DownloadItem): Any?
        {
            val diffBundle = Bundle()

            if (oldItem.fileName != newItem.fileName)
            {
                diffBundle.putString("filename", newItem.fileName)
            }

            if (oldItem.downloadStatus != newItem.downloadStatus)
            {
                diffBundle.putInt("download_status", newItem.downloadStatus)
            }

            // A change to either size resends both sizes plus progress and status, because the
            // download_progress branch of the payload bind reads total_size and completed_size
            // from the same Bundle. Example: completedSize going from 100 to 200 with totalSize
            // unchanged still writes all four keys.
            if (oldItem.totalSize != newItem.totalSize ||
                    oldItem.completedSize != newItem.completedSize)
            {
                diffBundle.putLong("total_size", newItem.totalSize)
                diffBundle.putLong("completed_size", newItem.completedSize)
                diffBundle.putInt("download_progress", newItem.progress)
                diffBundle.putInt("download_status", newItem.downloadStatus)
            }

            if (oldItem.speedStr != newItem.speedStr)
            {
                diffBundle.putString("speed", newItem.speedStr)
            }

            if (oldItem.errStatus != newItem.errStatus)
            {
                diffBundle.putString("error_status", newItem.errStatus)
            }

            // Returning null when none of the tracked fields changed (for instance when only
            // title, videoQuality or fileUri differ) makes RecyclerView report the change with no
            // payload, so the row gets a full bind.
            if (diffBundle.isEmpty)
            {
                return null
            }
            return diffBundle
        }
    }

    /**
     * Holds the binding built in onCreateViewHolder; it is the only holder type this adapter
     * creates, which is why both bind methods cast to it unconditionally.
     */
    inner class DownloadViewHolder(
        @JvmField val binding: DownloadItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val viewHolder = holder as DownloadViewHolder
        /**
         * getItem returns null for positions whose page has not been loaded yet; the row then
         * keeps whatever it showed before.
         */
        val item = getItem(position) ?: return

        viewHolder.binding.run {
            // The title is shown when set; fileName is used only when title is null.
            fileNameTextView.text = item.title ?: item.fileName
            itemProgressBar.progress = item.progress

            // A progress of exactly 1000 selects a single readable size built from completedSize;
            // any other value shows completed against total through DownloadStats.formatSizeRatio.
            val totalSizeTxt = if (item.progress == 1000)
            {
                val size = item.completedSize
                if (size < 0L)
                {
                    "-"
                } else if (size == 0L)
                {
                    "0"
                } else
                {
                    val units = arrayOf("B", "KB", "MB", "GB", "TB")
                    val sizeValue = size.toDouble()
                    // digitGroups is the largest power of 1024 not above the size. Example: 1536
                    // bytes gives log10(1536)/log10(1024) ≈ 1.06, truncated to 1, so 1536/1024 =
                    // 1.5 is formatted as "1.5 KB"; 5,000,000 gives 2 and "4.77 MB", since the
                    // pattern keeps at most two decimals.
                    val digitGroups = (Math.log10(sizeValue) / Math.log10(1024.0)).toInt()
                    DecimalFormat("#,##0.##").format(sizeValue / Math.pow(1024.0, digitGroups.toDouble())) +
                            " " + units[digitGroups]
                }
            } else
            {
                DownloadStats.formatSizeRatio(item.completedSize, item.totalSize)
            }
            fileSizeTextView.text = totalSizeTxt
            errorStatusText.text = item.errStatus
            speedStatus.text = item.speedStr

            // Statuses 5 and 4 each get a fixed tint and every other status gets colorPrimary; the
            // tint is set on every bind, so a recycled row never keeps the previous item's color.
            val statusColor = when (item.downloadStatus)
            {
                5 -> Color.parseColor("#d32f2f")
                4 -> Color.parseColor("#388e3c")
                else -> ContextCompat.getColor(mContext, R.color.colorPrimary)
            }
            itemProgressBar.setSupportProgressTintList(ColorStateList.valueOf(statusColor))

            // The HD marker is shown only when videoQuality is exactly 1.
            if (item.videoQuality == 1)
            {
                hdIndicator.visibility = View.VISIBLE
            } else
            {
                hdIndicator.visibility = View.GONE
            }

            // Status 1 shows the watch-later icon and 3 or 5 the play icon; every other status
            // hides the overlay, which also removes an icon left over from a recycled row.
            when (item.downloadStatus)
            {
                1 ->
                {
                    overlayIcon.setImageResource(R.drawable.ic_watch_later_black_24dp)
                    overlayIcon.visibility = View.VISIBLE
                }
                3, 5 ->
                {
                    overlayIcon.setImageResource(R.drawable.ic_play_arrow_black_24dp)
                    overlayIcon.visibility = View.VISIBLE
                }
                else ->
                    overlayIcon.visibility = View.GONE
            }

            // When there is a fileUri, Glide loads the thumbnail, caching with
            // DiskCacheStrategy.ALL and falling back to the movie drawable if loading fails;
            // without a fileUri that drawable is set directly.
            item.fileUri?.let {
                Glide.with(mContext).load(item.fileUri)
                        .error(R.drawable.ic_local_movies_black_24dp)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(thumbIcon)
            } ?: run {
                thumbIcon.setImageResource(R.drawable.ic_local_movies_black_24dp)
            }

            // Listeners are recreated on every bind so they capture the current item and holder;
            // the first argument is 0 for the whole row and 1 for imageView3.
            viewHolder.itemView.setOnClickListener(
                    DownloadItemClickListener(
                            0,
                            this@DownloadListAdapter, viewHolder, item
                    ))
            imageView3.setOnClickListener(
                    DownloadItemClickListener(
                            1,
                            this@DownloadListAdapter, viewHolder, item
                    ))
        }
    }

    /**
     * RecyclerView calls this overload for every bind; payloads holds the Bundles returned by
     * getChangePayload, and there can be several if more changes arrived before the row was
     * rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>)
    {
        val viewHolder = holder as DownloadViewHolder

        // An empty payload list means RecyclerView requested a full bind.
        if (payloads.isNullOrEmpty())
        {
            onBindViewHolder(viewHolder, position)
        } else
        {
            for (bundleItem in payloads)
            {
                // The cast holds because getChangePayload returns either a Bundle or null, and
                // null payloads are not added to the list.
                val diffBundle = bundleItem as Bundle

                // The keys total_size and completed_size have no branch of their own; they are
                // read inside the download_progress branch, and getChangePayload always writes
                // them together with that key.
                for (key in diffBundle.keySet().orEmpty())
                {
                    when (key)
                    {
                        "filename" ->
                        {
                            viewHolder.binding.fileNameTextView.text = diffBundle.getString("filename")
                        }
                        "error_status" ->
                        {
                            viewHolder.binding.errorStatusText.text = diffBundle.getString("error_status")
                        }

                        "speed" ->
                        {
                            viewHolder.binding.speedStatus.text = diffBundle.getString("speed")
                        }
                        "download_progress" ->
                        {
                            viewHolder.binding.run {
                                itemProgressBar.progress = diffBundle.getInt("download_progress")

                                // Builds the same size text as the full bind, but it is driven by
                                // the progress just set, and at 1000 the formatted size is taken
                                // from total_size.
                                val totalSizeTxt = if (itemProgressBar.progress == 1000)
                                {
                                    val size = diffBundle.getLong("total_size")
                                    if (size < 0L)
                                    {
                                        "-"
                                    } else if (size == 0L)
                                    {
                                        "0"
                                    } else
                                    {
                                        val units = arrayOf("B", "KB", "MB", "GB", "TB")
                                        val sizeValue = size.toDouble()
                                        val digitGroups = (Math.log10(sizeValue) / Math.log10(1024.0)).toInt()
                                        DecimalFormat("#,##0.##").format(sizeValue / Math.pow(1024.0, digitGroups.toDouble())) +
                                                " " + units[digitGroups]
                                    }
                                } else
                                {
                                    DownloadStats.formatSizeRatio(
                                            diffBundle.getLong("completed_size"),
                                            diffBundle.getLong("total_size")
                                    )
                                }
                                fileSizeTextView.text = totalSizeTxt
                            }

                        }
                        "download_status" ->
                        {
                            viewHolder.binding.run {
                                // Here statuses 5 and 6 share one fixed tint, 4 gets another and
                                // anything else gets colorPrimary; the choice of overlay icon
                                // matches the full bind.
                                val status = diffBundle.getInt("download_status")

                                val statusColor = when (status)
                                {
                                    5, 6 ->
                                        Color.parseColor("#d32f2f")
                                    4 -> Color.parseColor("#388e3c")
                                    else -> ContextCompat.getColor(mContext, R.color.colorPrimary)
                                }

                                itemProgressBar.setSupportProgressTintList(ColorStateList.valueOf(statusColor))

                                when (status)
                                {
                                    1 ->
                                    {
                                        overlayIcon.setImageResource(R.drawable.ic_watch_later_black_24dp)
                                        overlayIcon.visibility = View.VISIBLE
                                    }
                                    3, 5 ->
                                    {
                                        overlayIcon.setImageResource(R.drawable.ic_play_arrow_black_24dp)
                                        overlayIcon.visibility = View.VISIBLE
                                    }
                                    else ->
                                        overlayIcon.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }

        // After the keyed updates the full bind runs as well, so every view ends up set from
        // getItem(position).
        onBindViewHolder(viewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so that the root's layout params are resolved.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.download_list_item, parent, false)

        // Look up every view of the item layout; the id of the first missing one is reported
        var missingId = R.id.errorStatusText
        val errorStatusText = view.findViewById<TextView>(R.id.errorStatusText)
        if (errorStatusText != null)
        {
            missingId = R.id.fileNameTextView
            val fileNameTextView = view.findViewById<TextView>(R.id.fileNameTextView)
            if (fileNameTextView != null)
            {
                missingId = R.id.fileSizeTextView
                val fileSizeTextView = view.findViewById<TextView>(R.id.fileSizeTextView)
                if (fileSizeTextView != null)
                {
                    missingId = R.id.hdIndicator
                    val hdIndicator = view.findViewById<ImageView>(R.id.hdIndicator)
                    if (hdIndicator != null)
                    {
                        missingId = R.id.imageView3
                        val imageView3 = view.findViewById<ImageView>(R.id.imageView3)
                        if (imageView3 != null)
                        {
                            missingId = R.id.itemProgressBar
                            val itemProgressBar = view.findViewById<MaterialProgressBar>(R.id.itemProgressBar)
                            if (itemProgressBar != null)
                            {
                                missingId = R.id.overlayIcon
                                val overlayIcon = view.findViewById<ImageView>(R.id.overlayIcon)
                                if (overlayIcon != null)
                                {
                                    missingId = R.id.speedStatus
                                    val speedStatus = view.findViewById<TextView>(R.id.speedStatus)
                                    if (speedStatus != null)
                                    {
                                        missingId = R.id.thumbIcon
                                        val thumbIcon = view.findViewById<ImageView>(R.id.thumbIcon)
                                        if (thumbIcon != null)
                                        {
                                            // The layout root must be a CardView; any other root
                                            // type makes this cast throw a ClassCastException
                                            // instead of reaching the message below.
                                            val binding = DownloadItemBinding(
                                                    view as CardView, errorStatusText, fileNameTextView,
                                                    fileSizeTextView, hdIndicator, imageView3, itemProgressBar,
                                                    overlayIcon, speedStatus, thumbIcon
                                            )
                                            return DownloadViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, set just
        // before its lookup, and getResourceName turns it into a readable resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
