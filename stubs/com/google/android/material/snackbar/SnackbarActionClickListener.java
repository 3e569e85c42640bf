// Stand-in for Material's Snackbar action click listener, an anonymous class inside Snackbar.setAction with no name of its own (an AAR not on Maven's class path).
package com.google.android.material.snackbar;

import android.view.View;

/** Runs the user's listener, then dismisses the snackbar with event 1 (action). */
public final class SnackbarActionClickListener implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public SnackbarActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dispatchDismiss(1);
    }
}
