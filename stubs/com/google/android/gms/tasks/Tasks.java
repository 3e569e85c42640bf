// Stand-in for Play services' Tasks (com.google.android.gms.tasks; an AAR).
package com.google.android.gms.tasks;

import java.util.concurrent.CompletableFuture;

public final class Tasks {
    private Tasks() { }

    /** Completes when both complete; fails if either fails. */
    public static Task<Void> whenAll(Task<?> first, Task<?> second) {
        return new Task<>(CompletableFuture.allOf(first.future, second.future));
    }
}
