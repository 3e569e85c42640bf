// Stand-in for WorkManager's ExistingWorkPolicy (androidx.work, an AAR not on Maven's class path).
package androidx.work;

/**
 * Lacks the library's REPLACE and APPEND policies.
 */
public enum ExistingWorkPolicy {
    /** Pending or running work of the same unique name keeps the new request out. */
    KEEP
}
