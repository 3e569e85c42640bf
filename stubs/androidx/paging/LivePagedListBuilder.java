// Stand-in for the paging library's LivePagedListBuilder (androidx.paging, an AAR): a LiveData of PagedLists, loaded on the fetch executor, and loaded again from a new source whenever the current source is invalidated.
package androidx.paging;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LivePagedListBuilder<K, V> {
    private final DataSource.Factory<K, V> factory;
    private final PagedList.Config config;
    private Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();

    public LivePagedListBuilder(DataSource.Factory<K, V> factory, PagedList.Config config) {
        this.factory = factory;
        this.config = config;
    }

    public LivePagedListBuilder<K, V> setFetchExecutor(Executor fetchExecutor) {
        this.fetchExecutor = fetchExecutor;
        return this;
    }

    public LiveData<PagedList<V>> build() { return new Live(); }

    private final class Live extends LiveData<PagedList<V>> {
        private final AtomicBoolean stale = new AtomicBoolean(true);
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Runnable onInvalidated = () -> {
            stale.set(true);
            main.post(this::reloadIfActive);
        };
        private DataSource<K, V> source;

        @Override
        protected void onActive() { reloadIfActive(); }

        /** On the main thread: loads only while someone observes; otherwise when observing starts again. */
        private void reloadIfActive() {
            if (hasActiveObservers() && stale.get()) fetchExecutor.execute(this::load);
        }

        private synchronized void load() {
            while (stale.getAndSet(false)) {
                if (source != null) source.removeInvalidatedCallback(onInvalidated);
                source = factory.create();
                source.addInvalidatedCallback(onInvalidated);
                List<V> items = new ArrayList<>();
                int count = source.countItems();
                // Every page is loaded before a list is posted, so observers only ever see
                // complete lists; the paging library posts after the initial load and fetches
                // later pages as rows are bound.
                for (int size = config.initialLoadSizeHint; items.size() < count && !source.isInvalid(); size = config.pageSize) {
                    List<V> page = source.loadRange(items.size(), Math.min(size, count - items.size()));
                    if (page.isEmpty()) break;
                    items.addAll(page);
                }
                // A source invalidated while loading (even before its callback was added) is replaced at once.
                if (source.isInvalid()) stale.set(true);
                else postValue(new PagedList<>(items));
            }
        }
    }
}
