// Stand-in for Firebase Remote Config's ConfigCacheClient (obfuscated; an AAR not on Maven's class path).
package m.c.c.y.p;

import java.util.concurrent.CompletableFuture;

import m.c.a.b.j.h;

public final class e {
    /** The cached container; null while the cache is empty. */
    public volatile f container;

    /** get: a task with the cached container. */
    public h<f> b() {
        return new h<>(CompletableFuture.completedFuture(container));
    }
}
