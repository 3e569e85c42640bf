/*
 * Declares the data operations on stored DownloadItem rows. Methods taking a Continuation are
 * Kotlin suspend functions seen from Java, while the rest run synchronously on the calling thread.
 */
package app.download.repository;

import androidx.paging.DataSource;

import app.download.model.DownloadItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DownloadInfoDao {
    /**
     * Each suspend method returns either its result or the coroutine suspension marker.
     */
    Object deleteAll(DownloadItem[] items, Continuation<? super Unit> continuation);

    DataSource.Factory<Integer, DownloadItem> getDataSourceFactory();

    int getCount();

    Object findByVideoAndQuality(String videoId, int quality, Continuation<? super DownloadItem> continuation);

    DownloadItem findById(long id);

    void updateAllNow(DownloadItem... items);

    long insertItem(DownloadItem item);

    Object insertItemSuspend(DownloadItem item, Continuation<? super Long> continuation);

    Object updateAll(DownloadItem[] items, Continuation<? super Unit> continuation);
}
