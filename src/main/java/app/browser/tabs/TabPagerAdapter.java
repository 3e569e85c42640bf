package app.browser.tabs;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.browser.ui.BrowserFragment;
import app.browser.ui.DownloadListFragment;
import l.n.b.m_2;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public TabPagerAdapter(m_2 fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    /** Tab 0 is the browser, tab 1 the downloads list. */
    @Override
    public m_2 createFragment(int position) {
        return position == 0 ? new BrowserFragment() : new DownloadListFragment();
    }
}
