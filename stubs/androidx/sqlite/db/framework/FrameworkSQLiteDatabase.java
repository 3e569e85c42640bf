// Stand-in for FrameworkSQLiteDatabase (androidx.sqlite, an AAR): the framework database behind field mDelegate.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Implements none of the library's database operations.
 */
public final class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    public final SQLiteDatabase mDelegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase mDelegate) { this.mDelegate = mDelegate; }
}
