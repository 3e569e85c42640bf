// Stand-in for Firebase's ComponentRuntime, the app's component registry (an AAR not on Maven's class path).
package com.google.firebase.components;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ComponentRuntime {
    /** The component of that class, or null when there is none. */
    public <T> T get(Class<T> type) {
        // Only FirebaseCrashlytics resolves; other classes give null.
        return type == FirebaseCrashlytics.class ? type.cast(FirebaseCrashlytics.getInstance()) : null;
    }
}
