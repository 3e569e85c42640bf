// Stand-in for androidx.lifecycle.SavedStateHandle (an AAR): the key-value state handed to a view model.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public final class SavedStateHandle {
    private final Map<String, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(String key) { return (T) values.get(key); }

    public <T> void set(String key, T value) { values.put(key, value); }
}
