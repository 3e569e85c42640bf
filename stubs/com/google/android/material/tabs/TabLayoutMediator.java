// Stand-in for Material's TabLayoutMediator (an AAR): keeps a TabLayout and a ViewPager2 on the same page.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    private final TabConfigurationStrategy tabConfigurationStrategy;
    /** The pager's adapter once attached. */
    public RecyclerView.Adapter adapter;
    public boolean attached;
    public TabLayoutOnPageChangeCallback onPageChangeCallback;
    public ViewPagerOnTabSelectedListener onTabSelectedListener;
    public RecyclerView.AdapterDataObserver pagerAdapterObserver;

    /** Sets up a new tab for a page. */
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    /** Selects the tab of the page that the pager selects. */
    public static class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeCallback(TabLayout tabLayout) { this.tabLayout = tabLayout; }

        /**
         * Only page selection is followed; Material's callback also moves the indicator as the
         * pager scrolls.
         */
        @Override
        public void onPageSelected(int position) {
            if (tabLayout.getSelectedTabPosition() != position && tabLayout.getTabAt(position) != null) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        }
    }

    /** Shows the page of the tab that is selected. */
    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager2 viewPager;
        private final boolean smoothScroll;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) { viewPager.setCurrentItem(tab.position, smoothScroll); }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) { }

        @Override
        public void onTabReselected(TabLayout.Tab tab) { }
    }

    /** Makes the tabs again when the pager's adapter changes. */
    public class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
        /**
         * There is no onChanged or onItemRangeMoved here, so notifyDataSetChanged and moves leave
         * the tabs stale; Material's observer repopulates on those too.
         */
        @Override public void onItemRangeChanged(int start, int count) { populateTabsFromPagerAdapter(); }
        @Override public void onItemRangeInserted(int start, int count) { populateTabsFromPagerAdapter(); }
        @Override public void onItemRangeRemoved(int start, int count) { populateTabsFromPagerAdapter(); }
    }

    /**
     * Nothing registers the callbacks or fills the tabs; Material's attach() does both.
     */
    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy tabConfigurationStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabConfigurationStrategy = tabConfigurationStrategy;
    }

    /** Makes one tab per page and selects the pager's current page. */
    public void populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabConfigurationStrategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
        }
        if (adapter.getItemCount() > 0) {
            int current = Math.min(viewPager.getCurrentItem(), adapter.getItemCount() - 1);
            if (current != tabLayout.getSelectedTabPosition()) tabLayout.selectTab(tabLayout.getTabAt(current));
        }
    }
}
