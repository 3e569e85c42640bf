// Stand-in for the paging library's PagedListAdapter (androidx.paging, an AAR): shows a PagedList and, when a new one is submitted, notifies only the rows that were inserted, removed or changed.
package androidx.paging;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> callback;
    private PagedList<T> list;

    protected PagedListAdapter(DiffUtil.ItemCallback<T> callback) { this.callback = callback; }

    /** The item at position, or null while no list is shown. */
    public T getItem(int position) { return list == null ? null : list.get(position); }

    @Override
    public int getItemCount() { return list == null ? 0 : list.size(); }

    /** Call on the main thread. The diff runs there too (the paging library diffs in the background; lists here are small). */
    public void submitList(PagedList<T> newList) {
        if (newList == list) return;
        List<T> a = list == null ? Collections.emptyList() : list;
        List<T> b = newList == null ? Collections.emptyList() : newList;
        list = newList;
        int n = a.size(), m = b.size();
        // same[x][y]: the most items a[x..] and b[y..] can keep in order (a longest common subsequence).
        int[][] same = new int[n + 1][m + 1];
        for (int x = n - 1; x >= 0; x--) {
            for (int y = m - 1; y >= 0; y--) {
                same[x][y] = callback.areItemsTheSame(a.get(x), b.get(y)) ? same[x + 1][y + 1] + 1 : Math.max(same[x + 1][y], same[x][y + 1]);
            }
        }
        // Walks both lists from the front. y is where the next item of b goes, so every notice names the item's final
        // position and the rows before it already match b.
        int x = 0, y = 0;
        // Each notice covers one row, and a moved item shows as a removal plus an insertion;
        // DiffUtil can report moves and merge adjacent rows into ranges.
        while (x < n || y < m) {
            if (x < n && y < m && callback.areItemsTheSame(a.get(x), b.get(y))) {
                if (!callback.areContentsTheSame(a.get(x), b.get(y))) notifyItemRangeChanged(y, 1, callback.getChangePayload(a.get(x), b.get(y)));
                x++;
                y++;
            } else if (x < n && (y == m || same[x + 1][y] >= same[x][y + 1])) {
                notifyItemRangeRemoved(y, 1);
                x++;
            } else {
                notifyItemRangeInserted(y, 1);
                y++;
            }
        }
    }
}
