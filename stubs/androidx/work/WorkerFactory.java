// Stand-in for WorkManager's WorkerFactory (androidx.work, an AAR not on Maven's class path).
package androidx.work;

import android.content.Context;

/**
 * The library returns ListenableWorker instead.
 */
public abstract class WorkerFactory {
    /** The worker of that class, or null when this factory does not make it. */
    public abstract Worker createWorker(Context context, String workerClassName, WorkerParameters params);
}
