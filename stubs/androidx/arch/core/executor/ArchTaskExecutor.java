// Stand-in for ArchTaskExecutor (androidx.arch.core, an AAR): the shared pool for disk and database work.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ArchTaskExecutor {
    private static final Executor IO = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "arch_disk_io");
        thread.setDaemon(true);
        return thread;
    });

    private ArchTaskExecutor() { }

    public static Executor getIOThreadExecutor() { return IO; }
}
