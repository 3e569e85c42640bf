// Stand-in for androidx RecyclerView (an AAR): a vertical list that creates and binds one view holder per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike androidx RecyclerView, which shows nothing without a LayoutManager and recycles a few
 * holders as it scrolls, this stub lays out one holder for every adapter item in a vertical
 * LinearLayout and never recycles one.
 */
public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        // Rebinds at once on the calling thread, where androidx RecyclerView queues the change and
        // binds during its next layout pass.
        @Override public void onItemRangeChanged(int start, int count, Object payload) {
            for (int i = start; i < start + count && i < holders.size(); i++) {
                bind(holders.get(i), i, payload == null ? Collections.emptyList() : new ArrayList<>(Collections.singletonList(payload)));
            }
        }
        @Override public void onItemRangeInserted(int start, int count) {
            for (int i = start; i < start + count; i++) {
                ViewHolder holder = create(i);
                holders.add(i, holder);
                addView(holder.itemView, i);
            }
            renumber(start);
            for (int i = start; i < start + count; i++) bind(holders.get(i), i, Collections.emptyList());
        }
        @Override public void onItemRangeRemoved(int start, int count) {
            for (int i = 0; i < count && start < holders.size(); i++) {
                holders.remove(start).position = -1;
                removeViewAt(start);
            }
            renumber(start);
        }
    };

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        rebuild();
    }

    public Adapter getAdapter() { return adapter; }

    public void scrollToPosition(int position) {
        // Only focuses a child that already exists, so a position out of range does nothing;
        // androidx RecyclerView hands scrolling to its LayoutManager.
        if (position >= 0 && position < getChildCount()) requestChildFocus(getChildAt(position), getChildAt(position));
    }

    private void rebuild() {
        for (ViewHolder holder : holders) holder.position = -1;
        holders.clear();
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = create(i);
            holders.add(holder);
            addView(holder.itemView);
            bind(holder, i, Collections.emptyList());
        }
    }

    private ViewHolder create(int position) {
        return adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
    }

    private void bind(ViewHolder holder, int position, List<Object> payloads) {
        holder.position = position;
        adapter.onBindViewHolder(holder, position, payloads);
    }

    private void renumber(int from) {
        for (int i = from; i < holders.size(); i++) holders.get(i).position = i;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** The observers of this adapter's data. */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(android.view.ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) { return 0; }

        public void registerAdapterDataObserver(AdapterDataObserver observer) { mObservable.registerObserver(observer); }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) { mObservable.unregisterObserver(observer); }

        public final void notifyItemRangeChanged(int start, int count, Object payload) { mObservable.notifyItemRangeChanged(start, count, payload); }

        public final void notifyItemRangeInserted(int start, int count) { mObservable.notifyItemRangeInserted(start, count); }

        public final void notifyItemRangeRemoved(int start, int count) { mObservable.notifyItemRangeRemoved(start, count); }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) { this.itemView = itemView; }

        /** The holder's adapter position, -1 when it is no longer bound. */
        public final int getAdapterPosition() { return position; }
    }

    /** Hears the adapter's data changes (onChanged, a change of everything, is never sent). */
    public abstract static class AdapterDataObserver {
        public void onChanged() { }

        public void onItemRangeChanged(int start, int count) { }

        public void onItemRangeChanged(int start, int count, Object payload) { onItemRangeChanged(start, count); }

        public void onItemRangeInserted(int start, int count) { }

        public void onItemRangeRemoved(int start, int count) { }
    }

    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyItemRangeChanged(int start, int count, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeChanged(start, count, payload);
        }

        public void notifyItemRangeInserted(int start, int count) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeInserted(start, count);
        }

        public void notifyItemRangeRemoved(int start, int count) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeRemoved(start, count);
        }
    }
}
