package com.telrania.videodownloader.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.download.dao.DownloadDao;
import app.download.dao.DownloadDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import l.y.h;
import l.y.i;
import l.y.j_2;

public final class FDatabase_Impl extends FDatabase {
    /**
     * volatile so the double-checked read in getDownloadItemDao sees a fully built instance.
     */
    public volatile DownloadDao downloadItemDao;
    @Override // l.y.i
    public SupportSQLiteOpenHelper f(l.y.c configuration) {
        // Version 2 is the target of MIGRATION_1_2. The first hash passed after this helper must
        // equal the one written into room_master_table below.
        j_2 openHelper = new j_2(configuration,new j_2.a(2){
            @Override // l.y.j_2.a
            public void a(SupportSQLiteDatabase db) {
                ((FrameworkSQLiteDatabase) db).mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `DownloadItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `url` TEXT NOT NULL, `videoId` TEXT NOT NULL, `videoQuality` INTEGER NOT NULL, `destDirectory` TEXT NOT NULL, `fileName` TEXT NOT NULL, `title` TEXT, `downloadStatus` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `completedSize` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `userAgent` TEXT, `requireCookie` INTEGER NOT NULL, `speedStr` TEXT, `errStatus` TEXT, `realCause` TEXT, `thumbnailUrl` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `segmentInfo` TEXT NOT NULL, `fileUri` TEXT, `taskId` INTEGER NOT NULL, `strData1` TEXT, `strData2` TEXT, `strData3` TEXT, `strData4` TEXT, `intData1` INTEGER NOT NULL, `intData2` INTEGER NOT NULL, `intData3` INTEGER NOT NULL, `intData4` INTEGER NOT NULL, `longData1` INTEGER NOT NULL, `longData2` INTEGER NOT NULL)");
                FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) db;
                database.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 holds the identity hash. It must change together with the
                // hash passed to j_2 and with this schema.
                database.mDelegate.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce90c4cd07ea8762c7889540ae76a3d9')");
            }
            @Override // l.y.j_2.a
            public void b(SupportSQLiteDatabase db) {
                ((FrameworkSQLiteDatabase) db).mDelegate.execSQL("DROP TABLE IF EXISTS `DownloadItem`");
                // Each callback is only checked for null; none is invoked.
                List<i.b> list = FDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(FDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override // l.y.j_2.a
            public void c(SupportSQLiteDatabase db) {
                // As in b, the callbacks are only checked for null.
                List<i.b> list = FDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(FDatabase_Impl.this.h.get(i));
                    }
                }
            }

            @Override // l.y.j_2.a
            public void d(SupportSQLiteDatabase db) {
                // a_4 is set before i(db) and the callbacks run, so both see the opened database.
                FDatabase_Impl.this.a_4 = db;
                FDatabase_Impl.this.i(db);
                List<i.b> list = FDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        FDatabase_Impl.this.h.get(i).a(db);
                    }
                }
            }

            @Override // l.y.j_2.a
            public void e(SupportSQLiteDatabase db) {
            }

            @Override // l.y.j_2.a
            public void f(SupportSQLiteDatabase db) {
                l.y.r.b.a(db);
            }

            @Override // l.y.j_2.a
            public j_2.b g(SupportSQLiteDatabase db) {
                // 33 columns, matching the CREATE TABLE statement. The third argument is true
                // exactly for the NOT NULL columns; the fourth is 1 only for id, the primary key.
                HashMap<String, l.y.r.d.a> columns = new HashMap<>(33);
                columns.put("id", new l.y.r.d.a("id", "INTEGER", false, 1, null, 1));
                columns.put("url", new l.y.r.d.a("url", "TEXT", true, 0, null, 1));
                columns.put("videoId", new l.y.r.d.a("videoId", "TEXT", true, 0, null, 1));
                columns.put("videoQuality", new l.y.r.d.a("videoQuality", "INTEGER", true, 0, null, 1));
                columns.put("destDirectory", new l.y.r.d.a("destDirectory", "TEXT", true, 0, null, 1));
                columns.put("fileName", new l.y.r.d.a("fileName", "TEXT", true, 0, null, 1));
                columns.put("title", new l.y.r.d.a("title", "TEXT", false, 0, null, 1));
                columns.put("downloadStatus", new l.y.r.d.a("downloadStatus", "INTEGER", true, 0, null, 1));
                columns.put("totalSize", new l.y.r.d.a("totalSize", "INTEGER", true, 0, null, 1));
                columns.put("completedSize", new l.y.r.d.a("completedSize", "INTEGER", true, 0, null, 1));
                columns.put("progress", new l.y.r.d.a("progress", "INTEGER", true, 0, null, 1));
                columns.put("speed", new l.y.r.d.a("speed", "INTEGER", true, 0, null, 1));
                columns.put("userAgent", new l.y.r.d.a("userAgent", "TEXT", false, 0, null, 1));
                columns.put("requireCookie", new l.y.r.d.a("requireCookie", "INTEGER", true, 0, null, 1));
                columns.put("speedStr", new l.y.r.d.a("speedStr", "TEXT", false, 0, null, 1));
                columns.put("errStatus", new l.y.r.d.a("errStatus", "TEXT", false, 0, null, 1));
                columns.put("realCause", new l.y.r.d.a("realCause", "TEXT", false, 0, null, 1));
                columns.put("thumbnailUrl", new l.y.r.d.a("thumbnailUrl", "TEXT", false, 0, null, 1));
                columns.put("createTime", new l.y.r.d.a("createTime", "INTEGER", true, 0, null, 1));
                columns.put("updateTime", new l.y.r.d.a("updateTime", "INTEGER", true, 0, null, 1));
                columns.put("segmentInfo", new l.y.r.d.a("segmentInfo", "TEXT", true, 0, null, 1));
                columns.put("fileUri", new l.y.r.d.a("fileUri", "TEXT", false, 0, null, 1));
                columns.put("taskId", new l.y.r.d.a("taskId", "INTEGER", true, 0, null, 1));
                columns.put("strData1", new l.y.r.d.a("strData1", "TEXT", false, 0, null, 1));
                columns.put("strData2", new l.y.r.d.a("strData2", "TEXT", false, 0, null, 1));
                columns.put("strData3", new l.y.r.d.a("strData3", "TEXT", false, 0, null, 1));
                columns.put("strData4", new l.y.r.d.a("strData4", "TEXT", false, 0, null, 1));
                columns.put("intData1", new l.y.r.d.a("intData1", "INTEGER", true, 0, null, 1));
                columns.put("intData2", new l.y.r.d.a("intData2", "INTEGER", true, 0, null, 1));
                columns.put("intData3", new l.y.r.d.a("intData3", "INTEGER", true, 0, null, 1));
                columns.put("intData4", new l.y.r.d.a("intData4", "INTEGER", true, 0, null, 1));
                columns.put("longData1", new l.y.r.d.a("longData1", "INTEGER", true, 0, null, 1));
                columns.put("longData2", new l.y.r.d.a("longData2", "INTEGER", true, 0, null, 1));
                // Both trailing sets are empty, so the table read from db must have none either.
                l.y.r.d expected = new l.y.r.d("DownloadItem", columns, new HashSet<l.y.r.d.b>(0), new HashSet<l.y.r.d.d_2>(0));
                l.y.r.d found = l.y.r.d.a(db, "DownloadItem");
                // Any difference from the expected table fails validation with a message listing
                // both.
                if (expected.equals(found)) {
                    return new j_2.b(true, null);
                }
                return new j_2.b(false, "DownloadItem(com.telrania.videodownloader.entities.DownloadItem).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "ce90c4cd07ea8762c7889540ae76a3d9", "a2f2e0a44a4e6b1fb74961d01722e395");
        Context context = configuration.b;
        String str = configuration.c;
        // A null context throws IllegalArgumentException instead of building a helper.
        if (context != null) {
            SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, str, openHelper, false);
            return configuration.a.create(helperConfiguration);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // l.y.i
    public h e() {
        // Both maps are empty; DownloadItem is the only table passed.
        return new h(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "DownloadItem");
    }

    /**
     * Lazily creates one DownloadDaoImpl per database instance; the lock is taken only while the
     * field is still null.
     */
    public DownloadDao getDownloadItemDao() {
        if (this.downloadItemDao != null) {
            return this.downloadItemDao;
        }
        synchronized (this) {
            if (this.downloadItemDao == null) {
                this.downloadItemDao = new DownloadDaoImpl(this);
            }
            return this.downloadItemDao;
        }
    }
}
