// Stand-in for WorkManager's WorkerFactory (androidx.work, obfuscated l.o.a.a; an AAR not on Maven's class path).
package l.o.a;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public abstract class a {
    /** The worker of that class, or null when this factory does not make it. */
    public abstract Worker createWorker(Context context, String workerClassName, WorkerParameters params);
}
