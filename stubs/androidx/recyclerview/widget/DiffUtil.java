// Stand-in for RecyclerView's DiffUtil (an AAR): the item callback a list adapter diffs with.
package androidx.recyclerview.widget;

/**
 * Only ItemCallback is here; AndroidX's DiffUtil also computes diffs with calculateDiff.
 */
public final class DiffUtil {
    private DiffUtil() { }

    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);

        /** The partial-bind payload for a changed item; null means a full bind. */
        public Object getChangePayload(T oldItem, T newItem) { return null; }
    }
}
