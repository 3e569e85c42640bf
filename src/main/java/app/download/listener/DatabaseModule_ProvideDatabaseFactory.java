/*
 * Builds a new database handle named fdl_database on every call, and nothing here caches it. The
 * migration from version 1 to 2 is registered so an existing version 1 database is upgraded when
 * opened instead of Room refusing to open it.
 */
package app.download.listener;

import android.app.Application;

import com.telrania.videodownloader.database.FDatabase;

/**
 * The database module's database: FDatabase, migrated from version 1 when needed.
 */
public final class DatabaseModule_ProvideDatabaseFactory {
    private DatabaseModule_ProvideDatabaseFactory() { }

    public static FDatabase provideDatabase(DatabaseModule module, Application application) {
        return androidx.room.Room.databaseBuilder(application, FDatabase.class, "fdl_database").addMigrations(FDatabase.MIGRATION_1_2).build();
    }
}
