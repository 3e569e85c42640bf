package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * A view model's component: the providers of the view models, by class name.
 */
public abstract class ViewModelComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
