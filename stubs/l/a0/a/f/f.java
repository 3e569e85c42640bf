// Stand-in for FrameworkSQLiteStatement (androidx.sqlite, an AAR): the framework statement behind field e.
package l.a0.a.f;

import android.database.sqlite.SQLiteStatement;

public final class f {
    public final SQLiteStatement e;

    public f(SQLiteStatement e) { this.e = e; }
}
