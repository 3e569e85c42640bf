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

public abstract class HiltFragmentBase extends l.n.b.m_2 implements GeneratedComponentManager {

    /** Base class Context  */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void Q(Activity activity) {
        H = true;
        ContextWrapper context = componentContext;
        // The first attach always passes, since componentContext is still null. A later attach
        // from a different activity fails here.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both Q and R can run. The null check makes wrapping and injection happen only once.
        if (componentContext == null) {
            Context baseContext = super.r();
            componentContext = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
            inject();
        }
    }

    @Override
    public void R(Context context) {
        super.R(context);
        if (componentContext == null) {
            Context baseContext = super.r();
            componentContext = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
            inject();
        }
    }

    @Override
    public LayoutInflater c0(Bundle savedInstanceState) {
        LayoutInflater inflater = y();
        // Inflated views get the same wrapping as the attach context, built from y() and this
        // fragment.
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

    /**
     * The injected flag keeps a repeated attach from reaching onFragmentAttached a second time.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((AttachListener) generatedComponent()).onFragmentAttached((BaseFragment) this);
        }
    }

    @Override
    public Context r() {
        // Null until the first attach has run.
        return componentContext;
    }

    @Override
    public e0.b s() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
