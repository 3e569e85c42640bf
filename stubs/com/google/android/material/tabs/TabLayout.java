// Stand-in for Material's TabLayout (an AAR): a row of tabs, one selected; listeners in K hear selections.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    /** The tab-selected listeners. */
    public final ArrayList<d> K = new ArrayList<>();
    private final ArrayList<g> tabs = new ArrayList<>();
    private g selected;

    /** Tab-selected listener: a selected, b unselected, c reselected. */
    public interface d {
        void a(g tab);

        void b(g tab);

        void c(g tab);
    }

    /** A tab: `d` is its position (-1 until added), `a` sets its text. */
    public static class g {
        public int d = -1;
        public CharSequence text;
        TextView view;

        public g a(CharSequence text) {
            this.text = text;
            if (view != null) view.setText(text);
            return this;
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public g newTab() {
        g tab = new g();
        tab.view = new TextView(getContext());
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setPadding(16, 24, 16, 24);
        tab.view.setOnClickListener(v -> selectTab(tab));
        return tab;
    }

    public void addTab(g tab, boolean setSelected) {
        tab.d = tabs.size();
        tab.view.setText(tab.text);
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (setSelected) selectTab(tab);
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    public int getTabCount() { return tabs.size(); }

    public g getTabAt(int index) { return index >= 0 && index < tabs.size() ? tabs.get(index) : null; }

    public int getSelectedTabPosition() { return selected != null ? selected.d : -1; }

    public void selectTab(g tab) {
        g previous = selected;
        if (previous == tab) {
            for (d listener : new ArrayList<>(K)) listener.c(tab);
            return;
        }
        selected = tab;
        l(tab.d, 0f, true, true);
        if (previous != null) for (d listener : new ArrayList<>(K)) listener.b(previous);
        for (d listener : new ArrayList<>(K)) listener.a(tab);
    }

    /** setScrollPosition: shows the tab at the position as the selected one. */
    public void l(int position, float positionOffset, boolean updateSelectedText, boolean updateIndicator) {
        for (g tab : tabs) {
            boolean on = tab.d == position;
            tab.view.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
            tab.view.setTextColor(on ? Color.BLACK : Color.GRAY);
            tab.view.setSelected(on);
        }
    }
}
