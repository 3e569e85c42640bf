// Stand-in for Material's TabLayoutMediator (an AAR) under the short names the Java files use: keeps a TabLayout
// and a ViewPager2 on the same page.
package m.c.a.c.b0;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class e {
    public final TabLayout a;
    public final ViewPager2 b;
    private final b strategy;
    /** The pager's adapter once attached. */
    public RecyclerView.Adapter d;
    /** Attached. */
    public boolean e;
    public c f;
    public d g;
    public RecyclerView.AdapterDataObserver h;

    /** Sets up a new tab for a page. */
    public interface b {
        void a(TabLayout.g tab, int position);
    }

    /** Selects the tab of the page that the pager selects. */
    public static class c extends ViewPager2.OnPageChangeCallback {
        private final TabLayout tabLayout;

        public c(TabLayout tabLayout) { this.tabLayout = tabLayout; }

        @Override
        public void onPageSelected(int position) {
            if (tabLayout.getSelectedTabPosition() != position && tabLayout.getTabAt(position) != null) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        }
    }

    /** Shows the page of the tab that is selected. */
    public static class d implements TabLayout.d {
        private final ViewPager2 viewPager;
        private final boolean smoothScroll;

        public d(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public void a(TabLayout.g tab) { viewPager.setCurrentItem(tab.d, smoothScroll); }

        @Override
        public void b(TabLayout.g tab) { }

        @Override
        public void c(TabLayout.g tab) { }
    }

    /** Makes the tabs again when the pager's adapter changes. */
    public class a extends RecyclerView.AdapterDataObserver {
        @Override public void onItemRangeChanged(int start, int count) { e.this.a(); }
        @Override public void onItemRangeInserted(int start, int count) { e.this.a(); }
        @Override public void onItemRangeRemoved(int start, int count) { e.this.a(); }
    }

    public e(TabLayout tabLayout, ViewPager2 viewPager, b tabConfigurationStrategy) {
        this.a = tabLayout;
        this.b = viewPager;
        this.strategy = tabConfigurationStrategy;
    }

    /** Makes one tab per page and selects the pager's current page. */
    public void a() {
        a.removeAllTabs();
        if (d == null) return;
        for (int i = 0; i < d.getItemCount(); i++) {
            TabLayout.g tab = a.newTab();
            strategy.a(tab, i);
            a.addTab(tab, false);
        }
        if (d.getItemCount() > 0) {
            int current = Math.min(b.getCurrentItem(), d.getItemCount() - 1);
            if (current != a.getSelectedTabPosition()) a.selectTab(a.getTabAt(current));
        }
    }
}
