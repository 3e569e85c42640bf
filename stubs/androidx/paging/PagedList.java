// Stand-in for the paging library's PagedList (androidx.paging, an AAR). The stand-in loads every page up front (the lists here are small), so no position is ever a placeholder.
package androidx.paging;

import java.util.AbstractList;
import java.util.List;

public final class PagedList<T> extends AbstractList<T> {
    private final List<T> items;

    PagedList(List<T> items) { this.items = items; }

    @Override public T get(int index) { return items.get(index); }

    @Override public int size() { return items.size(); }

    public static final class Config {
        final int pageSize;
        final int initialLoadSizeHint;

        Config(int pageSize, int initialLoadSizeHint) {
            this.pageSize = pageSize;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }

        /** Prefetch distance, placeholders and maximum size change nothing when every page is loaded up front. */
        public static final class Builder {
            private int pageSize = 20;
            private int initialLoadSizeHint = -1;

            public Builder setPageSize(int pageSize) { this.pageSize = pageSize; return this; }

            public Builder setPrefetchDistance(int prefetchDistance) { return this; }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) { return this; }

            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) { this.initialLoadSizeHint = initialLoadSizeHint; return this; }

            public Builder setMaxSize(int maxSize) { return this; }

            /**
             * Without setPageSize this gives 20; the paging library's builder throws
             * IllegalArgumentException when no positive page size was set.
             */
            public Config build() { return new Config(pageSize, initialLoadSizeHint > 0 ? initialLoadSizeHint : 3 * pageSize); }
        }
    }
}
