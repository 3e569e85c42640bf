// Stand-in for RoomSQLiteQuery (androidx.room, an AAR): SQL with its bind arguments (1-based), bound when it runs.
package l.y;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

public final class k_2 {
    private final String sql;
    private final Object[] args;

    private k_2(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    public static k_2 j(String sql, int argCount) { return new k_2(sql, new Object[argCount]); }

    public void o(int index) { args[index - 1] = null; }

    public void r(int index, String value) { args[index - 1] = value; }

    public void l(int index, long value) { args[index - 1] = value; }

    /** Room returns the query to a pool here; nothing is pooled in this stand-in. */
    public void y() { }

    /** This query placed between prefix and suffix, with its arguments followed by extra. */
    public k_2 wrap(String prefix, String suffix, long... extra) {
        Object[] all = Arrays.copyOf(args, args.length + extra.length);
        for (int n = 0; n < extra.length; n++) all[args.length + n] = extra[n];
        return new k_2(prefix + sql + suffix, all);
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
