/*
 * Commits fragment transactions into a container view, allowing state loss so a commit made after
 * the activity saved its state does not throw.
 */
package com.qualeno.helper.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/** Putting a screen's fragments into their containers. */
public class FragmentUtils {

    /** Adds the fragment to the container unless it is already added. */
    public static void addFragment(FragmentManager manager, int containerId, Fragment fragment) {
        // Adding a fragment that is already added throws, so a repeated call is a no-op instead.
        if (fragment.isAdded()) {
            return;
        }
        manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    /** Shows the fragment in the container, replacing what was there. */
    public static void showFragment(FragmentManager manager, int containerId, Fragment fragment) {
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
