/*
 * Gives a fragment a Hilt component. On the first attach it wraps the host context, then asks a
 * lazily built FragmentComponentManager for the component and injects the fragment through
 * BaseFragmentInjector. getContext returns null until attach has run, and inflation uses the same
 * kind of wrapper. The component manager is built with double-checked locking. The context and
 * injected state are guarded only by their null and boolean checks.
 */
package app.browser.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {

    /** Base class Context  */
    public ContextWrapper componentContext;
    /**
     * Marked volatile so that a thread skipping the lock in generatedComponent sees a fully built
     * manager, not a partly set one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        mCalled = true;
        ContextWrapper context = componentContext;
        // A later attach must resolve to the same activity as the stored wrapper. A fragment moved
        // to a new activity fails here with IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach(Activity) and onAttach(Context) can run. The null check makes wrapping and
        // injection happen only once.
        if (componentContext == null) {
            // super.getContext() is the host's plain context. This class's getContext returns
            // componentContext, which is still null here.
            Context baseContext = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
            inject();
        }
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attach runs first, so super.getContext() below returns the host context
        // rather than null.
        super.onAttach(context);
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // Inflated views get the same wrapping as the attach context, built from
        // getLayoutInflater(savedInstanceState) and this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Only the first thread to get past the inner null check builds the manager.
                    // The rest reuse it.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call is sent to the manager, which holds the component.
        return componentManager.generatedComponent();
    }

    /**
     * The injected flag keeps a repeated attach from reaching BaseFragmentInjector.inject a second time.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((BaseFragmentInjector) generatedComponent()).inject((BaseFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null before the first attach, and only set from one of the two onAttach methods.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested without an explicit factory are created by Hilt's fragment
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
