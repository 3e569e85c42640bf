// Stand-in for androidx.lifecycle.ViewModel (an AAR): state kept for a screen; closeable tags (such as its
// coroutine scope) are closed when it is cleared.
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewModel {
    private final Map<String, Object> tags = new HashMap<>();

    protected void onCleared() { }

    /** Clears the view model: closes its tags, then onCleared. */
    public final void clear() {
        synchronized (tags) {
            for (Object value : tags.values()) {
                if (value instanceof Closeable) {
                    try {
                        ((Closeable) value).close();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        onCleared();
    }

    /**
     * A tag set after clear stays open here; AndroidX closes a Closeable value at once when the
     * view model is already cleared.
     */
    @SuppressWarnings("unchecked")
    public <T> T setTagIfAbsent(String key, T value) {
        synchronized (tags) {
            Object previous = tags.get(key);
            if (previous != null) return (T) previous;
            tags.put(key, value);
            return value;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getTag(String key) {
        synchronized (tags) {
            return (T) tags.get(key);
        }
    }
}
