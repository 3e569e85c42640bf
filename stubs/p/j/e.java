// Alias of Kotlin's kotlin.collections.CollectionsKt.listOf for the Java files.
package p.j;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class e {
    private e() { }

    public static <T> List<T> h(T[] elements) { return CollectionsKt.listOf(elements); }
}
