// Stand-in for WorkManager's Worker (androidx.work, an AAR not on Maven's class path).
package androidx.work;

import android.content.Context;

public abstract class Worker {
    private final WorkerParameters params;

    public Worker(Context context, WorkerParameters params) {
        this.params = params;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    /** 0 on the first run, then one more for each retry. */
    public final int getRunAttemptCount() {
        return params.runAttemptCount;
    }

    public final boolean isStopped() {
        return params.stopped.get();
    }

    /** Runs on a background thread of WorkManager. */
    public abstract Result doWork();

    /**
     * There is no success(Data) or failure(Data) output as in the library, and each factory method
     * returns one shared instance.
     */
    public static final class Result {
        private static final Result SUCCESS = new Result(), FAILURE = new Result(), RETRY = new Result();

        private Result() { }

        public static Result success() { return SUCCESS; }

        public static Result failure() { return FAILURE; }

        public static Result retry() { return RETRY; }
    }
}
