// Stand-in for Room's LimitOffsetDataSource (androidx.room, an AAR): pages a query with LIMIT/OFFSET and is invalidated when one of its tables is written.
package androidx.room.paging;

import android.database.Cursor;

import java.util.List;
import java.util.Set;

import androidx.paging.DataSource;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public abstract class LimitOffsetDataSource<T> extends DataSource<Integer, T> {
    private final RoomDatabase database;
    private final RoomSQLiteQuery query;
    private final InvalidationTracker.Observer observer;

    /** inTransaction is not needed: a write between counting and loading invalidates this source, so the list is
     *  loaded again from a new one. */
    protected LimitOffsetDataSource(RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        this.database = database;
        this.query = query;
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override public void onInvalidated(Set<String> written) { invalidate(); }
        };
        // The observer is held strongly until invalidate removes it, where Room registers a weak
        // observer.
        database.getInvalidationTracker().addObserver(observer);
    }

    /** Turns the rows of the cursor into items. */
    public abstract List<T> convertRows(Cursor cursor);

    @Override
    public int countItems() {
        try (Cursor cursor = database.query(query.wrap("SELECT COUNT(*) FROM ( ", " )"))) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    @Override
    public List<T> loadRange(int startPosition, int loadSize) {
        try (Cursor cursor = database.query(query.wrap("SELECT * FROM ( ", " ) LIMIT ? OFFSET ?", loadSize, startPosition))) {
            return convertRows(cursor);
        }
    }

    @Override
    public void invalidate() {
        database.getInvalidationTracker().removeObserver(observer);
        super.invalidate();
    }
}
