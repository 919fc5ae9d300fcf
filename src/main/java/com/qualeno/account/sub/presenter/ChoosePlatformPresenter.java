/*
 * Holds no state; its one method loads a list of fragments into a pager adapter that has no
 * titles.
 */
package com.qualeno.account.sub.presenter;

import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;

import java.util.List;

/** Fills the platform pages of ChoosePlatformActivity. */
public class ChoosePlatformPresenter extends BasePresenter<Object> {

    /**
     * Passes the list to configData(fragments), which sets empty titles and calls
     * notifyDataSetChanged. The same adapter comes back, and a null list leaves the pager empty.
     */
    public BaseFragmentAdapter<BaseFragment> bindFragments(List<BaseFragment> fragments, BaseFragmentAdapter<BaseFragment> adapter) {
        adapter.configData(fragments);
        return adapter;
    }
}
