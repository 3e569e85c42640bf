// The view-model provider under the short names the Java files use: only its factory, `b`, is used by that name.
package l.r;

import androidx.lifecycle.ViewModelProvider;

public class e0 {
    public interface b extends ViewModelProvider.Factory {
    }
}
