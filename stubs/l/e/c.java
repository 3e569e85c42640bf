// Stand-in for androidx.collection's ArraySet under its obfuscated name (a library not on Maven's class path).
package l.e;

import java.util.HashSet;

public class c<E> extends HashSet<E> {
}
