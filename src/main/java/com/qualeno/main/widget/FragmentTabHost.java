/*
 * Shows each tab's fragment in one container. Call setup first, because addTab uses its context
 * and fragment manager. Each tab change runs switchTo, which hides the previous fragment and shows
 * the selected one, creating it lazily on first use. The change is then passed on to the caller's
 * listener. lastTab is the tab shown now, and tabs keeps every added tab in order.
 */
package com.qualeno.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * A TabHost whose tabs are fragments shown in one container; unlike the support library's, its
 * tabs (and the fragment each one holds) can be read back with getTabs().
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final List<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private OnTabChangeListener onTabChangeListener;
    /**
     * This is null until the first switch, so the first switch hides nothing.
     */
    private TabInfo lastTab;

    public static final class TabInfo {
        public final String tag;
        public final Class<?> clss;
        public final Bundle args;
        public Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before addTab; the host registers itself as TabHost's listener, so tab changes
     * always reach onTabChanged.
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        // Stores the caller's listener instead of replacing the host's own, so fragment switching
        // still happens before the caller is told.
        onTabChangeListener = l;
    }

    public List<TabInfo> getTabs() {
        return tabs;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // The tab's content is an empty placeholder view, because the real content is the fragment
        // in the container.
        tabSpec.setContent(tag -> {
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        });
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        // Reuses a fragment the manager already holds under this tag, for example after the
        // activity is recreated, instead of adding a duplicate.
        info.fragment = fragmentManager.findFragmentByTag(info.tag);
        tabs.add(info);
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        if (fragmentManager != null) {
            FragmentTransaction ft = switchTo(tabId);
            // This commit still goes through after the state has been saved, and that state can
            // then be lost.
            if (ft != null) ft.commitAllowingStateLoss();
        }
        // The caller is notified even when switchTo changed nothing.
        if (onTabChangeListener != null) onTabChangeListener.onTabChanged(tabId);
    }

    private FragmentTransaction switchTo(String tabId) {
        TabInfo newTab = null;
        for (TabInfo tab : tabs) {
            // There is no break, so with duplicate tags the last matching tab wins.
            if (tab.tag.equals(tabId)) newTab = tab;
        }
        // An unknown tag or reselecting the shown tab needs no transaction.
        if (newTab == null || lastTab == newTab) return null;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Fragments are hidden rather than removed, so each tab keeps its views and state between
        // switches.
        if (lastTab != null && lastTab.fragment != null) ft.hide(lastTab.fragment);
        if (newTab.fragment == null) {
            newTab.fragment = Fragment.instantiate(context, newTab.clss.getName(), newTab.args);
            ft.add(containerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        lastTab = newTab;
        return ft;
    }
}
