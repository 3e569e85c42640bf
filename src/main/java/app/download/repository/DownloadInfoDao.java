package app.download.repository;

import l.v.e;

import app.download.model.DownloadItem;

import p.i;
import p.l.d;

/**
 * Methods taking a continuation can return the COROUTINE_SUSPENDED marker instead of their result.
 */
public interface DownloadInfoDao {
    Object deleteAll(DownloadItem[] items, d<? super i> continuation);

    e.a<Integer, DownloadItem> getDataSourceFactory();

    int getCount();

    Object findByUrlAndQuality(String url, int quality, d<? super DownloadItem> continuation);

    DownloadItem findById(long id);

    void insertAll(DownloadItem... items);

    long insertItem(DownloadItem item);

    Object insertItemSuspend(DownloadItem item, d<? super Long> continuation);

    Object updateAll(DownloadItem[] items, d<? super i> continuation);
}
