// Stand-in for Room's EntityDeletionOrUpdateAdapter (androidx.room, an AAR): runs statement b() once per item.
package l.y;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class d<T> {
    private final i database;

    public d(i database) { this.database = database; }

    public abstract String b();

    public abstract void d(FrameworkSQLiteStatement stmt, T item);

    /** Returns the number of rows changed. */
    public final int e(T[] items) {
        SQLiteStatement statement = database.database().compileStatement(b());
        try {
            int changed = 0;
            for (T item : items) {
                statement.clearBindings();
                d(new FrameworkSQLiteStatement(statement), item);
                changed += statement.executeUpdateDelete();
            }
            return changed;
        } finally {
            statement.close();
        }
    }
}
