// Stand-in for Firebase's FirebaseRemoteConfig (obfuscated m.c.c.y.f; an AAR); it holds no values.
package m.c.c.y;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import m.c.c.y.p.e;
import m.c.c.y.p.l;

public final class f {
    private static f instance;

    /** Runs the config's background steps. */
    public final Executor c = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RemoteConfig");
        thread.setDaemon(true);
        return thread;
    });
    /** The fetched config cache. */
    public final e d = new e();
    /** The activated config cache. */
    public final e e = new e();
    /** Reads values from the activated config, then from the defaults. */
    public final l h = new l(this.e, new e());

    private f() { }

    /** getInstance */
    public static synchronized f b() {
        if (instance == null) instance = new f();
        return instance;
    }
}
