/*
 * Fragment base for one paging list with pull to refresh: it finds the refresh frame in its fixed
 * layout, registers itself as the list's load-more and refresh listener, and fills the adapter
 * from setData. Errors end any running refresh or page load, and an error view is shown only when
 * the list has no items.
 */
package com.qualeno.baseui.base;

import android.support.annotation.Nullable;
import android.view.View;

import com.qualeno.baseui.R;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.helper.utils.network.NetworkErrorCode;

import java.util.List;

/**
 * A fragment holding one pull-to-refresh, paging list: the fragment form of
 * BaseRecyclerViewActivity.
 */
public abstract class BaseRecyclerViewFragment<D, V, T extends BasePresenter<V>> extends BaseFragment<V, T>
        implements BaseRecyclerViewCallBack<D>, ILoadMorePageListener, IRefreshListener {

    protected CustomRecycleView recycleView;
    protected BaseRecycleAdapter adapter;
    protected PullToRefreshCustomRecyclerView ptrRecyclerView;

    @Override
    public int doGetContentViewId() {
        return R.layout.base_fragment_recycle;
    }

    @Override
    public void doInitSubViews(View mainView) {
        super.doInitSubViews(mainView);
        // The layout must hold a PullToRefreshCustomRecyclerView with this id, or the cast fails.
        ptrRecyclerView = (PullToRefreshCustomRecyclerView) mViewQuery.findViewById(R.id.recycleView);
        recycleView = ptrRecyclerView.getCustomRecycleView();
        recycleView.setLoadMorePageListener(this);
        ptrRecyclerView.setRefreshListener(this);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // The adapter field outlives the fragment's views, so a recreated view gets the same
        // adapter again.
        if (null == adapter) {
            adapter = doInitAdapter();
        }
        recycleView.setAdapter(adapter);
    }

    @Nullable
    public abstract BaseRecycleAdapter doInitAdapter();

    @Override
    public void setData(List<D> data, boolean isAppend) {
        viewManager.showContentView();
        // Only a replace ends the pull-to-refresh; an appended page leaves it as it is.
        if (!isAppend) {
            ptrRecyclerView.onRefreshComplete();
        }
        if (null == adapter) {
            adapter = doInitAdapter();
        }
        adapter.setData(data);
    }

    @Override
    public void isListFinish(boolean isFinish) {
        recycleView.hideFooter(isFinish);
    }

    @Override
    public void onResponseError(int errorCode) {
        // Example: page 3 fails on a list of 40 rows; the page count falls back to 2, the footer
        // stays unfinished so the next scroll asks for page 3 again, and since rows exist the list
        // stays on screen.
        ptrRecyclerView.onRefreshComplete();
        recycleView.onLoadingError();
        isListFinish(false);
        // A null adapter or one with no items shows the network error view for NETWORK_ERROR and
        // the load error view for any other code.
        if (adapter == null || adapter.getListItemCount() <= 0) {
            if (errorCode == NetworkErrorCode.NETWORK_ERROR) {
                viewManager.showNetworkErrorView();
            } else {
                viewManager.showLoadErrorView();
            }
        }
    }

    @Override
    public void notifyDateRangeChange() {
        adapter.notifyItemChanged();
    }
}
