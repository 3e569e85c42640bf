/*
 * Holds a tab screen's root LinearLayout, its TabLayout and its ViewPager2 pager, all set once at
 * construction.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    public TabsBinding(LinearLayout root, ViewPager2 pager, TabLayout tabLayout) {
        this.root = root;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
