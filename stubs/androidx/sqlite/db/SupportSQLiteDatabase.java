// Stand-in for SupportSQLiteDatabase (androidx.sqlite, an AAR); its one implementation is FrameworkSQLiteDatabase.
package androidx.sqlite.db;

/**
 * Declares none of the library's methods, such as execSQL.
 */
public interface SupportSQLiteDatabase {
}
