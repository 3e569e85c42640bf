/*
 * Implements DownloadInfoDao by forwarding each call to DownloadDao, sometimes under a different
 * method name. It passes copies of the item arrays, and the suspending update and delete calls
 * return Unit unless the dao suspends.
 */
package app.download.repository;

import java.util.Arrays;

import androidx.paging.DataSource;

import app.download.dao.DownloadDao;
import app.download.model.DownloadItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadInfoRepository implements DownloadInfoDao {
    public final DownloadDao dao;

    public DownloadInfoRepository(DownloadDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    @Override
    public void updateAllNow(DownloadItem... items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Arrays.copyOf passes a fresh array, so the dao never holds the caller's array itself.
        // The array elements are the same item objects.
        this.dao.updateAllNow(Arrays.copyOf(items, items.length));
    }

    @Override
    public DataSource.Factory<Integer, DownloadItem> getDataSourceFactory() {
        // Returns the dao's paging factory directly each time it is called.
        return this.dao.pagingItems();
    }

    @Override
    public Object insertItemSuspend(DownloadItem downloadItem, Continuation<? super Long> continuation) {
        return this.dao.insertItem(downloadItem, continuation);
    }

    @Override
    public long insertItem(DownloadItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return this.dao.insertItemNow(item);
    }

    @Override
    public Object updateAll(DownloadItem[] items, Continuation<? super Unit> continuation) {
        // items is not null-checked first, so a null array throws at items.length.
        Object result = this.dao.updateItems(Arrays.copyOf(items, items.length), continuation);
        // The suspension marker must be passed through unchanged; any other dao result is dropped
        // and Unit.INSTANCE returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteAll(DownloadItem[] items, Continuation<? super Unit> continuation) {
        Object result = this.dao.deleteItems(Arrays.copyOf(items, items.length), continuation);
        // Same pattern: pass COROUTINE_SUSPENDED through, otherwise return Unit.INSTANCE whatever
        // the dao produced.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object findByVideoAndQuality(String videoId, int quality, Continuation<? super DownloadItem> continuation) {
        return this.dao.findByVideoAndQuality(videoId, quality, continuation);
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
