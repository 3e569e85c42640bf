// Stand-in for androidx.lifecycle.ViewModelStore (an AAR): the view models of one owner, cleared with it.
package l.r;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

public class f0 {
    private final Map<String, ViewModel> map = new HashMap<>();

    /** Clears and forgets every view model. */
    public final void a() {
        for (ViewModel viewModel : map.values()) viewModel.clear();
        map.clear();
    }

    /** get */
    public final ViewModel b(String key) { return map.get(key); }

    /** put */
    public final void c(String key, ViewModel viewModel) {
        ViewModel old = map.put(key, viewModel);
        if (old != null) old.clear();
    }
}
