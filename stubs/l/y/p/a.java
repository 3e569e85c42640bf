// Stand-in for Room's Migration (androidx.room, an AAR): a(db) moves the schema from startVersion to endVersion.
package l.y.p;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class a {
    public final int startVersion;
    public final int endVersion;

    public a(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void a(SupportSQLiteDatabase database);
}
