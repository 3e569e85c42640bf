// Stand-in for FrameworkSQLiteOpenHelper (androidx.sqlite, an AAR): a framework SQLiteOpenHelper forwarding to the callback.
package l.a0.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class c implements l.a0.a.c {
    private final SQLiteOpenHelper helper;
    private volatile a wrapped;

    public c(l.a0.a.c.b configuration) {
        l.a0.a.c.Callback callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override public void onCreate(SQLiteDatabase db) { callback.onCreate(wrap(db)); }

            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { callback.onUpgrade(wrap(db), oldVersion, newVersion); }

            @Override public void onOpen(SQLiteDatabase db) { callback.onOpen(wrap(db)); }
        };
    }

    private a wrap(SQLiteDatabase db) {
        a current = wrapped;
        if (current == null || current.e != db) wrapped = current = new a(db);
        return current;
    }

    @Override
    public l.a0.a.b getWritableDatabase() { return wrap(helper.getWritableDatabase()); }
}
