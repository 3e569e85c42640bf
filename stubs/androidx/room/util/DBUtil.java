// Stand-in for Room's DBUtil (androidx.room, an AAR).
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DBUtil {
    private DBUtil() { }

    /** Runs the query. Room may copy the cursor into memory (maybeCopy) and can cancel it; callers here read it at
     *  once and never cancel. */
    public static Cursor query(RoomDatabase db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) { return db.query(query); }

    /** Drops the sync triggers of FTS tables; this schema has no FTS tables, so there is nothing to drop. */
    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) { }
}
