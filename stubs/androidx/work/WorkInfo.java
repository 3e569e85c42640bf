// Stand-in for WorkManager's WorkInfo (androidx.work, an AAR not on Maven's class path).
package androidx.work;

public final class WorkInfo {
    private final State state;

    public WorkInfo(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    /**
     * Lacks the library's BLOCKED state.
     */
    public enum State { ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED }
}
