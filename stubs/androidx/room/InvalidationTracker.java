// Stand-in for Room's InvalidationTracker (androidx.room, an AAR): temp triggers flag written tables, and observers of those tables are told when the writing transaction ends.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class InvalidationTracker {
    private final RoomDatabase database;
    private final String[] tables;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    /** The shadow-table and view maps serve FTS tables and views, of which this app has none. */
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.tables = tableNames;
    }

    void init(SupportSQLiteDatabase db) {
        SQLiteDatabase sql = ((FrameworkSQLiteDatabase) db).mDelegate;
        sql.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int id = 0; id < tables.length; id++) {
            sql.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(" + id + ", 0)");
            for (String op : new String[] {"INSERT", "UPDATE", "DELETE"}) {
                sql.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tables[id] + "_" + op + "` AFTER " + op
                        + " ON `" + tables[id] + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = " + id + "; END");
            }
        }
    }

    /**
     * Table names are not checked here, while Room throws IllegalArgumentException for a table it
     * does not know.
     */
    public void addObserver(Observer observer) { observers.add(observer); }

    public void removeObserver(Observer observer) { observers.remove(observer); }

    /** Reads and clears the flags of written tables, then tells the observers of those tables. */
    synchronized void refresh() {
        // Runs synchronously on the thread that ended the transaction, where Room refreshes on a
        // background executor after the transaction ends.
        Set<String> written = new HashSet<>();
        SQLiteDatabase sql = database.database();
        sql.beginTransaction();
        try (Cursor cursor = sql.rawQuery("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1", null)) {
            while (cursor.moveToNext()) written.add(tables[cursor.getInt(0)]);
            if (!written.isEmpty()) sql.execSQL("UPDATE room_table_modification_log SET invalidated = 0");
            sql.setTransactionSuccessful();
        } finally {
            sql.endTransaction();
        }
        if (written.isEmpty()) return;
        for (Observer observer : observers) {
            // Names are compared exactly here, while Room matches table names ignoring case.
            Set<String> seen = new HashSet<>(Arrays.asList(observer.tables));
            seen.retainAll(written);
            if (!seen.isEmpty()) observer.onInvalidated(seen);
        }
    }

    public abstract static class Observer {
        final String[] tables;

        protected Observer(String... tables) { this.tables = tables; }

        public abstract void onInvalidated(Set<String> tables);
    }
}
