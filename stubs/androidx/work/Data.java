// Stand-in for WorkManager's Data (androidx.work, an AAR not on Maven's class path).
package androidx.work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Data {
    private final Map<String, Object> values;

    Data(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public Map<String, Object> getKeyValueMap() {
        return values;
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        /** Map<String, ?> rather than the library's Map<String, Object>, so Kotlin's mixed-type hashMapOf fits. */
        public Builder putAll(Map<String, ?> values) {
            // Values of any type are kept, while the library throws on types Data cannot hold.
            this.values.putAll(values);
            return this;
        }

        public Data build() {
            return new Data(values);
        }
    }
}
