/*
 * Swaps a list with a placeholder view based on its adapter's item count. setAdapter moves the
 * observer from the old adapter to the new one. Every event that can change the answer ends in
 * checkIfEmpty: a new adapter, a new empty view, or an adapter change reported to the observer.
 */
package com.telrania.videodownloader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.observers.EmptyViewObserver;

/**
 * A list that hides itself and shows its empty view while its adapter has no items. An
 * EmptyViewObserver on the adapter re-checks after every change.
 */
public class EmptyRecyclerView extends RecyclerView {
    private final EmptyViewObserver observer = new EmptyViewObserver(this);
    private View emptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            // Unregistering first stops the old adapter's later changes from toggling this list.
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Runs even for a null adapter. checkIfEmpty then returns early and leaves both views as
        // they are.
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    /**
     * Does nothing until both an empty view and an adapter are set.
     */
    public void checkIfEmpty() {
        Adapter adapter = getAdapter();
        if (emptyView == null || adapter == null) {
            return;
        }
        boolean empty = adapter.getItemCount() == 0;
        // Exactly one of the two views is visible: with 0 items the list is gone and the empty
        // view shows, and with 3 items it is the reverse.
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
