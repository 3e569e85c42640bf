package app.browser.ui;

import l.n.b.m_2;

import p.n.a.a;
import p.n.b.h;

public final class FragmentProvider extends h implements a<m_2> {
    public final m_2 fragment;

    @Override
    public m_2 b() {
        return this.fragment;
    }

    public FragmentProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
