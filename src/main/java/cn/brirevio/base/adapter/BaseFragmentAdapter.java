/*
 * Extends the base UI's fragment pager adapter with detach, which removes its pages from the
 * FragmentManager given to the constructor.
 */
package cn.brirevio.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/** The fragment pager adapter (com.qualeno.baseui.adapter.BaseFragmentAdapter) under this name. */
public class BaseFragmentAdapter<T extends Fragment> extends com.qualeno.baseui.adapter.BaseFragmentAdapter<T> {
    /**
     * Kept here for the transaction in detach.
     */
    private final FragmentManager fm;

    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    /** Takes the current pages out of the fragment manager, so the next configData shows new ones. */
    public void detach() {
        FragmentTransaction transaction = fm.beginTransaction();
        for (T fragment : getFragments()) {
            // Only fragments that are still added are removed; the others are skipped.
            if (fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        // Runs the removal at once and doesn't throw after the state has been saved, though a
        // fragment's state may then be lost.
        transaction.commitNowAllowingStateLoss();
    }
}
