/*
 * Shows the store orders that are waiting to be received, reloading the whole list through the
 * presenter each time the fragment becomes visible or the user pulls to refresh. The presenter
 * answers through onRespSucc or onRespFail. onRespSucc switches between the empty view and the
 * list, then passes the flat rows to formatData, which merges rows that share an order_id into one
 * list item. Confirming receipt takes two steps: the adapter's sureRecv callback stores the item
 * and opens PutFundPwdActivity, and onActivityResult sends the returned password with that order's
 * id. A successful confirmation or cancellation triggers a fresh reload.
 */
package cn.brirevio.artist.ui.store.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.StoreWaitRecvAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.order.CusFullPositionListInfo;
import cn.brirevio.artist.model.store.order.FullPositionOrderInfo;
import cn.brirevio.artist.mvp.store.OrderContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.store.FullOrderDetailActivity;
import cn.brirevio.artist.ui.store.PutFundPwdActivity;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitReceFragment extends BaseAppFragment<OrderContract.IWaitReceView, OrderContract.WaitRecePresenter>
        implements OrderContract.IWaitReceView {

    @BindView(R.id.ptrLayout)
    PullToRefreshCustomRecyclerView ptrLayout;

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Inner recycler view taken from ptrLayout in doInitData; it stays null until then, and so
     * does mAdapter, which setListener uses directly, so doInitData must run before setListener.
     */
    private CustomRecycleView listview;
    private StoreWaitRecvAdapter mAdapter;
    /**
     * Order waiting for its fund password: it is set when the user taps confirm, read in
     * onActivityResult, and cleared when the password screen is not completed or when confirmation
     * succeeds.
     */
    private CusFullPositionListInfo mCurrOrderInfo;
    /**
     * Request code used to match the password screen's result in onActivityResult.
     */
    public final int SURE_RECV = 20;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_xrefreshlistview;
    }

    @Override
    public OrderContract.WaitRecePresenter createPresenter() {
        return new OrderContract.WaitRecePresenter();
    }

    @Override
    public void doInitData() {
        super.doInitData();
        listview = ptrLayout.getCustomRecycleView();
        listview.addItemDecoration(new DividerItemDecoration(1, DisplayUtils.dip2px(mActivity,8), ContextCompat.getColor(mActivity,R.color.trade_bg_color),0));
        mAdapter = new StoreWaitRecvAdapter();
        listview.setAdapter(mAdapter);
        // Cancelling sends the request at once, while confirming receipt first needs a password,
        // so only the confirm path keeps state between calls.
        mAdapter.mListener = new StoreWaitRecvAdapter.WaitRecvListener() {
            @Override
            public void cancelRecv(CusFullPositionListInfo item) {
                cancelOrder(item.orderId);
            }

            @Override
            public void sureRecv(CusFullPositionListInfo item) {
                if (item != null) {
                    // The item is kept in a field because the password result arrives later, in
                    // onActivityResult, and that step needs the order id.
                    mCurrOrderInfo = item;
                    Intent intent = new Intent(getActivity(), PutFundPwdActivity.class);
                    startActivityForResult(intent, SURE_RECV);
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SURE_RECV) {
            // Only RESULT_OK together with a non-null Intent sends the confirmation; a cancelled
            // screen, or OK without data, falls to the else branch and drops the pending order.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // May be null if the password screen did not put a "pwd" extra; it is passed on
                // unchanged.
                String pwd = data.getStringExtra("pwd");
                if (mCurrOrderInfo != null) {
                    sureRecv(mCurrOrderInfo.orderId, pwd);
                }
            } else {
                mCurrOrderInfo = null;
            }
        }
    }

    /**
     * Exactly one of the empty view and the pull-to-refresh list is visible. While the list is
     * gone, pulling to refresh is not possible, so the list reloads again only through the
     * visibility callbacks.
     */
    public void showEmptyByFlag(boolean isEmpty) {
        if (isEmpty) {
            rlEmpty.setVisibility(View.VISIBLE);
            ptrLayout.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            ptrLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first and every later visibility both request the full list, so returning to this
        // tab always shows current server data.
        reqOrderList();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        reqOrderList();
    }


    @Override
    public void setListener() {
        ptrLayout.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the footer again before reloading, because every successful response hides
                // it.
                listview.hideFooter(false);
                reqOrderList();
            }
        });

        mAdapter.setAdapterItemClickListener(new BaseRecycleAdapter.AdapterItemClickListener<CusFullPositionListInfo>() {
            @Override
            public void onViewClick(View target, CusFullPositionListInfo tag, int position) {
                CusFullPositionListInfo orderInfo = mAdapter.getItemAtPosition(position);
                if (orderInfo != null) {
                    Intent intent = new Intent(getActivity(), FullOrderDetailActivity.class);
                    intent.putExtra("orderId", orderInfo.orderId);
                    intent.putExtra("isHistory", false);
                    intent.putExtra("orderStatus", orderInfo.orderStatus);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Merges rows into one item per order_id, keeping first-seen order. For example, rows A1, B1,
     * A2 give two items: A holding A1 and A2, then B holding B1. The order-level fields come from
     * the first row seen for that order. On null or empty input it returns without touching the
     * adapter, so the old items stay in place behind the empty view.
     */
    private void formatData(List<FullPositionOrderInfo> orderInfos) {
        if (orderInfos == null ||orderInfos.isEmpty()) {
            return;
        }
        List<CusFullPositionListInfo> cusInfos = new ArrayList<>();
        Map<String, CusFullPositionListInfo> orderCache = new HashMap<>();
        for (int i = 0; i < orderInfos.size(); i++) {
            FullPositionOrderInfo orderInfo = orderInfos.get(i);
            if (orderCache.containsKey(orderInfo.order_id)) {
                CusFullPositionListInfo fullPositionListInfo = orderCache.get(orderInfo.order_id);
                fullPositionListInfo.addOrderInfo(orderInfo);
            } else {
                CusFullPositionListInfo orderArr = new CusFullPositionListInfo();
                orderArr.orderId = orderInfo.order_id;
                orderArr.fare = orderInfo.fare;
                orderArr.order_num = orderInfo.order_num;
                // The item's order status comes from the row's is_delivery value.
                orderArr.orderStatus = orderInfo.is_delivery; // 订单状态
                orderArr.can_delete = orderInfo.can_delete; // 是否可以删除
                orderArr.distri_type = orderInfo.distri_type;
                orderArr.addOrderInfo(orderInfo);
                orderCache.put(orderInfo.order_id, orderArr);
                cusInfos.add(orderArr);
            }
        }
        mAdapter.setData(cusInfos);
        mAdapter.notifyItemChanged();
    }

    @Override
    public void onRespFail(boolean isPullup, int error) {
        hideLoading();
        viewManager.showContentView();
        // isPullup selects which indicator to stop: ptrLayout's when true, the inner list's
        // otherwise.
        if (isPullup) {
            ptrLayout.onRefreshComplete();
        } else {
            listview.onRefreshComplete();
        }
    }

    @Override
    public void onRespSucc(boolean isPullup, List<FullPositionOrderInfo> orderInfos) {
        viewManager.showContentView();
        // The footer is hidden on every success, whatever number of rows arrives.
        listview.hideFooter(true);
        if (isPullup) {
            ptrLayout.onRefreshComplete();
        } else {
            listview.onRefreshComplete();
            if ( orderInfos == null || orderInfos.size() < 10 ) {
                listview.hideFooter(true);
            }
        }
        // The empty decision uses the raw row count; formatData would leave the previous items in
        // the adapter for an empty response.
        if (orderInfos == null || orderInfos.isEmpty()) {
            showEmptyByFlag(true);
        } else {
            showEmptyByFlag(false);
        }
        formatData(orderInfos);
    }

    /**
     * 请求订单列表
     */
    public void reqOrderList() {
        mPresenter.reqList();
    }

    /**
     * 确认收货
     */
    public void sureRecv(String orderId, String pwd) {
        // Skips the request when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            // Starts from the shared store parameters and adds the order id and the password
            // entered on the password screen.
            Map params = ApiParamsUtils.getStoreCommonParams();
            params.put("orderId", orderId);
            params.put("pwd", pwd);
            mPresenter.reqConfirmOrder(params);
        }
    }

    @Override
    public void onConfirmOrderSucc() {
        // Clearing the pending order stops a later result from reusing it; the reload then removes
        // the received order from the list.
        mCurrOrderInfo = null;
        showToastMessage("收货成功");
        reqOrderList();
    }

    @Override
    public void onCancelOrderSucc() {
        reqOrderList();
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) {
        // The cancel request is only sent while the fragment is attached; onCancelOrderSucc
        // reloads the list afterwards.
        if (getActivity() != null) {
            Map params = ApiParamsUtils.getStoreCommonParams();
            params.put("orderId", orderId);
            mPresenter.reqCancelOrder(params);
        }
    }
}
