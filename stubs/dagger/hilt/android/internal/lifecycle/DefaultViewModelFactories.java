// Stand-in for Hilt's DefaultViewModelFactories (an AAR): the view-model factory of a Hilt activity or fragment,
// made by the factory maker its component offers.
package dagger.hilt.android.internal.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() { }

    /** Hilt's default view-model factory of an activity. */
    public static ViewModelProvider.Factory getActivityFactory(Activity activity) {
        // The delegate is a factory that overrides nothing. View models outside Hilt's keys
        // therefore do not come from the activity's default factory, which Hilt passes in here.
        return ((ActivityEntryPoint) ((GeneratedComponentManager<?>) activity).generatedComponent()).getHiltInternalFactoryFactory().getHiltViewModelFactory(new ViewModelProvider.Factory() { });
    }

    /** Hilt's default view-model factory of a fragment. */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment) {
        // The same empty delegate is used for fragments, where Hilt passes the fragment's default
        // factory.
        return ((FragmentEntryPoint) ((GeneratedComponentManager<?>) fragment).generatedComponent()).getHiltInternalFactoryFactory().getHiltViewModelFactory(new ViewModelProvider.Factory() { });
    }

    /** The factory maker: view models whose class is a key are made by a new view-model component. */
    public static final class InternalFactoryFactory {
        private final Set<String> keySet;
        private final ViewModelComponentBuilder viewModelComponentBuilder;

        public InternalFactoryFactory(Application application, Set<String> keySet, ViewModelComponentBuilder viewModelComponentBuilder,
                                      Set<ViewModelProvider.Factory> defaultActivityFactorySet, Set<ViewModelProvider.Factory> defaultFragmentFactorySet) {
            this.keySet = keySet;
            this.viewModelComponentBuilder = viewModelComponentBuilder;
        }

        /** The factory for an activity or fragment: Hilt's view models first, the delegate for the rest. */
        private ViewModelProvider.Factory getHiltViewModelFactory(ViewModelProvider.Factory delegateFactory) {
            return new HiltViewModelFactory(keySet, delegateFactory, viewModelComponentBuilder);
        }
    }

    /** What an activity component offers: the factory maker. */
    public interface ActivityEntryPoint {
        InternalFactoryFactory getHiltInternalFactoryFactory();
    }

    /** What a fragment component offers: the factory maker. */
    public interface FragmentEntryPoint {
        InternalFactoryFactory getHiltInternalFactoryFactory();
    }
}
