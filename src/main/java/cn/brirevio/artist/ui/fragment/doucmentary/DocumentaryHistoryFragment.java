/*
 * Shows a pull-to-refresh, paged list of history records for one user code. newInstance stores the
 * code in the arguments, doInitSubViews reads it and attaches the adapter, and then visibility,
 * pull-to-refresh and load-more callbacks all go through requestData to the presenter. Results
 * come back through setDatas, which fills the adapter and sets the footer, or through loadFail,
 * which only stops the spinners. The isLoadSucc flag makes each later visit to the page retry the
 * request until one load has succeeded.
 */
package cn.brirevio.artist.ui.fragment.doucmentary;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.brirevio.artist.adapter.documentary.DocuHistoryListAdapter;
import cn.brirevio.artist.model.PageContent;
import cn.brirevio.artist.model.docu.HistoryTradeInfo;
import cn.brirevio.artist.mvp.documentary.DocumentaryContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

public class DocumentaryHistoryFragment extends BaseAppFragment<DocumentaryContract.IDocuListView<HistoryTradeInfo>, DocumentaryContract.HistoryPresenter>
        implements DocumentaryContract.IDocuListView<HistoryTradeInfo> {

    @BindView(R.id.ptrLayout)
    PullToRefreshCustomRecyclerView mRefreshRecyclerView;

    private DocuHistoryListAdapter mAdapter;
    /**
     * Read from the arguments in doInitSubViews, so it is null until that runs and every request
     * sends it as given.
     */
    String userCode;
    /**
     * Set true by the first successful setDatas and never reset, so onUserVisible stops refetching
     * after that; loadFail leaves it unchanged.
     */
    boolean isLoadSucc;

    public static DocumentaryHistoryFragment newInstance(String userCode) {

        DocumentaryHistoryFragment fragment = new DocumentaryHistoryFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in doInitSubViews, or userCode ends up null.
        bundle.putString("usercode", userCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // getArguments() is null unless the fragment was built with setArguments, as newInstance
        // does, so other construction would throw here.
        userCode = getArguments().getString("usercode");
        mAdapter = new DocuHistoryListAdapter();
        mRefreshRecyclerView.getCustomRecycleView().setAdapter(mAdapter);
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        requestData(true);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // A load that never succeeded, for example after loadFail, is retried as a fresh first
        // page each time the page becomes visible again.
        if (!isLoadSucc) {
            requestData(true);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mRefreshRecyclerView.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the footer again, since a refresh restarts paging and a previous last page
                // may have hidden it.
                mRefreshRecyclerView.getCustomRecycleView().hideFooter(false);
                requestData(true);
            }
        });
        mRefreshRecyclerView.getCustomRecycleView().setLoadMorePageListener(new ILoadMorePageListener() {
            @Override
            public void onLoadMore(int currentPage) {
                requestData(false);
            }
        });
    }

    @Override
    public DocumentaryContract.HistoryPresenter createPresenter() {
        return new DocumentaryContract.HistoryPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xrefreshlistview;
    }

    public void requestData(boolean isRefresh) {
        mPresenter.getMasterHistoryList(userCode, isRefresh);
    }

    @Override
    public void setDatas(PageContent<HistoryTradeInfo> historyTradeInfoPageContent, boolean isRefresh) {
        viewManager.showContentView();

        // Both the outer pull layout and the inner list keep their own loading state, so both are
        // ended.
        mRefreshRecyclerView.onRefreshComplete();
        mRefreshRecyclerView.getCustomRecycleView().onRefreshComplete();
        isLoadSucc = true;
        // Rebuilds the adapter if a result arrives while it is still null.
        if (mAdapter == null) {
            mAdapter = new DocuHistoryListAdapter();
            mRefreshRecyclerView.getCustomRecycleView().setAdapter(mAdapter);
        }
        // A null page or null records leaves the list as it was, but the footer is still hidden
        // below; a refresh with 7 records hides it because 7 < 10, and a load-more hides it only
        // when 0 records come back.
        if(historyTradeInfoPageContent!=null&&historyTradeInfoPageContent.records!=null)
            mAdapter.setItems(historyTradeInfoPageContent.records,isRefresh);
        // Hide the load-more footer once no further pages are expected
        if (!isRefresh)
            mRefreshRecyclerView.getCustomRecycleView().hideFooter(historyTradeInfoPageContent == null || historyTradeInfoPageContent.records == null || historyTradeInfoPageContent.records.size() == 0);
        else
            mRefreshRecyclerView.getCustomRecycleView().hideFooter(historyTradeInfoPageContent == null || historyTradeInfoPageContent.records == null || historyTradeInfoPageContent.records.size() < 10);
    }

    @Override
    public void loadFail() {

        // Stops the spinners but keeps the current content and does not set isLoadSucc.
        mRefreshRecyclerView.onRefreshComplete();
        mRefreshRecyclerView.getCustomRecycleView().onRefreshComplete();
    }
}
