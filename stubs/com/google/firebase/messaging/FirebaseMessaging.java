// Stand-in for Firebase's FirebaseMessaging (an AAR not on Maven's class path).
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The application context (Firebase gets it from a content provider of its own manifest, which this app lacks). */
    public final Context context = ActivityThread.currentApplication();

    private FirebaseMessaging() { }

    public static synchronized FirebaseMessaging getInstance() {
        // Replaced when the current application changes; Firebase never replaces its instance.
        if (instance == null || instance.context != ActivityThread.currentApplication()) instance = new FirebaseMessaging();
        return instance;
    }
}
