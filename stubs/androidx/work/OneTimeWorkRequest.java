// Stand-in for WorkManager's OneTimeWorkRequest (androidx.work, an AAR not on Maven's class path).
package androidx.work;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class OneTimeWorkRequest {
    public final Class<? extends Worker> workerClass;
    public final Data inputData;
    public final BackoffPolicy backoffPolicy;
    public final long backoffDelayMillis;

    OneTimeWorkRequest(Builder builder) {
        workerClass = builder.workerClass;
        inputData = builder.inputData;
        backoffPolicy = builder.backoffPolicy;
        backoffDelayMillis = builder.backoffDelayMillis;
    }

    public static final class Builder {
        private final Class<? extends Worker> workerClass;
        private Data inputData = new Data(new HashMap<>());
        // WorkManager's default backoff.
        private BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
        private long backoffDelayMillis = 30_000;

        public Builder(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setInputData(Data inputData) {
            this.inputData = inputData;
            return this;
        }

        public Builder setBackoffCriteria(BackoffPolicy policy, long delay, TimeUnit unit) {
            backoffPolicy = policy;
            // Stored as given, while the library raises delays under ten seconds to ten seconds
            // and lowers those over five hours.
            backoffDelayMillis = unit.toMillis(delay);
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
