// Stand-in for Material's Snackbar (an AAR not on Maven's class path).
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    /**
     * The two style attributes that pick the mtrl layout over the design one. Framework view
     * attributes that no theme sets stand in for Material's, so the design layout is used.
     */
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {android.R.attr.layout, android.R.attr.inflatedId};

    /** Whether the action is shown. */
    public boolean hasAction;

    /** The content view callback (for the content's in/out animation) is not used: there is no animation. */
    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content);
    }
}
