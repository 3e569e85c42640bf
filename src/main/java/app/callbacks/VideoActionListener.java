package app.callbacks;

import app.download.model.DownloadItem;

import java.util.List;

/**
 * Each method acts on a single item; onSelectionChanged receives a whole list instead.
 */
public interface VideoActionListener {
    void onDownload(DownloadItem downloadItem);
    void onShare(DownloadItem downloadItem);
    void onDelete(DownloadItem downloadItem);
    void onRename(DownloadItem downloadItem);
    void onOpen(DownloadItem downloadItem);
    void onSelectionChanged(List<DownloadItem> items);
}
