// Stand-in for FrameworkSQLiteOpenHelper (androidx.sqlite, an AAR): a framework SQLiteOpenHelper forwarding to the callback.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Offers only getWritableDatabase; the library class also has getReadableDatabase, close and
 * setWriteAheadLoggingEnabled.
 */
public final class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    private final SQLiteOpenHelper helper;
    private volatile FrameworkSQLiteDatabase wrapped;

    public FrameworkSQLiteOpenHelper(SupportSQLiteOpenHelper.Configuration configuration) {
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override public void onCreate(SQLiteDatabase db) { callback.onCreate(wrap(db)); }

            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { callback.onUpgrade(wrap(db), oldVersion, newVersion); }

            @Override public void onOpen(SQLiteDatabase db) { callback.onOpen(wrap(db)); }
        };
    }

    private FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        FrameworkSQLiteDatabase current = wrapped;
        if (current == null || current.mDelegate != db) wrapped = current = new FrameworkSQLiteDatabase(db);
        return current;
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() { return wrap(helper.getWritableDatabase()); }
}
