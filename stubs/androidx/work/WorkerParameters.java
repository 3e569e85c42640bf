// Stand-in for WorkManager's WorkerParameters (androidx.work, an AAR not on Maven's class path).
package androidx.work;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The library's worker holds its own stop flag.
 */
public final class WorkerParameters {
    final Data inputData;
    final int runAttemptCount;
    final AtomicBoolean stopped;

    /** stopped is set by WorkManager when the work is cancelled. */
    public WorkerParameters(Data inputData, int runAttemptCount, AtomicBoolean stopped) {
        this.inputData = inputData;
        this.runAttemptCount = runAttemptCount;
        this.stopped = stopped;
    }
}
