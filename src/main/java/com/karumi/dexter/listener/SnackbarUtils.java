/*
 * Builds and shows a Material Snackbar by hand rather than through Snackbar.make() and show(). It
 * climbs from the given view to a host container, inflates the content layout that the theme
 * selects, and fills in the message, duration, optional action and optional callback by writing
 * the snackbar's fields directly. Finally, under the SnackbarManager lock, it updates or queues
 * the snackbar's record and shows it when nothing else is on screen. Every step reads or writes
 * internal Snackbar and SnackbarManager fields, so it depends on the Material library's internal
 * layout.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarActionClickListener;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.karumi.dexter.R;

import java.util.ArrayList;

public class SnackbarUtils {
    /**
     * visibilityTime is stored as the duration unchanged. actionOkLabel and listener add an action
     * only when both are non-null. transientCallback may be null.
     */
    public static void show(View view, String messageText, int visibilityTime, String actionOkLabel, View.OnClickListener listener, BaseTransientBottomBar.BaseCallback<Snackbar> transientCallback) {
        ViewGroup viewGroup = null;
        View current = view;
        // Walks up to a CoordinatorLayout or the content frame, remembering the last FrameLayout on the way.
        while (true) {
            // A CoordinatorLayout ends the search at once. For a view in a FrameLayout inside a
            // CoordinatorLayout, the CoordinatorLayout is used.
            if (current instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) current;
                break;
            }
            // A FrameLayout becomes the candidate, but the climb goes on unless it is the content
            // frame. With neither container, the outermost FrameLayout passed ends up in
            // viewGroup.
            if (current instanceof FrameLayout) {
                viewGroup = (ViewGroup) current;
                if (current.getId() == android.R.id.content) {
                    break;
                }
            }
            if (current != null) {
                ViewParent parent = current.getParent();
                // A non-View parent, such as the view root, ends the climb.
                current = parent instanceof View ? (View) parent : null;
            }
            if (current == null) {
                break;
            }
        }
        // This is reached only when no FrameLayout or CoordinatorLayout lies above (or is) the
        // view, or view was null.
        if (viewGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = viewGroup.getContext();
        TypedArray attributes = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
        // The material layout is chosen only when both style attributes resolve to a resource. If
        // either is missing (-1), the design layout is inflated instead.
        int firstStyle = attributes.getResourceId(0, -1);
        int secondStyle = attributes.getResourceId(1, -1);
        attributes.recycle();
        SnackbarContentLayout layout = (SnackbarContentLayout) LayoutInflater.from(context).inflate(firstStyle != -1 && secondStyle != -1 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, viewGroup, false);
        // The inflated layout is passed both as the content and as the content view callback.
        Snackbar snackbar = new Snackbar(context, viewGroup, layout, layout);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(messageText);
        snackbar.duration = visibilityTime;
        if (actionOkLabel != null && listener != null) {
            TextView textView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            // A non-null but empty label hides the action (8 is View.GONE) and marks the snackbar
            // as having no action.
            if (TextUtils.isEmpty(actionOkLabel)) {
                textView.setVisibility(8);
                textView.setOnClickListener(null);
                snackbar.hasAction = false;
            } else {
                snackbar.hasAction = true;
                // 0 is View.VISIBLE.
                textView.setVisibility(0);
                textView.setText(actionOkLabel);
                textView.setOnClickListener(new SnackbarActionClickListener(snackbar, listener));
            }
        }
        if(transientCallback != null){
            // The callbacks list is created lazily, so it may still be null here.
            if(snackbar.callbacks == null){
                snackbar.callbacks = new ArrayList<>();
            }
            snackbar.callbacks.add(transientCallback);
        }
        // Hands the snackbar to the manager for display.
        SnackbarManager snackbarManager = SnackbarManager.getInstance();
        int i = snackbar.getDuration();
        SnackbarManager.Callback managerCallback = snackbar.managerCallback;
        synchronized (snackbarManager.lock) {
            // If this snackbar is already on screen, only its record's duration changes and its
            // timeout restarts; nothing is queued.
            if (snackbarManager.isCurrentSnackbarLocked(managerCallback)) {
                SnackbarManager.SnackbarRecord record = snackbarManager.currentSnackbar;
                record.duration = i;
                snackbarManager.handler.removeCallbacksAndMessages(record);
                snackbarManager.scheduleTimeoutLocked(snackbarManager.currentSnackbar);
                return;
            }
            // A snackbar already waiting as next gets its duration updated; otherwise a new record
            // replaces any other pending one.
            if (snackbarManager.isNextSnackbarLocked(managerCallback)) {
                snackbarManager.nextSnackbar.duration = i;
            } else {
                snackbarManager.nextSnackbar = new SnackbarManager.SnackbarRecord(i, managerCallback);
            }
            SnackbarManager.SnackbarRecord currentRecord = snackbarManager.currentSnackbar;
            // The current record is cleared and showNextSnackbarLocked() called when there is none or
            // cancelSnackbarLocked(currentRecord, 4) returns false.
            if (currentRecord == null || !snackbarManager.cancelSnackbarLocked(currentRecord, 4)) {
                snackbarManager.currentSnackbar = null;
                snackbarManager.showNextSnackbarLocked();
            }
        }
    }
}
