// Stand-in for Hilt's HiltWorkerFactory (androidx.hilt.work, an AAR not on Maven's class path).
package androidx.hilt.work;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public final class HiltWorkerFactory extends WorkerFactory {
    private final Map<String, Provider<WorkerAssistedFactory<? extends Worker>>> factories;

    /** Keys are worker class names. */
    public HiltWorkerFactory(Map<String, Provider<WorkerAssistedFactory<? extends Worker>>> factories) {
        this.factories = factories;
    }

    /**
     * This returns Worker where Hilt returns ListenableWorker, so only Worker subclasses can be
     * made.
     */
    @Override
    public Worker createWorker(Context context, String workerClassName, WorkerParameters params) {
        Provider<WorkerAssistedFactory<? extends Worker>> provider = factories.get(workerClassName);
        return provider == null ? null : provider.get().create(context, params);
    }
}
