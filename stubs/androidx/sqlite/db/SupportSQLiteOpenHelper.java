// Stand-in for SupportSQLiteOpenHelper (androidx.sqlite, an AAR): opens a database, calling back on create, upgrade and open.
package androidx.sqlite.db;

import android.content.Context;

public interface SupportSQLiteOpenHelper {
    SupportSQLiteDatabase getWritableDatabase();

    abstract class Callback {
        public final int version;

        public Callback(int version) { this.version = version; }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public abstract void onOpen(SupportSQLiteDatabase db);
    }

    /** The open helper's configuration. */
    final class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;

        /**
         * useNoBackup is ignored, while the library keeps it to put the database in the no-backup
         * directory.
         */
        public Configuration(Context context, String name, Callback callback, boolean useNoBackup) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
