// Stand-in for Room's EntityInsertionAdapter (androidx.room, an AAR): runs the insert statement for an item.
package androidx.room;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class EntityInsertionAdapter<T> {
    private final RoomDatabase database;

    public EntityInsertionAdapter(RoomDatabase database) { this.database = database; }

    public abstract String createQuery();

    public abstract void bind(FrameworkSQLiteStatement stmt, T item);

    /** Returns the new row id. */
    public final long insertAndReturnId(T item) {
        // No main-thread check here, unlike Room; a new statement is compiled each call.
        SQLiteStatement statement = database.database().compileStatement(createQuery());
        try {
            bind(new FrameworkSQLiteStatement(statement), item);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
