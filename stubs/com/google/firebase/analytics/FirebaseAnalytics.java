// Stand-in for Firebase's FirebaseAnalytics (an AAR not on Maven's class path); it records in memory only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final Context app;

    /** Logged events (name, parameters), oldest first. */
    public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());
    /** User properties by name. */
    public final Map<String, String> userProperties = Collections.synchronizedMap(new HashMap<>());

    private FirebaseAnalytics(Context app) {
        this.app = app;
    }

    /** One instance per Application. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Replaced when the application context changes; Firebase keeps its first instance for the
        // process.
        if (instance == null || instance.app != app) instance = new FirebaseAnalytics(app);
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params == null ? null : new Bundle(params)));
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}
