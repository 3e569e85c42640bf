// Stand-in for Firebase's FirebaseCrashlytics (an AAR not on Maven's class path); it logs in memory only.
package com.google.firebase.crashlytics;

/** Extends the obfuscated m.c.c.m.e because Java fields of that type receive this class. */
public final class FirebaseCrashlytics extends m.c.c.m.e {
    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() { }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void log(String message) {
        a(message);
    }
}
