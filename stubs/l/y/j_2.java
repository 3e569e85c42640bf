// Stand-in for Room's RoomOpenHelper (androidx.room, an AAR): creates, migrates, validates and opens the database through the generated delegate, and keeps the schema's identity hash in room_master_table.
package l.y;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class j_2 extends SupportSQLiteOpenHelper.Callback {
    private final c configuration;
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public j_2(c configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.a(db);
        writeIdentity(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps from each version with the migration reaching furthest without passing newVersion.
        List<l.y.p.a> path = new ArrayList<>();
        for (int version = oldVersion; version < newVersion; ) {
            l.y.p.a step = null;
            for (l.y.p.a migration : configuration.migrations) {
                if (migration.startVersion == version && migration.endVersion <= newVersion
                        && (step == null || migration.endVersion > step.endVersion)) step = migration;
            }
            if (step == null) throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
            path.add(step);
            version = step.endVersion;
        }
        delegate.e(db);
        for (l.y.p.a migration : path) migration.a(db);
        b result = delegate.g(db);
        if (!result.a) throw new IllegalStateException("Migration didn't properly handle: " + result.b);
        delegate.f(db);
        writeIdentity(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        SQLiteDatabase sql = ((FrameworkSQLiteDatabase) db).mDelegate;
        String found = null;
        boolean hasMaster;
        try (Cursor cursor = sql.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'", null)) {
            hasMaster = cursor.moveToFirst();
        }
        if (hasMaster) {
            try (Cursor cursor = sql.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
                if (cursor.moveToFirst()) found = cursor.getString(0);
            }
            if (!identityHash.equals(found) && !legacyHash.equals(found)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. Expected identity hash: " + identityHash + ", found: " + found);
            }
        } else {
            // A database Room did not create: accepted when its schema matches, then stamped.
            b result = delegate.g(db);
            if (!result.a) throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.b);
            writeIdentity(db);
        }
        delegate.d(db);
    }

    private void writeIdentity(SupportSQLiteDatabase db) {
        SQLiteDatabase sql = ((FrameworkSQLiteDatabase) db).mDelegate;
        sql.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        sql.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {identityHash});
    }

    /** The generated part: a creates all tables, b drops them, c runs on create, d on open, e before and f after
     *  migrations, g validates the schema. */
    public abstract static class a {
        public final int version;

        public a(int version) { this.version = version; }

        public abstract void a(SupportSQLiteDatabase db);

        public abstract void b(SupportSQLiteDatabase db);

        public abstract void c(SupportSQLiteDatabase db);

        public abstract void d(SupportSQLiteDatabase db);

        public abstract void e(SupportSQLiteDatabase db);

        public abstract void f(SupportSQLiteDatabase db);

        public abstract b g(SupportSQLiteDatabase db);
    }

    /** A validation result: a is whether the schema is valid, b the expected-and-found message when it is not. */
    public static class b {
        public final boolean a;
        public final String b;

        public b(boolean a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
