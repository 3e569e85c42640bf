// Stand-in for Material's BaseTransientBottomBar (an AAR not on Maven's class path).
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import m.c.a.c.z.p_2;

/**
 * A bar shown at the bottom of its parent while the manager (p_2) holds it as the current record.
 * Shown and removed at once, with no animation.
 */
public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    /** Callback for a bar: b(bar) when shown (onShown), a(bar, event) when removed (onDismissed). */
    public abstract static class f<B> {
        public void a(B bar, int event) {
        }

        public void b(B bar) {
        }
    }

    private final ViewGroup parent;
    /** The bar's own layout; child 0 is the content view. */
    public final ViewGroup c;
    /** Duration: -2 indefinite, -1 short, 0 long, or milliseconds. */
    public int e_2;
    public List<f<B>> m_3;
    /** Manager callback: a() shows the bar, b(event) removes it. */
    public final p_2.b o = new p_2.b() {
        @Override
        public void a() {
            show();
        }

        @Override
        public void b(int event) {
            hide(event);
        }
    };

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content) {
        this.parent = parent;
        c = new FrameLayout(context);
        c.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        c.addView(content);
    }

    /** getDuration */
    public int i() {
        return e_2;
    }

    /** dispatchDismiss: has the manager dismiss this bar with the given event (1 = action click). */
    public void b(int event) {
        p_2 manager = p_2.b();
        synchronized (manager.a) {
            if (manager.c(o)) {
                manager.a(manager.c, event);
            } else if (manager.d(o)) {
                manager.a(manager.d, event);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void show() {
        if (c.getParent() == null) {
            parent.addView(c);
        }
        if (m_3 != null) {
            for (f<B> callback : new ArrayList<>(m_3)) {
                callback.b((B) this);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void hide(int event) {
        parent.removeView(c);
        if (m_3 != null) {
            for (f<B> callback : new ArrayList<>(m_3)) {
                callback.a((B) this, event);
            }
        }
    }
}
