// Stand-in for WorkManager's Configuration (androidx.work, obfuscated l.g0.b; an AAR not on Maven's class path).
package l.g0;

public final class b {
    public final l.o.a.a workerFactory;

    public b(a builder) {
        workerFactory = builder.a;
    }

    /** Configuration.Builder */
    public static final class a {
        public l.o.a.a a;
    }

    /** Configuration.Provider, implemented by the Application. */
    public interface b_2 {
        b a();
    }
}
