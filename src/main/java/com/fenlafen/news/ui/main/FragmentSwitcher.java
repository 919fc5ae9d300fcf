/*
 * Tab fragments are registered with getOrAddFragment, which reuses a fragment the FragmentManager
 * already holds under the tag, or creates one and adds it hidden. show then shows the fragment of
 * one tag and hides every other registered one in a single transaction. The LinkedHashMap keeps
 * registration order, and show touches only fragments registered here. release empties the map and
 * drops the manager, so no call may follow it.
 */
package com.fenlafen.news.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the main screen's tab fragments in one container, each under its tag, and shows one of them
 * at a time.
 */
public class FragmentSwitcher {
    private FragmentManager manager;
    private final int containerId;
    private final Map<String, Fragment> fragments = new LinkedHashMap<>();

    public FragmentSwitcher(FragmentManager manager, int containerId) {
        this.manager = manager;
        this.containerId = containerId;
    }

    /** The fragment kept under the tag (one a recreated activity still holds), else a new one, added hidden. */
    public Fragment getOrAddFragment(Class<? extends Fragment> clazz, String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                // Needs an accessible no-argument constructor; a failure is rethrown as
                // IllegalArgumentException carrying the class name.
                fragment = clazz.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(clazz.getName(), e);
            }
            // commitNow makes the fragment findable by its tag at once, so a show right after this
            // call already sees it added.
            manager.beginTransaction().add(containerId, fragment, tag).hide(fragment).commitNow();
        }
        fragments.put(tag, fragment);
        return fragment;
    }

    public void show(String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (Map.Entry<String, Fragment> e : fragments.entrySet()) {
            if (e.getKey().equals(tag)) {
                transaction.show(e.getValue());
            } else {
                transaction.hide(e.getValue());
            }
        }
        // commitAllowingStateLoss lets a switch made after the activity saved its state still go
        // through, though that change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    public void release() {
        fragments.clear();
        manager = null;
    }
}
