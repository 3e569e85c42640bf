// Stand-in for the paging library's DataSource (androidx.paging, an AAR): loads items by position until invalidated.
package androidx.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataSource<K, V> {
    private final AtomicBoolean invalid = new AtomicBoolean();
    private final List<Runnable> callbacks = new CopyOnWriteArrayList<>();

    public abstract int countItems();

    public abstract List<V> loadRange(int startPosition, int loadSize);

    /**
     * Callbacks are Runnables here; the paging library takes DataSource.InvalidatedCallback.
     */
    public void addInvalidatedCallback(Runnable callback) { callbacks.add(callback); }

    public void removeInvalidatedCallback(Runnable callback) { callbacks.remove(callback); }

    /** Marks the data stale, once; the callbacks then make a new source. */
    public void invalidate() {
        if (invalid.compareAndSet(false, true)) for (Runnable callback : callbacks) callback.run();
    }

    public boolean isInvalid() { return invalid.get(); }

    /** DataSource.Factory: makes a fresh source each time the previous one is invalidated. */
    public abstract static class Factory<K, V> {
        public abstract DataSource<K, V> create();
    }
}
