// Stand-in for Firebase's FirebaseRemoteConfig (an AAR); it holds no values.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /** Runs the config's background steps. */
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RemoteConfig");
        thread.setDaemon(true);
        return thread;
    });
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    /** Reads values from the activated config, then from the defaults. */
    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler(this.activatedConfigsCache, new ConfigCacheClient());

    private FirebaseRemoteConfig() { }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }
}
