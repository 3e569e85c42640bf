/*
 * Declares the storage operations for DownloadItem records: blocking calls for insert, batch
 * update, row count and lookup by id; suspend-style calls taking a Continuation for insert,
 * delete, batch update and lookup by video and quality; and a paging factory.
 */
package app.download.dao;

import androidx.paging.DataSource;

import app.download.model.DownloadItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DownloadDao {

    void updateAllNow(DownloadItem... items);

    DataSource.Factory<Integer, DownloadItem> pagingItems();

    Object insertItem(DownloadItem item, Continuation<? super Long> continuation);

    long insertItemNow(DownloadItem item);

    Object deleteItems(DownloadItem[] items, Continuation<? super Unit> continuation);

    Object updateItems(DownloadItem[] items, Continuation<? super Unit> continuation);

    Object findByVideoAndQuality(String videoId, int videoQuality, Continuation<? super DownloadItem> continuation);

    int getCount();

    DownloadItem findById(long downloadId);
}
