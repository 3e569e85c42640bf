// Stand-in for androidx.viewpager2.widget.ViewPager2 (an AAR): shows one page of its adapter at a time, making a
// page's view the first time it is shown; page callbacks hear each selection.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * There is no registerOnPageChangeCallback, so callers add to mExternalPageChangeCallbacks
 * directly.
 */
public final class ViewPager2 extends FrameLayout {
    /** The page-change callbacks. */
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private RecyclerView.Adapter adapter;
    private int current = -1;

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) { }
    }

    public ViewPager2(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(RecyclerView.Adapter adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        current = -1;
        if (adapter != null && adapter.getItemCount() > 0) setCurrentItem(0, false);
    }

    public RecyclerView.Adapter getAdapter() { return adapter; }

    public int getCurrentItem() { return Math.max(current, 0); }

    public void setCurrentItem(int item) { setCurrentItem(item, true); }

    /** The item is clamped to the pages there are. */
    @SuppressWarnings("unchecked")
    public void setCurrentItem(int item, boolean smoothScroll) {
        // smoothScroll is ignored: the page switches at once, and only onPageSelected is called,
        // never onPageScrolled or onPageScrollStateChanged as in the library.
        if (adapter == null || adapter.getItemCount() == 0) return;
        item = Math.min(Math.max(item, 0), adapter.getItemCount() - 1);
        if (item == current) return;
        current = item;
        RecyclerView.ViewHolder page = pages.get(item);
        if (page == null) {
            page = adapter.onCreateViewHolder(this, adapter.getItemViewType(item));
            pages.put(item, page);
            addView(page.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.onBindViewHolder(page, item);
        }
        for (int i = 0; i < pages.size(); i++) pages.valueAt(i).itemView.setVisibility(pages.keyAt(i) == item ? View.VISIBLE : View.GONE);
        for (OnPageChangeCallback callback : new ArrayList<>(mExternalPageChangeCallbacks.mCallbacks)) callback.onPageSelected(item);
    }

    /** There is no swiping in the stand-in, so nothing to switch. */
    public void setUserInputEnabled(boolean enabled) { }
}
