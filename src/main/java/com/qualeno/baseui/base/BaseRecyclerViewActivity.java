/*
 * Activity base for a screen that shows a pull-to-refresh list. doInitSubViews finds the refresh
 * wrapper and title bar in base_activity_recycle, takes the inner CustomRecycleView, and registers
 * this activity for load-more and refresh. doInitData then attaches the adapter, relying on
 * doInitSubViews having set recycleView first. Results arrive through the BaseRecyclerViewCallBack
 * methods.
 */
package com.qualeno.baseui.base;

import android.support.annotation.Nullable;
import android.view.View;

import com.qualeno.baseui.R;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.helper.utils.network.NetworkErrorCode;

import java.util.List;

public abstract class BaseRecyclerViewActivity<D, V, T extends BasePresenter<V>> extends BaseActivity<V, T> implements BaseRecyclerViewCallBack<D>,ILoadMorePageListener,IRefreshListener {

    protected CustomRecycleView recycleView;
    protected BaseRecycleAdapter adapter;
    protected PullToRefreshCustomRecyclerView ptrRecyclerView;
    protected TitleBar titleBar;

    @Override
    public int doGetContentViewId() {
        return R.layout.base_activity_recycle;
    }

    @Override
    public void doInitSubViews(View mainView) {
        super.doInitSubViews(mainView);
        ptrRecyclerView= (PullToRefreshCustomRecyclerView) mViewQuery.findViewById(R.id.recycleView);
        titleBar= (TitleBar) mViewQuery.findViewById(R.id.titlebar);
        recycleView=ptrRecyclerView.getCustomRecycleView();
        recycleView.setLoadMorePageListener(this);
        ptrRecyclerView.setRefreshListener(this);
    }


    @Override
    public void doInitData() {
        super.doInitData();
        // The adapter is created lazily by whichever of doInitData or setData runs first.
        if (null==adapter) {
            adapter=doInitAdapter();
        }
        recycleView.setAdapter(adapter);
    }


    @Nullable
    public abstract BaseRecycleAdapter doInitAdapter();

    @Override
    public void setData(List<D> data, boolean isAppend) {
        viewManager.showContentView();
        // Only a non-appended result, such as a refresh or a first page, ends the pull-to-refresh
        // indicator; appended pages leave it alone.
        if(!isAppend){
            ptrRecyclerView.onRefreshComplete();
        }
        if (null==adapter) {
            adapter=doInitAdapter();
        }
        // The list goes to adapter.setData whether or not it is appended; isAppend only decides
        // whether the refresh completes.
        adapter.setData(data);
    }

    @Override
    public void isListFinish(boolean isFinish) {
        recycleView.hideFooter(isFinish);
    }

    @Override
    public void onResponseError(int errorCode) {
        ptrRecyclerView.onRefreshComplete();
        recycleView.onLoadingError();
        // Passing false keeps the footer shown after an error rather than hiding it.
        isListFinish(false);
        // The full-screen error view replaces the list only when there is nothing to show. For
        // example, with 5 items loaded, a network error keeps the list and only marks the footer
        // with the loading error.
        if(adapter==null||adapter.getListItemCount()<=0){
            if(errorCode == NetworkErrorCode.NETWORK_ERROR){
                viewManager.showNetworkErrorView();
            }else {
                viewManager.showLoadErrorView();
            }
        }

    }

    @Override
    public void notifyDateRangeChange() {
        adapter.notifyItemChanged();
    }
}
