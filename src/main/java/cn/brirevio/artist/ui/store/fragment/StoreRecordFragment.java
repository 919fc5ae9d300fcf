/*
 * Shows money records for one operation type in a pull-to-refresh list, paged at ten rows per
 * request. The type comes from newInstance's flag argument and goes to both the adapter and each
 * request. A pull or a login reloads from page 1, scrolling to the end loads the next page, and
 * page advances after each successful answer. Loading starts the first time the page becomes
 * visible, not on later visibility.
 */
package cn.brirevio.artist.ui.store.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.StoreRecordAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.user.RechargeRecordInfo;
import cn.brirevio.artist.mvp.BaseListView;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.util.List;
import java.util.Map;

public class StoreRecordFragment extends BaseAppFragment<BaseListView<RechargeRecordInfo>, UserContract.MoneyRecordPresenter> implements BaseListView<RechargeRecordInfo> {

    @BindView(R.id.ptrLayout)
    PullToRefreshCustomRecyclerView ptrLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    CustomRecycleView listView;
    StoreRecordAdapter mAdapter;
    private int flag = 1;
    /**
     * The next page to request, starting at 1.
     */
    private int page = 1;

    public static StoreRecordFragment newInstance(int flag) {
        StoreRecordFragment fragment = new StoreRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xrefreshlistview;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // Without an argument the type stays 1.
        flag = getArguments().getInt("flag", 1);
        listView = ptrLayout.getCustomRecycleView();
        listView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(mActivity, R.color.trade_bg_color)));
        mAdapter = new StoreRecordAdapter();
        mAdapter.operateType = flag;
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        reqData(true);
    }

    @Override
    public void setListener() {
        ptrLayout.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the load-more footer again, since an earlier short page may have hidden
                // it.
                listView.hideFooter(false);
                reqData(true);
            }
        });
        listView.setLoadMorePageListener(new ILoadMorePageListener() {
            @Override
            public void onLoadMore(int pageIndex) {
                reqData(false);
            }
        });
    }

    public void showEmptyByFlag(boolean flag) {
        if (flag) {
            rlEmpty.setVisibility(View.VISIBLE);
            ptrLayout.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            ptrLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRespFail(boolean isRefresh, int code) {
        hideLoading();
        viewManager.showContentView();
        if (isRefresh) {
            ptrLayout.onRefreshComplete();
        } else {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onRespSucc(boolean isRefresh, List<RechargeRecordInfo> mPagelist) {
        // Every success moves page on, a refresh included. Example: a refresh sends page 1 and
        // gets 10 rows, so page becomes 2; a load more then gets 4 rows, page becomes 3, and the
        // footer is hidden because fewer than 10 rows arrived.
        page++;
        viewManager.showContentView();
        if (isRefresh) {
            ptrLayout.onRefreshComplete();
            if (mPagelist == null || mPagelist.isEmpty()) {
                showEmptyByFlag(true);
            } else {
                showEmptyByFlag(false);
            }
        } else {
            listView.onRefreshComplete();
            // A null page ends loading more.
            if (mPagelist == null) {
                listView.hideFooter(true);
            }
        }
        if (mPagelist != null && mPagelist.size() < 10) {
            listView.hideFooter(true);
        }
        mAdapter.setList(mPagelist, isRefresh);
    }

    @Override
    public UserContract.MoneyRecordPresenter createPresenter() {
        return new UserContract.MoneyRecordPresenter();
    }

    public void reqData(boolean isRefresh) {
        // A refresh restarts at page 1; a load more uses the counter left by the last success.
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> map = ApiParamsUtils.getStoreCommonParams();
        map.put("operateType", flag);
        map.put("page", page);
        map.put("pageSize", 10);
        mPresenter.reqList(map, isRefresh);
    }

    @Override
    public void handlerAfterLoginSucc() {
        super.handlerAfterLoginSucc();
        reqData(true);
    }
}
