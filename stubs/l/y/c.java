// Stand-in for Room's DatabaseConfiguration (androidx.room, an AAR).
package l.y;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

public class c {
    public final SupportSQLiteOpenHelper.Factory a;
    public final Context b;
    public final String c;
    public final List<l.y.p.a> migrations;

    public c(Context context, String name, SupportSQLiteOpenHelper.Factory factory, List<l.y.p.a> migrations) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.migrations = migrations;
    }
}
