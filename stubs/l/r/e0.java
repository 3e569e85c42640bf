// The view-model provider under the short names the Java files use; `b` is its factory.
package l.r;

import androidx.lifecycle.ViewModelProvider;

public class e0 extends ViewModelProvider {
    public e0(f0 store, b factory) { super(store, factory); }

    public interface b extends ViewModelProvider.Factory {
    }
}
