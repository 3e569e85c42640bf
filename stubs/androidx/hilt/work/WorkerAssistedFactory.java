// Stand-in for Hilt's WorkerAssistedFactory (androidx.hilt.work, an AAR not on Maven's class path).
package androidx.hilt.work;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Bounded by Worker here; Hilt bounds it by ListenableWorker.
 */
public interface WorkerAssistedFactory<W extends Worker> {
    W create(Context context, WorkerParameters params);
}
