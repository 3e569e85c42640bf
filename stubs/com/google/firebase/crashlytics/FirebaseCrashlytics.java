// Stand-in for Firebase's FirebaseCrashlytics (an AAR not on Maven's class path); it logs in memory only.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    /** Logged messages, oldest first. */
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    private FirebaseCrashlytics() { }

    public static synchronized FirebaseCrashlytics getInstance() {
        // Created on demand instead of read from FirebaseApp's components.
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void log(String message) {
        logs.add(message);
    }
}
