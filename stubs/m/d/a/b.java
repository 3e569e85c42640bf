// Stand-in for the download engine's dispatcher (OkDownload's DownloadDispatcher, obfuscated; an AAR).
package m.d.a;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class b {
    private static final int MAX_RUNNING = 5;

    /** While above 0, j() starts no waiting task. */
    public final AtomicInteger h = new AtomicInteger();
    private final List<c> ready = new ArrayList<>();
    private final List<c> running = new ArrayList<>();
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "DownloadEngine");
        thread.setDaemon(true);
        return thread;
    });

    synchronized void enqueue(c task) {
        if (find(ready, task.f) != null || find(running, task.f) != null) {
            threads.execute(() -> task.end(m.d.a.h.f.a.SAME_TASK_BUSY, null));
            return;
        }
        ready.add(task);
        j();
    }

    /** Cancels the waiting or running task with the id of the given one; false if there is none. */
    public synchronized boolean a(c task) {
        for (Iterator<c> it = ready.iterator(); it.hasNext(); ) {
            c waiting = it.next();
            if (waiting.f == task.f) {
                it.remove();
                threads.execute(() -> waiting.end(m.d.a.h.f.a.CANCELED, null));
                return true;
            }
        }
        c active = find(running, task.f);
        if (active == null) return false;
        active.cancel();
        return true;
    }

    /** Starts waiting tasks while fewer than five run. */
    public synchronized void j() {
        if (h.get() > 0) return;
        while (running.size() < MAX_RUNNING && !ready.isEmpty()) {
            c task = ready.remove(0);
            running.add(task);
            threads.execute(task::run);
        }
    }

    synchronized void finished(c task) {
        running.remove(task);
        j();
    }

    private static c find(List<c> tasks, int id) {
        for (c task : tasks) {
            if (task.f == id) return task;
        }
        return null;
    }
}
