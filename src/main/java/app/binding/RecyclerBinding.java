package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telrania.videodownloader.ui.widget.EmptyRecyclerView;

/**
 * Holds a list screen: the root frame, the EmptyRecyclerView and the emptyView layout, all fixed
 * at construction.
 */
public final class RecyclerBinding {
    public final LinearLayout emptyView;
    public final FrameLayout layout;
    public final EmptyRecyclerView recyclerView;

    public RecyclerBinding(FrameLayout layout, EmptyRecyclerView recyclerView, LinearLayout emptyView) {
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
