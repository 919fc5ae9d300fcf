/*
 * Base fragment for screens that show a pull-to-refresh list. Subclasses supply the adapter
 * through doInitAdapter, start loading in initData, and report results back through setData or
 * onResponseError. initDatas takes the inner CustomRecycleView from the bound ptrRecyclerView,
 * attaches the adapter and then calls initData, so view binding must already be done when it runs.
 * The adapter field is created lazily in several places and released in onDetach, so every entry
 * point checks it for null. A scroll listener given to addOnScrollListener is remembered, and
 * setListener re-attaches it only while needAutoBindScroll is true.
 */
package com.qualeno.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.brirevio.base.adapter.BaseRecycleAdapter;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.widget.pulltorefresh.CustomRecycleView;
import cn.brirevio.base.widget.pulltorefresh.IRefreshListener;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;
import cn.brirevio.base.widget.pulltorefresh.endless.ILoadMorePageListener;

import com.qualeno.main.MainResources;
import com.qualeno.main.R2;
import com.qualeno.main.listener.PagedListView;

import java.util.List;

public abstract class BaseRecyclerViewFragment<D, T extends BasePresenter> extends BaseFrag<T> implements IRefreshListener, ILoadMorePageListener, PagedListView<D> {

  protected CustomRecycleView recycleView;
  protected BaseRecycleAdapter adapter;

  @BindView(R2.id.recycleView)
  public PullToRefreshCustomRecyclerView ptrRecyclerView;
  private RecyclerView.OnScrollListener onScrollListener;
  /**
   * Set by addOnScrollListener and cleared by removeScrollListener. setListener reads it to decide
   * whether to re-add the stored listener after clearing all scroll listeners.
   */
  private boolean needAutoBindScroll = false; //默认不绑定

  @Override
  public int getLayoutId() {
    return MainResources.LayoutRes.base_fragment_recycle;
  }

  @Override
  public void initDatas(Bundle savedInstanceState) {
    recycleView = ptrRecyclerView.getCustomRecycleView();
    initAdapter();
    initData();
  }

  @Override
  public void setListener() {
    recycleView.setLoadMorePageListener(this);
    ptrRecyclerView.setRefreshListener(this);
    if (adapter == null) {
      adapter = doInitAdapter();
    }

    // All listeners are cleared before the stored one is re-added once, so repeated setListener
    // calls never leave two copies of the same listener attached.
    if (onScrollListener != null && recycleView != null) {
      recycleView.clearOnScrollListeners();
      if (needAutoBindScroll) {
        recycleView.addOnScrollListener(onScrollListener);
      }
    }
  }

  //增加滚动事件
  public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
    needAutoBindScroll = true;
    this.onScrollListener = onScrollListener;
    if (onScrollListener != null && this.recycleView != null)
      this.recycleView.addOnScrollListener(onScrollListener);
  }

  //解除可能存在的滚动处理
  public void removeScrollListener() {
    needAutoBindScroll = false;
    if (this.onScrollListener != null && this.recycleView != null)
      this.recycleView.removeOnScrollListener(onScrollListener);
  }

  @Override
  public void setData(List<D> data, boolean more) {
    viewManager.showContentView();
    ptrRecyclerView.onRefreshComplete();
    // The adapter is created here as well, because onDetach may have set it to null or initAdapter
    // may not have run yet. Either way the RecyclerView always ends up holding the adapter that
    // receives the data.
    if (adapter == null) {
      adapter = doInitAdapter();
      recycleView.setAdapter(adapter);
    }
    adapter.setData(data);
    adapter.notifyItemChanged();
  }


  @Nullable
  public abstract BaseRecycleAdapter doInitAdapter();

  /**
   * An adapter is attached only when the RecyclerView has none, so running initDatas again over an
   * existing view keeps the adapter it already has.
   */
  private void initAdapter() {
    if (recycleView.getAdapter() == null) {
      if (adapter == null) {
        adapter = doInitAdapter();
      }
      recycleView.setAdapter(adapter);
    }
  }

  public abstract void initData();

  public void autoRefresh() {
    try {
      recycleView.scrollToPosition(0);
      ptrRecyclerView.autoRefresh();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }


  @Override
  public void notifyDateRangeChange() {
    if (this.isAdded() && adapter != null)
      adapter.notifyItemChanged();
  }


  @Override
  public void isListFinish(boolean result) {
    if (this.isAdded())
      recycleView.hideFooter(result);
  }


  /**
   * Stops both the pull-to-refresh and load-more indicators. It swaps to an error page only when
   * the list is empty, so a failed refresh over existing rows keeps those rows visible. Code 600
   * picks the network-error view; any other code picks the generic load-error view.
   */
  public void onResponseError(int code) {
    ptrRecyclerView.onRefreshComplete();
    recycleView.onLoadingError();
    isListFinish(false);
    if (adapter == null || adapter.getListItemCount() <= 0) {
      if (code == 600) {
        viewManager.showNetworkErrorView();
      } else {
        viewManager.showLoadErrorView();
      }
    }
  }

  /**
   * This method clears the adapter and drops it, which is why setListener and setData re-create it
   * lazily.
   */
  @Override
  public void onDetach() {
    super.onDetach();
    if (adapter != null) {
      adapter.clearData();
      adapter = null;
    }
  }

}
