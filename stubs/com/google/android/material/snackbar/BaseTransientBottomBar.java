// Stand-in for Material's BaseTransientBottomBar (an AAR not on Maven's class path).
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar shown at the bottom of its parent while the SnackbarManager holds it as the current record.
 * Shown and removed at once, with no animation.
 */
public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    public abstract static class BaseCallback<B> {
        public void onDismissed(B transientBottomBar, int event) {
        }

        public void onShown(B transientBottomBar) {
        }
    }

    private final ViewGroup parent;
    /** The bar's own layout; child 0 is the content view. */
    public final ViewGroup view;
    /** Duration: -2 indefinite, -1 short, 0 long, or milliseconds. */
    public int duration;
    public List<BaseCallback<B>> callbacks;
    /** Manager callback: show() shows the bar, dismiss(event) removes it. */
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            // Runs at once on the calling thread; Material's manager callback posts both show and
            // dismiss to a main-thread handler.
            showView();
        }

        @Override
        public void dismiss(int event) {
            hideView(event);
        }
    };

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.addView(content);
    }

    public int getDuration() {
        return duration;
    }

    /** Has the manager dismiss this bar with the given event (1 = action click). */
    public void dispatchDismiss(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrentSnackbarLocked(managerCallback)) {
                manager.cancelSnackbarLocked(manager.currentSnackbar, event);
            } else if (manager.isNextSnackbarLocked(managerCallback)) {
                manager.cancelSnackbarLocked(manager.nextSnackbar, event);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void showView() {
        if (view.getParent() == null) {
            parent.addView(view);
        }
        if (callbacks != null) {
            // Calls the callbacks from first added to last; Material's BaseTransientBottomBar
            // calls them from last added to first.
            for (BaseCallback<B> callback : new ArrayList<>(callbacks)) {
                callback.onShown((B) this);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void hideView(int event) {
        parent.removeView(view);
        if (callbacks != null) {
            for (BaseCallback<B> callback : new ArrayList<>(callbacks)) {
                callback.onDismissed((B) this, event);
            }
        }
    }
}
