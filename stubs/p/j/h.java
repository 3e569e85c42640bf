// Alias of Kotlin's empty list (kotlin.collections.EmptyList) for the Java files.
package p.j;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class h {
    private h() { }

    public static final List e = CollectionsKt.emptyList();
}
