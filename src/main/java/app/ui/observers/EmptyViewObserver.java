package app.ui.observers;

import androidx.recyclerview.widget.RecyclerView;

import com.telrania.videodownloader.ui.widget.EmptyRecyclerView;

/**
 * Lets the list refresh its empty state whenever the adapter data changes.
 */
public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    public final EmptyRecyclerView emptyView;

    public EmptyViewObserver(EmptyRecyclerView emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * All three overrides do the same thing: any reported change re-runs checkIfEmpty, whatever
     * the position or count.
     */
    @Override
    public void onChanged() {
        emptyView.checkIfEmpty();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        emptyView.checkIfEmpty();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        emptyView.checkIfEmpty();
    }
}
