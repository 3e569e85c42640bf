// Stand-in for Room's DatabaseConfiguration (androidx.room, an AAR).
package androidx.room;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

/**
 * Only these four settings are held here; Room's class also carries callbacks, journal mode and
 * more.
 */
public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;
    public final List<Migration> migrations;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory factory, List<Migration> migrations) {
        this.sqliteOpenHelperFactory = factory;
        this.context = context;
        this.name = name;
        this.migrations = migrations;
    }
}
