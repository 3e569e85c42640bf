package app.browser.tabs;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.browser.ui.BrowserFragment;
import app.browser.ui.DownloadListFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the two pages of a ViewPager2 from a parent fragment. FragmentStateAdapter asks for
 * page fragments through createFragment when it needs them.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
    public TabPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 2. Any position other than 0 yields a downloads list, so adding a
        // page also needs a new branch in createFragment.
        return 2;
    }

    /** Tab 0 is the browser, tab 1 the downloads list. */
    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new BrowserFragment() : new DownloadListFragment();
    }
}
