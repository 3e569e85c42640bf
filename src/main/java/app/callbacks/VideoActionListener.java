package app.callbacks;

import app.download.model.DownloadItem;

import java.util.List;

/**
 * Each method acts on a single item; onShare receives a whole list instead.
 */
public interface VideoActionListener {
    void onRename(DownloadItem downloadItem);
    void onCopyPageUrl(DownloadItem downloadItem);
    void onPlay(DownloadItem downloadItem);
    void onCopyVideoUrl(DownloadItem downloadItem);
    void onDelete(DownloadItem downloadItem);
    void onShare(List<DownloadItem> items);
}
