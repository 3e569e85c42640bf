// Stand-in for SupportSQLiteOpenHelper (androidx.sqlite, an AAR): opens a database, calling back on create, upgrade and open.
package l.a0.a;

import android.content.Context;

public interface c {
    l.a0.a.b getWritableDatabase();

    abstract class Callback {
        public final int version;

        public Callback(int version) { this.version = version; }

        public abstract void onCreate(l.a0.a.b db);

        public abstract void onUpgrade(l.a0.a.b db, int oldVersion, int newVersion);

        public abstract void onOpen(l.a0.a.b db);
    }

    /** The open helper's configuration. */
    final class b {
        public final Context context;
        public final String name;
        public final Callback callback;

        public b(Context context, String name, Callback callback, boolean useNoBackup) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    interface Factory {
        c a(b configuration);
    }
}
