// Stand-in for WorkManager's BackoffPolicy (androidx.work, an AAR not on Maven's class path).
package androidx.work;

public enum BackoffPolicy {
    /** delay * 2^(attempt - 1) */
    EXPONENTIAL,
    /** delay * attempt */
    LINEAR
}
