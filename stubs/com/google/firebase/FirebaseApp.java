// Stand-in for Firebase's FirebaseApp (an AAR not on Maven's class path).
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class FirebaseApp {
    private static FirebaseApp instance;

    /** The component registry. */
    public final Components d_4 = new Components();

    private FirebaseApp() { }

    /** The default app. */
    public static synchronized FirebaseApp b() {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    /** Checks that the app is not deleted; this stand-in is never deleted. */
    public void a() { }

    public static final class Components {
        /** The component of that class, or null when there is none. */
        public <T> T a(Class<T> type) {
            return type == FirebaseCrashlytics.class ? type.cast(FirebaseCrashlytics.getInstance()) : null;
        }
    }
}
