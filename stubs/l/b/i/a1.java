// Stand-in for an AppCompat widget flag holder under its obfuscated name (an AAR not on Maven's class path).
package l.b.i;

public class a1 {
    /** Compat flag the app switches on at start; nothing reads it in the stand-in. */
    public static boolean a;
}
