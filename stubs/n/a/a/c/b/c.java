// Stand-in for Hilt's view-model factory maker (an AAR): view models whose class is a key are made by a new
// view-model component; others by the delegate factory.
package n.a.a.c.b;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import l.r.e0;

public final class c {
    private final Set<String> keys;
    private final n.a.a.c.a.d viewModelComponentBuilder;

    /** What a view-model component offers: the providers of view models by class name. */
    public interface ViewModelEntryPoint {
        Map<String, Provider<ViewModel>> a();
    }

    public c(Application application, Set<String> keys, n.a.a.c.a.d viewModelComponentBuilder,
             Set<ViewModelProvider.Factory> activityFactories, Set<ViewModelProvider.Factory> fragmentFactories) {
        this.keys = keys;
        this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    /** The factory for an activity or fragment: Hilt's view models first, the delegate for the rest. */
    public e0.b a(e0.b delegate) {
        return new e0.b() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (!keys.contains(modelClass.getName())) return delegate.create(modelClass);
                Object component = viewModelComponentBuilder.a(new SavedStateHandle()).build();
                Provider<ViewModel> provider = ((ViewModelEntryPoint) component).a().get(modelClass.getName());
                if (provider == null) throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "' to be available in the multi-binding");
                return modelClass.cast(provider.get());
            }
        };
    }
}
