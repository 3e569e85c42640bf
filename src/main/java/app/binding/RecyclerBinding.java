package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telrania.videodownloader.ui.widget.EmptyRecyclerView;

/**
 * Holds a list screen: the root frame, the EmptyRecyclerView and the emptyView root, all fixed
 * at construction.
 */
public final class RecyclerBinding {
    public final LinearLayout emptyView;
    public final FrameLayout root;
    public final EmptyRecyclerView recyclerView;

    public RecyclerBinding(FrameLayout root, EmptyRecyclerView recyclerView, LinearLayout emptyView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
