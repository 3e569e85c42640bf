// Stand-in for Room's CursorUtil (androidx.room, an AAR).
package l.w;

import android.database.Cursor;

public final class m_2 {
    private m_2() { }

    /** The index of the named column; throws IllegalArgumentException when the cursor has none. */
    public static int i(Cursor cursor, String name) { return cursor.getColumnIndexOrThrow(name); }
}
