package app.browser.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import l.r.e0;

public abstract class HiltDialogBase extends l.w.f implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Unlike HiltFragmentBase, the injected flag is checked only on the call that creates
     * componentContext. Later calls do nothing.
     */
    public final void inject() {
        if (componentContext == null) {
            Context baseContext = super.r();
            componentContext = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
            if (!injected) {
                injected = true;
                ((ActivityListener) generatedComponent()).onHostAttached((ActivityFragment) this);
            }
        }
    }

    @Override
    public void Q(Activity activity) {
        H = true;
        ContextWrapper context = this.componentContext;
        // A null componentContext means first attach, which always passes. A retained dialog
        // re-attached to another activity fails.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Q and R both end here, and the null check in inject makes the second call a no-op.
        inject();
    }

    @Override
    public LayoutInflater c0(Bundle savedInstanceState) {
        LayoutInflater inflater = y();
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
        return componentManager.generatedComponent();
    }

    @Override
    public void R(Context context) {
        super.R(context);
        inject();
    }

    @Override
    public Context r() {
        // Null before the first attach.
        return componentContext;
    }

    @Override
    public e0.b s() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
