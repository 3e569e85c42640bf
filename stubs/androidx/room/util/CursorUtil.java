// Stand-in for Room's CursorUtil (androidx.room, an AAR).
package androidx.room.util;

import android.database.Cursor;

/**
 * There is no retry with the backtick-quoted name, unlike Room.
 */
public final class CursorUtil {
    private CursorUtil() { }

    /** The index of the named column; throws IllegalArgumentException when the cursor has none. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) { return cursor.getColumnIndexOrThrow(name); }
}
