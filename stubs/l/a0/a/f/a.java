// Stand-in for FrameworkSQLiteDatabase (androidx.sqlite, an AAR): the framework database behind field e.
package l.a0.a.f;

import android.database.sqlite.SQLiteDatabase;

public final class a implements l.a0.a.b {
    public final SQLiteDatabase e;

    public a(SQLiteDatabase e) { this.e = e; }
}
