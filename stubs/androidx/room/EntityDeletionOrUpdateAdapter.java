// Stand-in for Room's EntityDeletionOrUpdateAdapter (androidx.room, an AAR): runs the statement once per item.
package androidx.room;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> {
    private final RoomDatabase database;

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) { this.database = database; }

    public abstract String createQuery();

    public abstract void bind(FrameworkSQLiteStatement stmt, T item);

    /** Returns the number of rows changed. */
    public final int handleMultiple(T[] items) {
        // No main-thread check here, unlike Room's shared statement; a new statement is compiled
        // each call.
        SQLiteStatement statement = database.database().compileStatement(createQuery());
        try {
            int changed = 0;
            for (T item : items) {
                statement.clearBindings();
                bind(new FrameworkSQLiteStatement(statement), item);
                changed += statement.executeUpdateDelete();
            }
            return changed;
        } finally {
            statement.close();
        }
    }
}
