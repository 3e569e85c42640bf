package app.binding;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds a tab strip and a view pager under a root layout. The constructor takes the pager before
 * the tab layout.
 */
public final class TabsBinding {
    public final LinearLayout layout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabsBinding(LinearLayout layout, ViewPager2 viewPager, TabLayout tabLayout) {
        this.layout = layout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
