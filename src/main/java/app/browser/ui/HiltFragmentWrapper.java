package app.browser.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentWrapper extends BaseFragment {

    /** Base class Context  */
    public ContextWrapper componentContext2;
    public boolean injected2 = false;

    @Override
    public void Q(Activity activity) {
        // This must run before the wrap below, which reads componentContext from the superclass.
        super.Q(activity);
        ContextWrapper context = this.componentContext2;
        m.c.a.c.a.p(context == null || n.a.a.c.c.e.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext2 == null) {
            ContextWrapper baseContext = componentContext;
            // componentContext2 is layered on componentContext, so both levels of context stay
            // reachable.
            this.componentContext2 = new n.a.a.c.c.f(baseContext, this);
            inject();
        }
    }

    @Override
    public void R(Context context) {
        super.R(context);
        if (componentContext2 == null) {
            ContextWrapper baseContext = componentContext;
            componentContext2 = new n.a.a.c.c.f(baseContext, this);
            inject();
        }
    }

    @Override
    public LayoutInflater c0(Bundle savedInstanceState) {
        LayoutInflater inflater = y();
        LayoutInflater tmpInflater = LayoutInflater.from(new n.a.a.c.c.f(inflater, this));
        // The y() inflater is wrapped twice, matching the two context layers built in attach.
        return LayoutInflater.from(new n.a.a.c.c.f(tmpInflater, this));
    }

    /**
     * This overrides inject(), so a superclass call to inject() lands here too. injected2 limits
     * onResult to one call.
     */
    @Override
    public void inject() {
        if (!injected2) {
            injected2 = true;
            ((DialogCallback) f()).onResult((BrowserFragment) this);
        }
    }

    @Override
    public Context r() {
        return componentContext2;
    }
}
