// Stand-in for androidx.collection's ArraySet (a library not on Maven's class path).
package androidx.collection;

import java.util.HashSet;

public class ArraySet<E> extends HashSet<E> {
}
