// Stand-in for Play services' Tasks (com.google.android.gms.tasks, obfuscated m.c.a.b.b.a; an AAR).
package m.c.a.b.b;

import java.util.concurrent.CompletableFuture;

import m.c.a.b.j.h;

public final class a {
    private a() { }

    /** whenAll: completes when both complete; fails if either fails. */
    public static h<Void> K(h<?> first, h<?> second) {
        return new h<>(CompletableFuture.allOf(first.future, second.future));
    }
}
