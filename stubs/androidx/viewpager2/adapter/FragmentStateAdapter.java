// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (an AAR): each page is a fragment, added to the
// page's container through the hosting fragment's child fragment manager.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Fragment host;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentStateAdapter(Fragment fragment) { this.host = fragment; }

    public abstract Fragment createFragment(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        return new RecyclerView.ViewHolder(container) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (fragments.get(position) != null) return;
        ViewPager2 pager = (ViewPager2) holder.itemView.getParent();
        if (fragments.size() == 0) {
            pager.mExternalPageChangeCallbacks.mCallbacks.add(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int current) {
                    for (int i = 0; i < fragments.size(); i++) fragments.valueAt(i).setMenuVisibility(fragments.keyAt(i) == current);
                }
            });
        }
        Fragment fragment = createFragment(position);
        fragments.put(position, fragment);
        fragment.setMenuVisibility(pager.getCurrentItem() == position);
        // Added fragments are never removed, and each follows the host's lifecycle, while the
        // library saves and removes the fragments of recycled pages and holds non-current pages at
        // STARTED.
        host.getChildFragmentManager().beginTransaction().add(holder.itemView.getId(), fragment, "f" + position).commitNow();
    }
}
