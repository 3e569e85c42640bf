package app.browser.tabs;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import l.n.b.m_2;

import p.n.b.g;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public TabPagerAdapter(m_2 fragment) {
        super(fragment);
        g.e(fragment, "fragment");
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
