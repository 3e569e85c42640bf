// Stand-in for SupportSQLiteDatabase (androidx.sqlite, an AAR); its one implementation is l.a0.a.f.a.
package l.a0.a;

public interface b {
}
