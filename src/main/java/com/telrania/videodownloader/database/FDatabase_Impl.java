/*
 * Room's implementation of FDatabase for one table, DownloadItem, at schema version 2.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, opens and validates that
 * table, and hands it to the configured SQLite helper factory. The CREATE statement, the column
 * map in onValidateSchema and the columns added by FDatabase.MIGRATION_1_2 describe the same
 * schema, so a change to one needs the same change in the others. getDownloadItemDao lazily builds
 * a single DownloadDaoImpl shared by all callers.
 */
package com.telrania.videodownloader.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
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

public final class FDatabase_Impl extends FDatabase {
    /**
     * volatile, so the unlocked read in getDownloadItemDao sees a fully built DAO.
     */
    public volatile DownloadDao downloadItemDao;
    @Override // RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version passed here (2) is the target of migrations, and MIGRATION_1_2 moves version
        // 1 databases to it.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration,new RoomOpenHelper.Delegate(2){
            // The table lists the original columns plus the eleven columns from MIGRATION_1_2, so
            // fresh installs and upgraded databases end with the same columns. IF NOT EXISTS
            // leaves an existing table untouched.
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                ((FrameworkSQLiteDatabase) db).mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `DownloadItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `url` TEXT NOT NULL, `videoId` TEXT NOT NULL, `videoQuality` INTEGER NOT NULL, `destDirectory` TEXT NOT NULL, `fileName` TEXT NOT NULL, `title` TEXT, `downloadStatus` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `completedSize` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `userAgent` TEXT, `requireCookie` INTEGER NOT NULL, `speedStr` TEXT, `errStatus` TEXT, `realCause` TEXT, `thumbnailUrl` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `segmentInfo` TEXT NOT NULL, `fileUri` TEXT, `taskId` INTEGER NOT NULL, `strData1` TEXT, `strData2` TEXT, `strData3` TEXT, `strData4` TEXT, `intData1` INTEGER NOT NULL, `intData2` INTEGER NOT NULL, `intData3` INTEGER NOT NULL, `intData4` INTEGER NOT NULL, `longData1` INTEGER NOT NULL, `longData2` INTEGER NOT NULL)");
                FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) db;
                database.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 holds the identity hash. It must change together with the
                // hash passed to RoomOpenHelper and with this schema.
                database.mDelegate.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce90c4cd07ea8762c7889540ae76a3d9')");
            }
            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                ((FrameworkSQLiteDatabase) db).mDelegate.execSQL("DROP TABLE IF EXISTS `DownloadItem`");
                // Only the callback entries are touched: a null entry throws NullPointerException,
                // and no callback method runs.
                List<RoomDatabase.Callback> list = FDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(FDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // As in dropAllTables, the callbacks are only checked for null.
                List<RoomDatabase.Callback> list = FDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(FDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before internalInitInvalidationTracker(db) and the callbacks run, so both see the opened database.
                FDatabase_Impl.this.mDatabase = db;
                FDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = FDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each callback's onOpen runs in list order with the opened database.
                        FDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // No work is needed before migrations run.
            @Override // RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override // RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // This runs after a migration such as MIGRATION_1_2. The schema here declares no
                // FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The capacity of 33 equals the number of columns put below: 22 original plus the
                // 11 from the migration.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(33);
                // id is the only primary key column (position 1). It is not marked notNull, which
                // matches the CREATE statement, where id has no NOT NULL.
                columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                columns.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 0, null, 1));
                columns.put("videoQuality", new TableInfo.Column("videoQuality", "INTEGER", true, 0, null, 1));
                columns.put("destDirectory", new TableInfo.Column("destDirectory", "TEXT", true, 0, null, 1));
                columns.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                columns.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, 1));
                columns.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, 1));
                columns.put("completedSize", new TableInfo.Column("completedSize", "INTEGER", true, 0, null, 1));
                columns.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
                columns.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, 1));
                columns.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0, null, 1));
                columns.put("requireCookie", new TableInfo.Column("requireCookie", "INTEGER", true, 0, null, 1));
                columns.put("speedStr", new TableInfo.Column("speedStr", "TEXT", false, 0, null, 1));
                columns.put("errStatus", new TableInfo.Column("errStatus", "TEXT", false, 0, null, 1));
                columns.put("realCause", new TableInfo.Column("realCause", "TEXT", false, 0, null, 1));
                columns.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
                columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                columns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                columns.put("segmentInfo", new TableInfo.Column("segmentInfo", "TEXT", true, 0, null, 1));
                columns.put("fileUri", new TableInfo.Column("fileUri", "TEXT", false, 0, null, 1));
                // From here on are the migration's columns. The INTEGER ones are notNull, matching
                // NOT NULL in both MIGRATION_1_2 and the CREATE statement.
                columns.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0, null, 1));
                columns.put("strData1", new TableInfo.Column("strData1", "TEXT", false, 0, null, 1));
                columns.put("strData2", new TableInfo.Column("strData2", "TEXT", false, 0, null, 1));
                columns.put("strData3", new TableInfo.Column("strData3", "TEXT", false, 0, null, 1));
                columns.put("strData4", new TableInfo.Column("strData4", "TEXT", false, 0, null, 1));
                columns.put("intData1", new TableInfo.Column("intData1", "INTEGER", true, 0, null, 1));
                columns.put("intData2", new TableInfo.Column("intData2", "INTEGER", true, 0, null, 1));
                columns.put("intData3", new TableInfo.Column("intData3", "INTEGER", true, 0, null, 1));
                columns.put("intData4", new TableInfo.Column("intData4", "INTEGER", true, 0, null, 1));
                columns.put("longData1", new TableInfo.Column("longData1", "INTEGER", true, 0, null, 1));
                columns.put("longData2", new TableInfo.Column("longData2", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected. TableInfo.read reads the live table so
                // the two can be compared with equals.
                TableInfo expected = new TableInfo("DownloadItem", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo found = TableInfo.read(db, "DownloadItem");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On a mismatch, the message holds both the expected and the found table, so the
                // differing column can be spotted.
                return new RoomOpenHelper.ValidationResult(false, "DownloadItem(com.telrania.videodownloader.entities.DownloadItem).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "ce90c4cd07ea8762c7889540ae76a3d9", "a2f2e0a44a4e6b1fb74961d01722e395");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context throws before any database is opened.
        if (context != null) {
            SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false);
            // The configured factory builds the real helper, with openHelper wrapping its
            // callbacks.
            return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No shadow or view tables are mapped, so only DownloadItem is observed for changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "DownloadItem");
    }

    /**
     * Double-checked locking: the fast path skips the lock once the DAO exists. Two threads racing
     * here get the same instance, because the second re-checks the field inside the lock.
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
