// Stand-in for Firebase Remote Config's activate step (a continuation inside FirebaseRemoteConfig.activate(), which has no name of its own; an AAR).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ActivateContinuation implements Continuation<Void, Boolean> {
    private final FirebaseRemoteConfig config;
    private final Task<ConfigContainer> fetched;
    private final Task<ConfigContainer> activated;

    public ActivateContinuation(FirebaseRemoteConfig config, Task<ConfigContainer> fetched, Task<ConfigContainer> activated) {
        this.config = config;
        this.fetched = fetched;
        this.activated = activated;
    }

    /** Makes the fetched config the activated one; false when there is nothing new to activate. */
    @Override
    public Boolean then(Task<Void> both) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) return false;
        ConfigContainer container = fetched.getResult();
        // Compared by identity; Firebase compares fetch times.
        if (activated.isSuccessful() && activated.getResult() == container) return false;
        // Firebase then clears the fetched cache; this stub leaves it.
        config.activatedConfigsCache.container = container;
        return true;
    }
}
