/*
 * Shows a paged list in a RecyclerView with pull-to-refresh, a load-more footer and an inflatable
 * error view, while subclasses do the fetching in loadData(page). A refresh resets currentPage to
 * the start page, and scrolling near the end makes EndlessScrollListener ask for the next page.
 * Subclasses report back through showData or onLoadFailed. showData hands the page to the adapter,
 * then onLoadSuccess lazily creates the footer and load-more listener. The adapter and data source
 * are created on the first getAdapter call and shared by all these paths.
 */
package com.fenlafen.news.ui.base.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.AlertUtil;
import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.adapter.ListAdapter;
import com.fenlafen.news.ui.base.view.ListDataView;
import com.fenlafen.news.ui.base.itemview.FooterView;
import com.fenlafen.news.ui.live.home.LiveAdapter;
import com.fenlafen.news.ui.news.home.NewsHomeDataSource;
import com.qualeno.basic.base.BaseFragment;

import java.util.List;

public abstract class BaseListFragment<T extends BaseAdapter,E> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ListDataView<E> {

    private static final int INITIAL_PAGE =0 ;

    @BindView(R.id.rv_list)
    protected RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.vs_error)
    ViewStub mVsError;

    /**
     * Page last requested; it starts at the start page and every refresh resets it there.
     */
    private int currentPage = getStartPage();
    /**
     * Passed to EndlessScrollListener; initFooter sets it from the data source's class to 0, 1 or
     * -1.
     */
    private int listType=-1;
    /**
     * Set by the first showData so that onVisibleToUser stops starting an automatic refresh.
     */
    private boolean dataLoaded=false;

    protected ListAdapter<T> adapter;
    protected T dataSource;

    private FooterView footerView;
    private View errorView;
    private LinearLayoutManager layoutManager;
    private EndlessScrollListener loadMoreListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView() {
        // With refresh turned off the layout is disabled so a pull does nothing; otherwise this
        // fragment receives the pull and the spinner's start and end offsets are moved.
        if (mRefreshLayout != null) {
            if (!isRefreshEnabled()) {
                mRefreshLayout.setEnabled(false);
            } else {
                mRefreshLayout.setOnRefreshListener(this);
                mRefreshLayout.setProgressViewOffset(true, -100, 100);
            }
        }

        layoutManager = new LinearLayoutManager(getActivity());
        mRvList.setLayoutManager(layoutManager);
        // getAdapter creates the data source and adapter here if no earlier call has done so.
        mRvList.setAdapter(getAdapter());



        // onDestroyView nulls loadMoreListener, so a recreated view gets a fresh scroll listener
        // here instead of keeping one bound to the old RecyclerView.
        if (isFooterEnabled() && loadMoreListener == null) {
            initLoadMore();
        }

    }

    @Override
    protected void onVisibleToUser(boolean isVisibleToUser) {
        // Only until data first arrives; posting defers the spinner and load until the layout has
        // been attached, and the inner check covers a view released meanwhile.
        if (!dataLoaded && mRefreshLayout != null && isRefreshEnabled()) {
            mRefreshLayout.post(new Runnable() {
                @Override public void run() {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setRefreshing(true);
                    }
                    onRefresh();
                }
            });
        }
    }

    private void initFooter() {
        // Picks listType from the data source's runtime class before the footer is added to the
        // adapter.
        if (dataSource instanceof NewsHomeDataSource) {
            listType = 0;
        } else if (dataSource instanceof LiveAdapter) {
            listType = 1;
        } else {
            listType = -1;
        }
        footerView = new FooterView(getActivity());
        footerView.setRetryListener(new FooterView.RetryListener() {
            @Override public void onRetry() {
                loadData(currentPage);
            }
        });
        getAdapter().addFooterView(footerView.getView());
    }

    private void initLoadMore() {
        // When the footer shows an error, the failed page is retried instead of advancing. For
        // example, if page 2 failed and the next scroll reports page 3, currentPage and the
        // listener are set back to 2 and page 2 is loaded again.
        loadMoreListener = new EndlessScrollListener(getContext(),layoutManager,currentPage,listType) {
            @Override
            public void onLoadMore(int page) {
                if (footerView != null) {
                    if (footerView.STATE_ERROR == footerView.getState()) {
                        currentPage = page - 1;
                        loadMoreListener.setCurrentPage(currentPage);
                        loadData(currentPage);
                        return;
                    } else {
                        footerView.setState(FooterView.STATE_LOADING);
                    }
                }
                currentPage = page;
                loadData(page);

            }
        };
        mRvList.addOnScrollListener(loadMoreListener);
    }


    @Override
    public void onRefresh() {
        // Resets both this fragment's page and the scroll listener's counter, so the next
        // load-more continues from the start page.
        currentPage = getStartPage();
        loadData(currentPage);
        if (loadMoreListener != null) {
            loadMoreListener.setCurrentPage(getStartPage());
        }
    }
    protected abstract void loadData(int page);

    /**
     * Lazy creation keeps exactly one data source and one adapter per fragment instance, whichever
     * of initView, initFooter or showData asks first.
     */
    protected ListAdapter<T> getAdapter() {
        if (dataSource ==null){
            dataSource=createDataSource();
        }
        if (adapter==null){
            adapter=new ListAdapter<T>(dataSource);
        }
        return adapter;
    }

    protected abstract T createDataSource();

    protected boolean isFooterEnabled() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected void addOnScrollListener(RecyclerView.OnScrollListener listener){
        mRvList.addOnScrollListener(listener);
    }


    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public int getStartPage() {
        return INITIAL_PAGE;
    }

    @Override
    public void onLoadSuccess() {
        // The spinner is hidden 500 ms after success, and the inner null check covers the view
        // being released during that delay.
        if (mRefreshLayout != null) {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override public void run() {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            }, 500);
        }
        // The footer and load-more listener appear only after a successful load, so a first load
        // that fails with no data shows no footer.
        if (isFooterEnabled()) {
            if (footerView == null) {
                initFooter();
            }
            if(loadMoreListener==null){
                initLoadMore();
            }
        }
        if (footerView != null) {
            // Returning to loading makes the footer show progress for the next page.
            footerView.setState(FooterView.STATE_LOADING);
        }
        setErrorVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }

        // A failure on the start page with no items shows the full-screen error view. Any other
        // failure keeps the list, shows a network-failure message and puts the footer into its
        // retry state.
        if (getCurrentPage() == getStartPage() && dataSource.getCount() == 0) {
            setErrorVisibility(View.VISIBLE);
            if (footerView != null) {
                footerView.setState(FooterView.STATE_EMPTY);
            }
        } else {
            AlertUtil.showMessage(getActivity(),"加载失败,请检查网络连接",true);
            if (footerView != null) {
                footerView.setState(FooterView.STATE_ERROR);
            }
        }
    }

    private void setErrorVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            if (errorView == null) {
                // A ViewStub inflates only once, so the inflated view is kept and later shown or
                // hidden by visibility; tapping it reloads the start page.
                errorView = mVsError.inflate();
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(true);
                        }
                        loadData(getStartPage());
                    }
                });
            } else {
                errorView.setVisibility(visibility);
            }
        } else if (visibility == View.GONE) {
            if (errorView != null) {
                errorView.setVisibility(visibility);
            }
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Dropping the listener lets the next initView attach a new one to the new list view.
        mRvList.removeAllViews();
        loadMoreListener=null;
    }

    @Override
    public void showData(List<E> list) {
        // A running refresh means a new first page, so the old items are cleared before the list
        // is handed to the adapter with the current page.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            dataSource.getData().clear();
        }
        getAdapter().setData(list,getCurrentPage());
        onLoadSuccess();
        dataLoaded=true;
    }


}
