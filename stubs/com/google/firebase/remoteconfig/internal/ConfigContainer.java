// Stand-in for Firebase Remote Config's ConfigContainer (an AAR).
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public final class ConfigContainer {
    /** The values by key. */
    public final JSONObject configsJson;

    public ConfigContainer(JSONObject configsJson) {
        this.configsJson = configsJson;
    }
}
