// Stand-in for Material's TabLayout (an AAR): a row of tabs, one selected; listeners in selectedListeners hear selections.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lays its tabs out as equal-weight text views in a LinearLayout, so they never scroll, unlike
 * Material's TabLayout, which is a HorizontalScrollView.
 */
public class TabLayout extends LinearLayout {
    /** The tab-selected listeners. */
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private Tab selected;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** A tab: position is -1 until added. */
    public static class Tab {
        public int position = -1;
        public CharSequence text;
        TextView view;

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) view.setText(text);
            return this;
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.view = new TextView(getContext());
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setPadding(16, 24, 16, 24);
        tab.view.setOnClickListener(v -> selectTab(tab));
        return tab;
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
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

    public Tab getTabAt(int index) { return index >= 0 && index < tabs.size() ? tabs.get(index) : null; }

    public int getSelectedTabPosition() { return selected != null ? selected.position : -1; }

    public void selectTab(Tab tab) {
        Tab previous = selected;
        if (previous == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) listener.onTabReselected(tab);
            return;
        }
        // The selection changes before onTabUnselected runs, so those listeners already see the
        // new position; Material calls onTabUnselected first and sets the new tab after.
        selected = tab;
        setScrollPosition(tab.position, 0f, true, true);
        if (previous != null) for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) listener.onTabUnselected(previous);
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) listener.onTabSelected(tab);
    }

    /** Shows the tab at the position as the selected one. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText, boolean updateIndicator) {
        for (Tab tab : tabs) {
            boolean on = tab.position == position;
            tab.view.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
            tab.view.setTextColor(on ? Color.BLACK : Color.GRAY);
            tab.view.setSelected(on);
        }
    }
}
