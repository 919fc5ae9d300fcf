/*
 * Works directly on ChosenTabView's package-level fields. It finds its own TextView in tabViews,
 * restyles the tabs and records selectedTab, then reports the text to itemChangeListener when one
 * is set.
 */
package com.fenlafen.news.ui.market.detail;

import android.widget.TextView;

/**
 * The tap listener of one tab of ChosenTabView: a time tab becomes the selected one (highlighted,
 * the others plain); "更多" only asks for more choices. Either way the listener is told the name.
 */
class TabClickListener implements android.view.View.OnClickListener {
    private final ChosenTabView tabView;
    private final String text;
    private final TextView tv;

    TabClickListener(ChosenTabView tabView, String text, TextView tv) {
        this.tabView = tabView;
        this.text = text;
        this.tv = tv;
    }

    @Override
    public void onClick(android.view.View v) {
        int index = tabView.tabViews.indexOf(tv);
        // The last view in tabViews is the extra tab, so only indexes below size - 1 are
        // selectable; a view not in the list (index -1) changes no styling.
        if (index >= 0 && index < tabView.tabViews.size() - 1) {
            tabView.selectedTab = text;
            // Every selectable tab is reset first, so exactly one stays highlighted after this
            // click.
            for (int i = 0; i < tabView.tabViews.size() - 1; i++) {
                tabView.tabViews.get(i).setBackgroundColor(tabView.backgroundColor);
                tabView.tabViews.get(i).setTextColor(tabView.unselectedTextColor);
            }
            tv.setBackgroundColor(tabView.selectedBackgroundColor);
            tv.setTextColor(tabView.selectedTextColor);
        }
        if (tabView.itemChangeListener != null) {
            tabView.itemChangeListener.onItemChange(text);
        }
    }
}
