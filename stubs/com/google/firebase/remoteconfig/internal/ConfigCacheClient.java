// Stand-in for Firebase Remote Config's ConfigCacheClient (an AAR not on Maven's class path).
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.CompletableFuture;

import com.google.android.gms.tasks.Task;

/**
 * Memory only; Firebase also persists it to disk.
 */
public final class ConfigCacheClient {
    /** The cached container; null while the cache is empty. */
    public volatile ConfigContainer container;

    /** A task with the cached container. */
    public Task<ConfigContainer> get() {
        return new Task<>(CompletableFuture.completedFuture(container));
    }
}
