/*
 * Keeps an EmptyRecyclerView's empty-state display in step with its adapter by calling
 * checkIfEmpty after data notifications that can change the item count.
 */
package app.ui.observers;

import androidx.recyclerview.widget.RecyclerView;

import com.telrania.videodownloader.ui.widget.EmptyRecyclerView;

/**
 * Lets the list refresh its empty state whenever the adapter data changes.
 */
public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    /**
     * The list whose empty state is checked again after each handled notification.
     */
    public final EmptyRecyclerView recyclerView;

    public EmptyViewObserver(EmptyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Full data changes, inserts and removes each call checkIfEmpty again; range changes and moves
     * use the base class's empty methods and trigger no check.
     */
    @Override
    public void onChanged() {
        recyclerView.checkIfEmpty();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Runs on any insert, including one of zero items, with no check of the count.
        recyclerView.checkIfEmpty();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        recyclerView.checkIfEmpty();
    }
}
