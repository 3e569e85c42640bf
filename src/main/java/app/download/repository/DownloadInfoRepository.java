package app.download.repository;

import java.util.Arrays;

import l.v.e;

import app.download.dao.DownloadDao;
import app.download.model.DownloadItem;

import p.i;
import p.l.d;
import p.n.b.g;

/**
 * Implements the repository contract by forwarding each call to a single DownloadDao.
 */
public final class DownloadInfoRepository implements DownloadInfoDao {
    public final DownloadDao dao;

    public DownloadInfoRepository(DownloadDao dao) {
        g.e(dao, "dao");
        this.dao = dao;
    }

    @Override
    public void insertAll(DownloadItem... items) {
        g.e(items, "items");
        // Hands the dao a copy, so later writes to the caller's array do not reach it.
        this.dao.insertAll(Arrays.copyOf(items, items.length));
    }

    @Override
    public e.a<Integer, DownloadItem> getDataSourceFactory() {
        return this.dao.pagingItems();
    }

    @Override
    public Object insertItemSuspend(DownloadItem downloadItem, d<? super Long> continuation) {
        return this.dao.insertItem(downloadItem, continuation);
    }

    @Override
    public long insertItem(DownloadItem item) {
        g.e(item, "item");
        return this.dao.insertItemNow(item);
    }

    @Override
    public Object updateAll(DownloadItem[] items, d<? super i> continuation) {
        Object result = this.dao.insertItemsSuspend(Arrays.copyOf(items, items.length), continuation);
        // The suspension marker must be passed through unchanged; any other dao result is dropped
        // and i.a returned.
        return result == p.l.i.a.COROUTINE_SUSPENDED ? result : i.a;
    }

    @Override
    public Object deleteAll(DownloadItem[] items, d<? super i> continuation) {
        Object result = this.dao.updateItems(Arrays.copyOf(items, items.length), continuation);
        // Same pattern: pass COROUTINE_SUSPENDED through, otherwise return i.a whatever the dao
        // produced.
        return result == p.l.i.a.COROUTINE_SUSPENDED ? result : i.a;
    }

    @Override
    public Object findByUrlAndQuality(String url, int quality, d<? super DownloadItem> continuation) {
        return this.dao.findByVideoAndQuality(url, quality, continuation);
    }

    @Override
    public int getCount() {
        return this.dao.getCount();
    }

    @Override
    public DownloadItem findById(long id) {
        return this.dao.findById(id);
    }
}
