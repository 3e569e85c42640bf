/*
 * Adds a second Hilt context layer on top of the inherited componentContext. It also injects the
 * fragment as a BrowserFragment through BrowserFragmentInjector. Each attach path first runs the
 * superclass attach, then wraps the inherited context once. getContext and inflation then use this
 * outer layer.
 */
package app.browser.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentWrapper extends BaseFragment {

    /** Base class Context  */
    public ContextWrapper browserComponentContext;
    public boolean browserInjected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Same rule as the base class: a repeat attach must resolve to the activity already
        // wrapped.
        ContextWrapper context = this.browserComponentContext;
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.browserComponentContext == null) {
            // This is the inherited context as left by super.onAttach, which has already run.
            ContextWrapper baseContext = componentContext;
            // browserComponentContext is layered on componentContext, so both levels of context stay
            // reachable.
            this.browserComponentContext = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
            inject();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (browserComponentContext == null) {
            // Read after super.onAttach(context), so it holds whatever the superclass set during
            // attach.
            ContextWrapper baseContext = componentContext;
            browserComponentContext = new ViewComponentManager.FragmentContextWrapper(baseContext, this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // The first wrap here mirrors the base class's inflater. The second mirrors
        // browserComponentContext.
        LayoutInflater tmpInflater = LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
        // The getLayoutInflater(savedInstanceState) inflater is wrapped twice, matching the two
        // context layers built in attach.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(tmpInflater, this));
    }

    /**
     * This overrides inject(), so a superclass call to inject() lands here too. browserInjected
     * limits BrowserFragmentInjector.inject to one call.
     */
    @Override
    public void inject() {
        // Once set, the flag turns later calls into no-ops, whether they come from this class or
        // from the superclass attach code.
        if (!browserInjected) {
            browserInjected = true;
            ((BrowserFragmentInjector) generatedComponent()).inject((BrowserFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null until one of this class's attach methods has wrapped the inherited context.
        return browserComponentContext;
    }
}
