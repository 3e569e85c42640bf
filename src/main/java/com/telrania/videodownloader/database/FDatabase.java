package com.telrania.videodownloader.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.download.dao.DownloadDao;

import kotlin.jvm.internal.Intrinsics;

public abstract class FDatabase extends RoomDatabase {
    /**
     * Adds eleven columns to DownloadItem. The NOT NULL ones need DEFAULT 0 because SQLite rejects
     * adding a NOT NULL column without a default. Existing rows get 0 or NULL. Names, types and
     * nullability must match the columns checked in FDatabase_Impl.onValidateSchema. A second run fails on the
     * duplicate columns.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database,"database");
            FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase) database;
            db.mDelegate.execSQL("ALTER TABLE DownloadItem ADD COLUMN taskId INTEGER NOT NULL DEFAULT 0");
            db.mDelegate.execSQL("ALTER TABLE DownloadItem ADD COLUMN strData1 TEXT");
            db.mDelegate.execSQL("ALTER TABLE DownloadItem ADD COLUMN strData2 TEXT");
            db.mDelegate.execSQL("ALTER TABLE DownloadItem ADD COLUMN strData3 TEXT");
            db.mDelegate.execSQL("ALTER TABLE DownloadItem ADD COLUMN strData4 TEXT");
            db.mDelegate.execSQL("ALTER TABLE DownloadItem ADD COLUMN intData1 INTEGER NOT NULL DEFAULT 0");
            db.mDelegate.execSQL("ALTER TABLE DownloadItem ADD COLUMN intData2 INTEGER NOT NULL DEFAULT 0");
            db.mDelegate.execSQL("ALTER TABLE DownloadItem ADD COLUMN intData3 INTEGER NOT NULL DEFAULT 0");
            db.mDelegate.execSQL("ALTER TABLE DownloadItem ADD COLUMN intData4 INTEGER NOT NULL DEFAULT 0");
            db.mDelegate.execSQL("ALTER TABLE DownloadItem ADD COLUMN longData1 INTEGER NOT NULL DEFAULT 0");
            db.mDelegate.execSQL("ALTER TABLE DownloadItem ADD COLUMN longData2 INTEGER NOT NULL DEFAULT 0");
        }
    };
    public abstract DownloadDao getDownloadItemDao();
}
