// Alias of Kotlin's kotlin.text.StringsKt functions (with their default-argument masks) used by the Java files.
package p.s;

import kotlin.text.StringsKt;

public final class e {
    private e() { }

    /** contains(other, ignoreCase) */
    public static boolean b(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** startsWith(prefix, ignoreCase) */
    public static boolean w(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** indexOf(string, startIndex, ignoreCase) */
    public static int j(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /** lastIndexOf(string, startIndex = lastIndex, ignoreCase) */
    public static int n(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, ignoreCase);
    }

    /** trim() */
    public static CharSequence A(CharSequence text) { return StringsKt.trim(text); }
}
