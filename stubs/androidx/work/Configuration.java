// Stand-in for WorkManager's Configuration (androidx.work, an AAR not on Maven's class path).
package androidx.work;

public final class Configuration {
    private final WorkerFactory mWorkerFactory;

    public Configuration(Builder builder) {
        // Stays null when unset, while the library substitutes its default factory.
        mWorkerFactory = builder.mWorkerFactory;
    }

    public WorkerFactory getWorkerFactory() {
        return mWorkerFactory;
    }

    public static final class Builder {
        public WorkerFactory mWorkerFactory;
    }

    /** Implemented by the Application. */
    public interface Provider {
        Configuration getWorkManagerConfiguration();
    }
}
