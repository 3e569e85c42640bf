package com.telrania.videodownloader;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NativeLib {
    /**
     * Companion has no state or members.
     */
    public static final Companion Companion;
    private final native String a();

    private final native String b();

    private final native void c(String str);

    private final native String getStringNative();

    static {
        Companion = new Companion(null);
        // A failed load is logged, and each native method then throws UnsatisfiedLinkError when
        // called.
        try {
            System.loadLibrary("native-lib");
        } catch (UnsatisfiedLinkError e) {
            Log.e("NativeLib", "native-lib could not be loaded", e);
        }
    }
    /**
     * s is checked by Intrinsics.checkNotNullParameter before it reaches the native c.
     */
    public final void cc(String s) {
        Intrinsics.checkNotNullParameter(s,"s");
        c(s);
    }

    public final String getA() {
        return a();
    }

    public final String getB() {
        return b();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
