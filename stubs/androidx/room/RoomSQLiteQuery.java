// Stand-in for RoomSQLiteQuery (androidx.room, an AAR): SQL with its bind arguments (1-based), bound when it runs.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

public final class RoomSQLiteQuery {
    private final String sql;
    private final Object[] args;

    private RoomSQLiteQuery(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) { return new RoomSQLiteQuery(sql, new Object[argCount]); }

    public void bindNull(int index) { args[index - 1] = null; }

    public void bindString(int index, String value) { args[index - 1] = value; }

    public void bindLong(int index, long value) { args[index - 1] = value; }

    /** Room returns the query to a pool here; nothing is pooled in this stand-in. */
    public void release() { }

    /** This query placed between prefix and suffix, with its arguments followed by extra. */
    public RoomSQLiteQuery wrap(String prefix, String suffix, long... extra) {
        Object[] all = Arrays.copyOf(args, args.length + extra.length);
        for (int n = 0; n < extra.length; n++) all[args.length + n] = extra[n];
        return new RoomSQLiteQuery(prefix + sql + suffix, all);
    }

    Cursor query(SQLiteDatabase db) {
        return db.rawQueryWithFactory((database, driver, table, query) -> {
            for (int n = 0; n < args.length; n++) {
                if (args[n] == null) query.bindNull(n + 1);
                else if (args[n] instanceof Long) query.bindLong(n + 1, (Long) args[n]);
                else query.bindString(n + 1, (String) args[n]);
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }
}
