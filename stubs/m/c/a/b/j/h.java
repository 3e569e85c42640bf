// Stand-in for Play services' Task (com.google.android.gms.tasks, obfuscated m.c.a.b.j.h; an AAR).
package m.c.a.b.j;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public final class h<TResult> {
    public final CompletableFuture<TResult> future;

    public h(CompletableFuture<TResult> future) {
        this.future = future;
    }

    /** isSuccessful */
    public boolean n() {
        return future.isDone() && !future.isCompletedExceptionally();
    }

    public TResult getResult() {
        if (!n()) throw new IllegalStateException("Task is not complete or failed");
        return future.join();
    }

    /** continueWith: runs the continuation on the executor once this task is complete. */
    public <R> h<R> h(Executor executor, a<TResult, R> continuation) {
        return new h<>(future.handleAsync((result, error) -> {
            try {
                return continuation.a(this);
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        }, executor));
    }
}
