// Stand-in for Room's EntityInsertionAdapter (androidx.room, an AAR): runs insert statement b() for an item.
package l.y;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class e<T> {
    private final i database;

    public e(i database) { this.database = database; }

    public abstract String b();

    public abstract void d(FrameworkSQLiteStatement stmt, T item);

    /** Returns the new row id. */
    public final long f(T item) {
        SQLiteStatement statement = database.database().compileStatement(b());
        try {
            d(new FrameworkSQLiteStatement(statement), item);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
