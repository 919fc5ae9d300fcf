/*
 * Shows the store coupons for one status in a pull-to-refresh list, loading the whole list in a
 * single request instead of paging. The status comes from newInstance's arguments and is passed
 * both to the adapter and to every request. Data is fetched each time the page becomes visible, on
 * pull, and after a login; onRespSucc replaces the adapter's data and switches between the list
 * and the empty layout.
 */
package cn.brirevio.artist.ui.store.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.StoreCouponAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.user.StoreCouponInfo;
import cn.brirevio.artist.mvp.BaseListView;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.util.List;
import java.util.Map;

public class StoreCouponFragment extends BaseAppFragment<BaseListView<StoreCouponInfo>, UserContract.CouponPresenter> implements BaseListView<StoreCouponInfo> {
    @BindView(R.id.ptrLayout)
    PullToRefreshCustomRecyclerView ptrLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    CustomRecycleView listview;
    StoreCouponAdapter mAdapter;
    int status;

    /**
     * The status is kept in the fragment arguments, so it survives the fragment being recreated;
     * doInitData reads it back.
     */
    public static StoreCouponFragment newInstance(int status) {
        StoreCouponFragment fragment = new StoreCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xrefreshlistview;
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
    public void doInitData() {
        super.doInitData();
        // A missing argument leaves status at -1.
        status = getArguments().getInt("status", -1);
        listview = ptrLayout.getCustomRecycleView();
        listview.addItemDecoration(new DividerItemDecoration(1, DisplayUtils.dip2px(mActivity, 5f), ContextCompat.getColor(mActivity, R.color.trade_bg_color), 0));
        mAdapter = new StoreCouponAdapter();
        mAdapter.status = status;
        // Only status 1 gets the description footer, added before the adapter is attached.
        if (status == 1) {
            mAdapter.addFooter(LayoutInflater.from(mActivity).inflate(R.layout.store_coupon_desc, null));
        }
        listview.setAdapter(mAdapter);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        reqData();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        reqData();
    }

    @Override
    public void setListener() {
        ptrLayout.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                reqData();
            }
        });
    }


    @Override
    public void onRespFail(boolean isRefresh, int code) {
        ptrLayout.onRefreshComplete();
        hideLoading();
    }

    @Override
    public void onRespSucc(boolean isRefresh, List<StoreCouponInfo> mPagelist) {
        viewManager.showContentView();
        hideLoading();
        ptrLayout.onRefreshComplete();
        listview.hideFooter(true);
        // Null or empty results show the empty layout, and the adapter gets the list either way.
        if (mPagelist == null || mPagelist.isEmpty()) {
            showEmptyByFlag(true);
        } else {
            showEmptyByFlag(false);
        }
        mAdapter.setData(mPagelist);
        mAdapter.notifyItemChanged();
    }

    @Override
    public UserContract.CouponPresenter createPresenter() {
        return new UserContract.CouponPresenter();
    }

    public void reqData() {
        // Rows 0 to 999 are requested at once and no load-more listener is set, so each answer
        // replaces the whole list.
        Map<String, Object> map = ApiParamsUtils.getStoreCommonParams();
        map.put("status", status);
        map.put("beginRow", 0);
        map.put("endRow", 999);
        mPresenter.reqCouponList(map);
    }

    @Override
    public void handlerAfterLoginSucc() {
        super.handlerAfterLoginSucc();
        reqData();
    }


}
