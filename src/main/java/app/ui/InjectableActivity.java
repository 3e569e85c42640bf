package app.ui;

import l.b.c.j_2;
import l.r.e0;

public abstract class InjectableActivity extends j_2 implements n.a.b.b {
    /**
     * Marked volatile so that a thread reading a non-null component outside the lock sees it fully
     * constructed.
     */
    public volatile n.a.a.c.c.a component;
    public final Object componentLock = new Object();
    /**
     * Only ThemedActivityContextListener sets this flag; it keeps injection to a single run.
     */
    public boolean injected = false;

    public InjectableActivity() {
        p(new ThemedActivityContextListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object f() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new n.a.a.c.c.a(this);
                }
            }
        }
        return this.component.f();
    }

    @Override
    public e0.b r() {
        return m.c.a.c.a.H(this);
    }
}
