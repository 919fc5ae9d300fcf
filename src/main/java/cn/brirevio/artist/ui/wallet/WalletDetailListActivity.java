/*
 * Shows a paged list of wallet income and expense records, with pull-to-refresh and load-more.
 * initDatas sets up the list and asks the presenter for the first page. The presenter answers
 * through onRespSucc or onRespFail, and each is told whether the call was a refresh. A refresh
 * replaces the adapter's data and a load-more appends to it, and the empty view and the list are
 * shown one at a time.
 */
package cn.brirevio.artist.ui.wallet;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.account.WalletAdapter;
import cn.brirevio.artist.model.wallet.WalletInfo;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.util.List;

/**
 * 零钱收支明细
 */

public class WalletDetailListActivity extends BaseParentActivity<UserContracts.WalletDetailListView, UserContracts.WalletDetailListPreseter> implements UserContracts.WalletDetailListView {

    /**
     * Not bound from the layout; it is taken from ptrLayout in initDatas and stays null until
     * then.
     */
    CustomRecycleView listView;

    @BindView(R.id.ptrLayout)
    PullToRefreshCustomRecyclerView ptrLayout;

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;

    @BindView(R.id.midle_title)
    TextView mTitle;

    @BindView(R.id.rl_empty)
    RelativeLayout emptyView;

    @BindView(R.id.empty_icon)
    ImageView empty_icon;

    private WalletAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_detaillist;
    }


    @Override
    public UserContracts.WalletDetailListPreseter createPresenter() {
        return new UserContracts.WalletDetailListPreseter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mTitle.setText("零钱明细");

        listView = ptrLayout.getCustomRecycleView();

        listView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(mActivity, R.color.trade_bg_color)));

        mAdapter = new WalletAdapter();

        listView.setAdapter(mAdapter);

        empty_icon.setImageResource(R.mipmap.empty_coin);

        // The first load goes through the refresh path, so an empty result shows the empty view.
        requestData(true);
    }


    @Override
    public void setListener() {
        super.setListener();
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ptrLayout.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(true);
            }
        });

        // Uses listView, so setListener must run after initDatas has assigned it.
        listView.setLoadMorePageListener(new ILoadMorePageListener() {
            @Override
            public void onLoadMore(int currentPage) {
                // The page number is not passed on; only the false flag marks this as a load-more.
                requestData(false);
            }
        });

    }


    @Override
    public void onRespFail(boolean isRefresh, int status) {
        dismissDialog();
        // A failed refresh leaves nothing valid to show, so the empty view replaces the list. A
        // failed load-more only ends the list's loading state and keeps the rows already loaded.
        if (isRefresh) {
            ptrLayout.onRefreshComplete();
            isShowEmptyView(true);
        } else {
            listView.onRefreshComplete();
        }

        // Status 1029 shows the empty view even when a load-more fails.
        if (status == 1029) {
            isShowEmptyView(true);
        }

    }

    /**
     * Shows either the empty view or the list, never both.
     */
    public void isShowEmptyView(boolean isShow) {
        if (isShow) {
            emptyView.setVisibility(View.VISIBLE);
            ptrLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            ptrLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRespSucc(boolean isRefresh, List<WalletInfo> walletHistory) {
        dismissDialog();
        viewManager.showContentView();
        if (isRefresh) {
            // Null and empty lists are treated the same: both show the empty view.
            if (walletHistory == null || walletHistory.isEmpty()) {
                isShowEmptyView(true);
            } else {
                isShowEmptyView(false);
            }
            ptrLayout.onRefreshComplete();
            mAdapter.setData(walletHistory);
            mAdapter.notifyDataSetChanged();
        } else {
            isShowEmptyView(false);
            mAdapter.addList(walletHistory);
            listView.onRefreshComplete();
            // An empty or null page hides the footer, which marks the end of the history; a
            // non-empty page keeps it.
            listView.hideFooter(walletHistory == null || walletHistory.isEmpty());
        }
    }

    /**
     * True is used for the first load and pull-to-refresh, false for load-more; the presenter
     * receives only this flag.
     */
    public void requestData(boolean isRefresh) {
        mPresenter.getWalletHistories(isRefresh);
    }
}
