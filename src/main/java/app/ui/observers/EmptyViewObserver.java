package app.ui.observers;

import androidx.recyclerview.widget.RecyclerView;

import com.telrania.videodownloader.ui.widget.EmptyRecyclerView;

/**
 * Lets the list refresh its empty state whenever the adapter data changes.
 */
public final class EmptyViewObserver extends RecyclerView.g {
    public final EmptyRecyclerView emptyView;

    public EmptyViewObserver(EmptyRecyclerView emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * All three overrides do the same thing: any reported change re-runs checkIfEmpty, whatever
     * the position or count.
     */
    @Override
    public void a() {
        emptyView.checkIfEmpty();
    }

    @Override
    public void d(int positionStart, int itemCount) {
        emptyView.checkIfEmpty();
    }

    @Override
    public void f(int positionStart, int itemCount) {
        emptyView.checkIfEmpty();
    }
}
