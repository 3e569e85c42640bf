// Stand-in for the download engine's dispatcher (OkDownload's DownloadDispatcher; an AAR).
package com.liulishuo.okdownload.core.dispatcher;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadDispatcher {
    private static final int MAX_RUNNING = 5;

    /** While above 0, processCalls() starts no waiting task. */
    public final AtomicInteger skipProceedCallCount = new AtomicInteger();
    private final List<DownloadTask> ready = new ArrayList<>();
    private final List<DownloadTask> running = new ArrayList<>();
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "DownloadEngine");
        thread.setDaemon(true);
        return thread;
    });

    public synchronized void enqueue(DownloadTask task) {
        // Only an equal id counts as a clash. OkDownload also ends a task with FILE_BUSY when
        // another task writes the same file, which this stub never reports.
        if (find(ready, task.id) != null || find(running, task.id) != null) {
            threads.execute(() -> task.end(EndCause.SAME_TASK_BUSY, null));
            return;
        }
        ready.add(task);
        processCalls();
    }

    /** Cancels the waiting or running task with the id of the given one; false if there is none. */
    public synchronized boolean cancelLocked(DownloadTask task) {
        for (Iterator<DownloadTask> it = ready.iterator(); it.hasNext(); ) {
            DownloadTask waiting = it.next();
            if (waiting.id == task.id) {
                it.remove();
                threads.execute(() -> waiting.end(EndCause.CANCELED, null));
                return true;
            }
        }
        DownloadTask active = find(running, task.id);
        if (active == null) return false;
        active.cancelCall();
        return true;
    }

    /** Starts waiting tasks while fewer than five run. */
    public synchronized void processCalls() {
        if (skipProceedCallCount.get() > 0) return;
        while (running.size() < MAX_RUNNING && !ready.isEmpty()) {
            DownloadTask task = ready.remove(0);
            running.add(task);
            threads.execute(task::run);
        }
    }

    public synchronized void finished(DownloadTask task) {
        running.remove(task);
        processCalls();
    }

    private static DownloadTask find(List<DownloadTask> tasks, int id) {
        for (DownloadTask task : tasks) {
            if (task.id == id) return task;
        }
        return null;
    }
}
