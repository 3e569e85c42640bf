// Stand-in for WorkManager's WorkManagerImpl (androidx.work.impl, an AAR not on Maven's class path).
package androidx.work.impl;

import android.content.Context;
import android.util.Log;

import androidx.work.BackoffPolicy;
import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WorkManagerImpl extends WorkManager {
    private static final long MAX_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(5);
    private static WorkManagerImpl instance;

    private final Context context;
    private final WorkerFactory workerFactory;
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(4, r -> {
        Thread thread = new Thread(r, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Work lives only in this map and is lost with the instance or the process, while the library
     * stores it in a database and runs it again after a restart.
     */
    private final Map<String, List<Work>> uniqueWork = new HashMap<>();
    private int doWorkCalls;

    private WorkManagerImpl(Context context, WorkerFactory workerFactory) {
        this.context = context;
        this.workerFactory = workerFactory;
    }

    /** One instance per Application, configured from its Configuration.Provider. */
    public static synchronized WorkManagerImpl getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the instance and shuts down the old one's
        // threads, dropping its work, while the library keeps one instance per process.
        if (instance == null || instance.context != app) {
            if (!(app instanceof Configuration.Provider)) {
                throw new IllegalStateException("The Application does not provide a WorkManager configuration");
            }
            if (instance != null) instance.executor.shutdownNow();
            instance = new WorkManagerImpl(app, ((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory());
        }
        return instance;
    }

    @Override
    public synchronized void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy,
            List<OneTimeWorkRequest> requests) {
        // policy is not read, so every call acts as KEEP.
        List<Work> existing = uniqueWork.get(uniqueWorkName);
        if (existing != null) {
            for (Work work : existing) {
                if (!isFinished(work.state)) return;
            }
        }
        List<Work> works = new ArrayList<>();
        for (OneTimeWorkRequest request : requests) {
            Work work = new Work(request);
            works.add(work);
            work.pending = executor.schedule(work, 0, TimeUnit.MILLISECONDS);
        }
        uniqueWork.put(uniqueWorkName, works);
        notifyAll();
    }

    @Override
    public synchronized Future<List<WorkInfo>> getWorkInfosForUniqueWork(String uniqueWorkName) {
        List<WorkInfo> infos = new ArrayList<>();
        List<Work> works = uniqueWork.get(uniqueWorkName);
        if (works != null) {
            for (Work work : works) infos.add(new WorkInfo(work.state));
        }
        return CompletableFuture.completedFuture(infos);
    }

    @Override
    public synchronized void cancelUniqueWork(String uniqueWorkName) {
        List<Work> works = uniqueWork.get(uniqueWorkName);
        if (works == null) return;
        for (Work work : works) {
            if (isFinished(work.state)) continue;
            work.state = WorkInfo.State.CANCELLED;
            work.stopped.set(true);
            work.pending.cancel(false);
        }
        notifyAll();
    }

    /**
     * For tests: waits until no work is enqueued (retries waiting for their backoff included) and no
     * doWork() is running. Returns false if that did not happen within timeoutMillis.
     */
    public synchronized boolean awaitIdle(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (isBusy()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) return false;
            wait(left);
        }
        return true;
    }

    private boolean isBusy() {
        if (doWorkCalls > 0) return true;
        for (List<Work> works : uniqueWork.values()) {
            for (Work work : works) {
                if (!isFinished(work.state)) return true;
            }
        }
        return false;
    }

    private static boolean isFinished(WorkInfo.State state) {
        return state == WorkInfo.State.SUCCEEDED || state == WorkInfo.State.FAILED || state == WorkInfo.State.CANCELLED;
    }

    private final class Work implements Runnable {
        final OneTimeWorkRequest request;
        final AtomicBoolean stopped = new AtomicBoolean();
        WorkInfo.State state = WorkInfo.State.ENQUEUED;
        int runAttemptCount;
        ScheduledFuture<?> pending;

        Work(OneTimeWorkRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            WorkerParameters params;
            synchronized (WorkManagerImpl.this) {
                if (state != WorkInfo.State.ENQUEUED) return;
                state = WorkInfo.State.RUNNING;
                doWorkCalls++;
                params = new WorkerParameters(request.inputData, runAttemptCount, stopped);
            }
            Worker.Result result;
            try {
                Worker worker = workerFactory.createWorker(context, request.workerClass.getName(), params);
                // A null worker fails the work here, while the library then falls back to making
                // the worker class by reflection.
                if (worker == null) throw new IllegalStateException("No worker for " + request.workerClass.getName());
                result = worker.doWork();
            } catch (Throwable t) {
                Log.e("WorkManager", "Work failed", t);
                result = Worker.Result.failure();
            }
            synchronized (WorkManagerImpl.this) {
                doWorkCalls--;
                if (state == WorkInfo.State.RUNNING) {
                    if (result == Worker.Result.retry()) {
                        runAttemptCount++;
                        state = WorkInfo.State.ENQUEUED;
                        pending = executor.schedule(this, backoffMillis(), TimeUnit.MILLISECONDS);
                    } else {
                        state = result == Worker.Result.success() ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED;
                    }
                }
                WorkManagerImpl.this.notifyAll();
            }
        }

        private long backoffMillis() {
            long delay = request.backoffDelayMillis;
            long millis = request.backoffPolicy == BackoffPolicy.LINEAR ? delay * runAttemptCount
                    : delay << Math.min(runAttemptCount - 1, 20);
            return Math.min(millis, MAX_BACKOFF_MILLIS);
        }
    }
}
