package app.browser.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A preference fragment that takes part in Hilt injection by hand. On first attach it wraps the
 * host context in a fragment context wrapper, stores it as componentContext, and injects through
 * the fragment component that generatedComponent builds lazily under a lock. getContext returns
 * that wrapper, and layout inflation goes through another wrapper, so the fragment and its views
 * resolve dependencies from the same component. Retaining the fragment across activities is
 * refused on attach.
 */
public abstract class HiltPreferenceFragmentBase extends PreferenceFragmentCompat implements GeneratedComponentManager {

    /**
     * Null until the first attach. Its non-null value is what makes inject run only once, and it
     * is what getContext hands out.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Unlike HiltFragmentBase, the injected flag is checked only on the call that creates
     * componentContext. Later calls do nothing.
     */
    public final void inject() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
            if (!injected) {
                injected = true;
                ((ActivityFragmentInjector) generatedComponent()).inject((ActivityFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Sets the flag the fragment framework checks to confirm the lifecycle super call, because
        // super.onAttach(Activity) is not called here.
        mCalled = true;
        ContextWrapper context = this.componentContext;
        // A null componentContext means first attach, which always passes. A retained fragment
        // re-attached to another activity fails.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // onAttach(Activity) and onAttach(Context) both end here, and the null check in inject
        // makes the second call a no-op.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context tied to this fragment, so view-level
        // lookups can reach the fragment's component and not only the activity's.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which builds the fragment component from the host activity's
        // component through the builder entry point that ActivityComponentBase implements.
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // The framework's attach runs first, so the fragment has its host before inject reads
        // super.getContext().
        super.onAttach(context);
        inject();
    }

    @Override
    public Context getContext() {
        // Null before the first attach.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory, built from this fragment's component through the FragmentEntryPoint that
        // FragmentComponentBase implements.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
