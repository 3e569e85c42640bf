// Stand-in for Play services' Task (com.google.android.gms.tasks; an AAR).
package com.google.android.gms.tasks;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

/**
 * Has no addOnCompleteListener.
 */
public final class Task<TResult> {
    public final CompletableFuture<TResult> future;

    public Task(CompletableFuture<TResult> future) {
        this.future = future;
    }

    public boolean isSuccessful() {
        return future.isDone() && !future.isCompletedExceptionally();
    }

    public TResult getResult() {
        // A failed task throws IllegalStateException here, while Play services throws
        // RuntimeExecutionException.
        if (!isSuccessful()) throw new IllegalStateException("Task is not complete or failed");
        return future.join();
    }

    /** Runs the continuation on the executor once this task is complete. */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        return new Task<>(future.handleAsync((result, error) -> {
            try {
                return continuation.then(this);
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        }, executor));
    }
}
