// Stand-in for WorkManager's WorkManager (androidx.work, an AAR not on Maven's class path).
package androidx.work;

import java.util.List;
import java.util.concurrent.Future;

/**
 * The library's versions return Operation and ListenableFuture.
 */
public abstract class WorkManager {
    public abstract void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy,
            List<OneTimeWorkRequest> requests);

    public abstract Future<List<WorkInfo>> getWorkInfosForUniqueWork(String uniqueWorkName);

    public abstract void cancelUniqueWork(String uniqueWorkName);
}
