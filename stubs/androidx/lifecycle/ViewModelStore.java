// Stand-in for androidx.lifecycle.ViewModelStore (an AAR): the view models of one owner, cleared with it.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    private final Map<String, ViewModel> map = new HashMap<>();

    /** Clears and forgets every view model. */
    public final void clear() {
        for (ViewModel viewModel : map.values()) viewModel.clear();
        map.clear();
    }

    public final ViewModel get(String key) { return map.get(key); }

    public final void put(String key, ViewModel viewModel) {
        ViewModel old = map.put(key, viewModel);
        if (old != null) old.clear();
    }
}
