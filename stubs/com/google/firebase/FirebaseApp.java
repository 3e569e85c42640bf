// Stand-in for Firebase's FirebaseApp (an AAR not on Maven's class path).
package com.google.firebase;

import com.google.firebase.components.ComponentRuntime;

public final class FirebaseApp {
    private static FirebaseApp instance;

    /** The component registry. */
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp() { }

    /** The default app. */
    public static synchronized FirebaseApp getInstance() {
        // Created on demand; Firebase throws if never initialized.
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    /** Checks that the app is not deleted; this stand-in is never deleted. */
    public void checkNotDeleted() { }
}
