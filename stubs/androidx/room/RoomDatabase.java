// Stand-in for RoomDatabase (androidx.room, an AAR): opens lazily through the open helper and brackets transactions.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class RoomDatabase {
    /** The opened database, set by the open callback. */
    public volatile SupportSQLiteDatabase mDatabase;
    /** Callbacks told when the database opens. */
    public List<Callback> mCallbacks = new ArrayList<>();
    private SupportSQLiteOpenHelper openHelper;
    private InvalidationTracker tracker;

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    /** Called once by the builder. */
    public void init(DatabaseConfiguration configuration) {
        openHelper = createOpenHelper(configuration);
        tracker = createInvalidationTracker();
    }

    /** Sets up the invalidation tracker on the opened database. */
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) { tracker.init(db); }

    /**
     * There is no allowMainThreadQueries switch in this stub, so the check always applies.
     */
    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        assertNotMainThread();
        database().beginTransaction();
    }

    public void setTransactionSuccessful() { database().setTransactionSuccessful(); }

    /** Ends the transaction; when the outermost one ends, observers of the tables it wrote are told. */
    public void endTransaction() {
        SQLiteDatabase db = database();
        db.endTransaction();
        if (!db.inTransaction()) tracker.refresh();
    }

    public SQLiteDatabase database() { return ((FrameworkSQLiteDatabase) openHelper.getWritableDatabase()).mDelegate; }

    public Cursor query(RoomSQLiteQuery query) {
        assertNotMainThread();
        return query.query(database());
    }

    public InvalidationTracker getInvalidationTracker() { return tracker; }

    public abstract static class Callback {
        /** Called when the database opens. */
        public void onOpen(SupportSQLiteDatabase db) { }
    }
}
