package app.browser.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import l.r.e0;

public abstract class HiltFragmentBase extends l.n.b.m_2 implements n.a.b.b {

    /** Base class Context  */
    public ContextWrapper componentContext;
    public volatile n.a.a.c.c.e componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void Q(Activity activity) {
        H = true;
        ContextWrapper context = componentContext;
        // The first attach always passes, since componentContext is still null. A later attach
        // from a different activity fails here.
        m.c.a.c.a.p(context == null || n.a.a.c.c.e.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both Q and R can run. The null check makes wrapping and injection happen only once.
        if (componentContext == null) {
            Context baseContext = super.r();
            componentContext = new n.a.a.c.c.f(baseContext, this);
            inject();
        }
    }

    @Override
    public void R(Context context) {
        super.R(context);
        if (componentContext == null) {
            Context baseContext = super.r();
            componentContext = new n.a.a.c.c.f(baseContext, this);
            inject();
        }
    }

    @Override
    public LayoutInflater c0(Bundle savedInstanceState) {
        LayoutInflater inflater = y();
        // Inflated views get the same wrapping as the attach context, built from y() and this
        // fragment.
        return LayoutInflater.from(new n.a.a.c.c.f(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object f() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new n.a.a.c.c.e(this);
                }
            }
        }
        return componentManager.f();
    }

    /**
     * The injected flag keeps a repeated attach from reaching onFragmentAttached a second time.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((AttachListener) f()).onFragmentAttached((BaseFragment) this);
        }
    }

    @Override
    public Context r() {
        // Null until the first attach has run.
        return componentContext;
    }

    @Override
    public e0.b s() {
        return m.c.a.c.a.O(this);
    }
}
