// Stand-in for Room's DBUtil (androidx.room, an AAR).
package l.y.r;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteDatabase;

import l.y.i;
import l.y.k_2;

public final class b {
    private b() { }

    /** Runs the query. Room may copy the cursor into memory (maybeCopy) and can cancel it; callers here read it at
     *  once and never cancel. */
    public static Cursor b(i db, k_2 query, boolean maybeCopy, CancellationSignal signal) { return db.query(query); }

    /** Drops the sync triggers of FTS tables; this schema has no FTS tables, so there is nothing to drop. */
    public static void a(SupportSQLiteDatabase db) { }
}
