// Stand-in for FrameworkSQLiteStatement (androidx.sqlite, an AAR): the framework statement behind field mDelegate.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

/**
 * Has none of the library's bind or execute methods.
 */
public final class FrameworkSQLiteStatement {
    public final SQLiteStatement mDelegate;

    public FrameworkSQLiteStatement(SQLiteStatement mDelegate) { this.mDelegate = mDelegate; }
}
