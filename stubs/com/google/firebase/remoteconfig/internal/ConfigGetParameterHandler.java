// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (an AAR not on Maven's class path).
package com.google.firebase.remoteconfig.internal;

import java.util.regex.Pattern;

public final class ConfigGetParameterHandler {
    /** Values read as true. */
    public static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    /** Values read as false. */
    public static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(ConfigCacheClient activatedConfigsCache, ConfigCacheClient defaultConfigsCache) {
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
    }

    /** The cache's current container, or null. */
    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cacheClient) {
        // Reads the field only; Firebase's version blocks to load the cache from disk when it is
        // empty.
        return cacheClient.container;
    }

    /** Tells the listeners for personalised values that key was read from container; this stand-in has none. */
    public void callListeners(String key, ConfigContainer container) { }
}
