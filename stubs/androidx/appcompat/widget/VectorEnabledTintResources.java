// Stand-in for AppCompat's VectorEnabledTintResources (an AAR not on Maven's class path): only its flag.
package androidx.appcompat.widget;

public class VectorEnabledTintResources {
    /** Compat flag the app switches on at start; nothing reads it in the stand-in. */
    public static boolean sCompatVectorFromResourcesEnabled;
}
