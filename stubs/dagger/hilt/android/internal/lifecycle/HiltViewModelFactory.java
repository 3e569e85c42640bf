// Stand-in for Hilt's HiltViewModelFactory (an AAR): view models whose class is a key are made by a new
// view-model component; others by the delegate factory.
package dagger.hilt.android.internal.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final Set<String> hiltViewModelKeys;
    private final ViewModelProvider.Factory delegateFactory;
    private final ViewModelComponentBuilder viewModelComponentBuilder;

    /** What a view-model component offers: the providers of view models by class name. */
    public interface ViewModelFactoriesEntryPoint {
        Map<String, Provider<ViewModel>> getHiltViewModelMap();
    }

    public HiltViewModelFactory(Set<String> hiltViewModelKeys, ViewModelProvider.Factory delegateFactory, ViewModelComponentBuilder viewModelComponentBuilder) {
        this.hiltViewModelKeys = hiltViewModelKeys;
        this.delegateFactory = delegateFactory;
        this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!hiltViewModelKeys.contains(modelClass.getName())) return delegateFactory.create(modelClass);
        // Every view model gets a new, empty SavedStateHandle, so it sees no saved state or
        // arguments; Hilt builds the handle from its owner's saved state and default arguments.
        Object component = viewModelComponentBuilder.savedStateHandle(new SavedStateHandle()).build();
        Provider<ViewModel> provider = ((ViewModelFactoriesEntryPoint) component).getHiltViewModelMap().get(modelClass.getName());
        if (provider == null) throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "' to be available in the multi-binding");
        return modelClass.cast(provider.get());
    }
}
