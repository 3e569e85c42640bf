// Stand-in for RoomDatabase (androidx.room, an AAR): opens lazily through the open helper and brackets transactions.
package l.y;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class i {
    /** The opened database, set by the open callback. */
    public volatile SupportSQLiteDatabase a_4;
    /** Callbacks told when the database opens. */
    public List<b> h = new ArrayList<>();
    private SupportSQLiteOpenHelper openHelper;
    private l.y.h tracker;

    public abstract SupportSQLiteOpenHelper f(c configuration);

    public abstract l.y.h e();

    /** Called once by the builder. */
    public void init(c configuration) {
        openHelper = f(configuration);
        tracker = e();
    }

    /** Sets up the invalidation tracker on the opened database. */
    public void i(SupportSQLiteDatabase db) { tracker.init(db); }

    public void b() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void c() {
        b();
        database().beginTransaction();
    }

    public void l() { database().setTransactionSuccessful(); }

    /** Ends the transaction; when the outermost one ends, observers of the tables it wrote are told. */
    public void g() {
        SQLiteDatabase db = database();
        db.endTransaction();
        if (!db.inTransaction()) tracker.refresh();
    }

    public SQLiteDatabase database() { return ((FrameworkSQLiteDatabase) openHelper.getWritableDatabase()).mDelegate; }

    public Cursor query(k_2 query) {
        b();
        return query.query(database());
    }

    public l.y.h getInvalidationTracker() { return tracker; }

    public abstract static class b {
        /** Called when the database opens. */
        public void a(SupportSQLiteDatabase db) { }
    }
}
