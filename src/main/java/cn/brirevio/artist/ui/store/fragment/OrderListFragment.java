/*
 * Lists the user's open position orders in a pull-to-refresh view, with the trade margin balance,
 * the summed prepay and the summed profit and loss above them. The presenter answers reqList,
 * reqQueryAmount and reqCloseOrder through the onResp and onXxxSucc callbacks, which switch the
 * empty view, replace the adapter data and refresh the totals. While the fragment is visible,
 * mHandler reloads the list every 5 seconds; becoming invisible or pausing calls stopRefresh, and
 * detaching clears the handler. Row buttons reach the fragment through mListener, which closes an
 * order or opens one of the delivery screens.
 */
package cn.brirevio.artist.ui.store.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.StoreOrderListAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.order.PositionOrderInfo;
import cn.brirevio.artist.model.store.user.AccountAmountInfo;
import cn.brirevio.artist.mvp.store.OrderContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.store.BuybackDeliveryActivity;
import cn.brirevio.artist.ui.store.OrderDetailActivity;
import cn.brirevio.artist.ui.store.StoreDeliveryActivity;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseAppFragment<OrderContract.IOrderListView, OrderContract.OrderListPresenter> implements OrderContract.IOrderListView {

    @BindView(R.id.ptrLayout)
    PullToRefreshCustomRecyclerView ptrLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_available_balance)
    TextView tv_available_balance;
    @BindView(R.id.tv_profitloss)
    TextView tv_profitloss;
    @BindView(R.id.tv_total_prepay)
    TextView tv_total_prepay;
    private StoreOrderListAdapter mAdapter;
    private CustomRecycleView listview;
    /**
     * Set on the adapter in doInitData; each callback gets the row's order, and the two delivery
     * screens are started for a result with request codes 10 and 11.
     */
    private StoreOrderListAdapter.OrderActionListener mListener = new StoreOrderListAdapter.OrderActionListener() {
        @Override
        public void closeOrder(PositionOrderInfo info) {
            reqCloseOrder(info);
        }

        @Override
        public void takeDelivery(PositionOrderInfo info) {
            gotoDelivery(info);
        }

        @Override
        public void delivery(PositionOrderInfo info) {
            Intent intent = new Intent(getActivity(), BuybackDeliveryActivity.class);
            intent.putExtra("sku_id", info.skuVO.sku_id);
            intent.putExtra("goods_id", info.skuVO.goods_id);
            intent.putExtra("orderInfo", info);
            startActivityForResult(intent, 11);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_orderlist;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        listview = ptrLayout.getCustomRecycleView();
        listview.addItemDecoration(new DividerItemDecoration(1, DisplayUtils.dip2px(mActivity, 8f), ContextCompat.getColor(mActivity, R.color.trade_bg_color), 0));
        mAdapter = new StoreOrderListAdapter();
        mAdapter.mOrderListener = mListener;
        listview.setAdapter(mAdapter);
    }

    @Override
    public OrderContract.OrderListPresenter createPresenter() {
        return new OrderContract.OrderListPresenter();
    }

    /**
     * Recomputes the header totals from the adapter's current list, so it runs after setData in
     * onRespSucc. Example: prepays 100 and 50 with profitLoss -3 and 1 give a total prepay of 150
     * and a result of -2, shown in the green colour.
     */
    private void initProfitloss() {
        List<PositionOrderInfo> orders = mAdapter.getData();
        // On an empty list both totals read 0.00 and the method returns before the colour step, so
        // the profit text keeps its previous colour.
        if (orders == null || orders.isEmpty()) {
            tv_profitloss.setText("0.00");
            tv_total_prepay.setText("0.00");

            return;
        }
        float profitloss = 0f;
        float total_prepays = 0f;
        for (PositionOrderInfo order : orders) {
            total_prepays += order.prepay;
            profitloss += order.profitLoss;
        }
        tv_total_prepay.setText(KNumberUtil.beautifulDouble(total_prepays));

        try {
            // A zero curPrice on the first order shows dashes instead of a number; the colour
            // below still follows the summed value.
            if (orders.get(0).curPrice == 0) {
                tv_profitloss.setText("--.--");
            } else {
                tv_profitloss.setText(KNumberUtil.beautifulDouble(profitloss));
            }
        } catch (Exception ex) {

        }
        // Negative results use the green colour, zero and above the other resource colour.
        if (profitloss < 0) {
            tv_profitloss.setTextColor(getResources().getColor(R.color.green_color));
        } else {
            tv_profitloss.setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
        }
    }

    /**
     * Both visibility callbacks fetch the balance once and restart the periodic list reload.
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        reqAmount();
        startRefresh();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        reqAmount();
        startRefresh();
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        stopRefresh();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        stopRefresh();
    }

    /**
     * Pausing also halts the periodic reload, in addition to the invisibility callbacks.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopRefresh();
    }

    @Override
    public void setListener() {

        mAdapter.setAdapterItemClickListener(new BaseRecycleAdapter.AdapterItemClickListener<PositionOrderInfo>() {
            @Override
            public void onViewClick(View view, PositionOrderInfo info, int position) {
                // The row is read from the adapter by position rather than taken from the info
                // argument; a null row opens nothing.
                PositionOrderInfo orderInfo = (PositionOrderInfo) mAdapter.getItemAtPosition(position);
                if (orderInfo != null) {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("holdPositionId", orderInfo.holdPositionId);
                    intent.putExtra("goodsId", orderInfo.skuVO.goods_id);
                    startActivity(intent);
                }
            }
        });

        ptrLayout.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull fetches without the loading dialog.
                reqOrderList(false);
            }
        });
    }

    /**
     * Shows either the empty layout or the list, never both.
     */
    public void showEmptyByFlag(boolean flag) {
        if (flag) {
            rlEmpty.setVisibility(View.VISIBLE);
            ptrLayout.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            ptrLayout.setVisibility(View.VISIBLE);
        }
    }

    public void reqOrderList(boolean showDialog) {
        // Skips the request when the fragment has no activity; reqAmount and reqCloseOrder use the
        // same guard.
        if (getActivity() == null) {
            return;
        }
        Map<String, Object> paramsMaps = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqList(paramsMaps, showDialog);
    }

    @Override
    public void onRespFail(boolean isRefresh, int code) {
        ptrLayout.onRefreshComplete();
        hideLoading();
        // A failure shows the empty layout only when nothing is listed yet; rows from an earlier
        // success stay visible.
        if (mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
            showEmptyByFlag(true);
        }
    }

    @Override
    public void onRespSucc(boolean isRefresh, List<PositionOrderInfo> orderInfos) {
        hideLoading();
        viewManager.showContentView();
        ptrLayout.onRefreshComplete();
        listview.hideFooter(true);
        // Null or empty results switch to the empty layout; the list is replaced either way and
        // the totals are recomputed from it.
        if (orderInfos == null || orderInfos.isEmpty()) {
            showEmptyByFlag(true);
        } else {
            showEmptyByFlag(false);
        }
        mAdapter.setData(orderInfos);
        mAdapter.notifyItemChanged();
        initProfitloss();
    }

    public void reqAmount() {
        if (getActivity() == null) {
            return;
        }
        Map<String, Object> paramsMaps = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqQueryAmount(paramsMaps);
    }

    @Override
    public void onOrderCloseSucc() {
        // After a successful close, the list is reloaded with the loading dialog shown.
        showToastMessage("取消订单成功");
        reqOrderList(true);
    }

    @Override
    public void onQueryAmountSucc(AccountAmountInfo accountAmountInfo) {
        // A null answer leaves the previous balance text.
        if (accountAmountInfo != null) {
            tv_available_balance.setText(KNumberUtil.beautifulDouble(accountAmountInfo.getTradeMargin()));
        }
    }

    public void reqCloseOrder(PositionOrderInfo orderInfo) {
        if (getActivity() == null) {
            return;
        }

        Map<String, Object> map = ApiParamsUtils.getStoreCommonParams();
        // Only holdPositionId is added to the common store parameters to pick the order.
        map.put("holdPositionId", orderInfo.holdPositionId);
        mPresenter.reqCloseOrder(map);
    }

    public void gotoDelivery(PositionOrderInfo orderInfo) {
        Intent intent = new Intent(getActivity(), StoreDeliveryActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        intent.putExtra("merchantId", orderInfo.skuVO.merchant_id);
        startActivityForResult(intent, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops any pending reload message so the handler does not call back into the detached
        // fragment.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Read by mHandler after each reload to decide whether to schedule the next one.
     */
    private boolean refreshing = true;

    /**
     * Removing any pending message first keeps a single reload chain; the first reload then runs
     * after 10 ms and each later one 5000 ms after the previous message was handled.
     */
    public void startRefresh() {
        refreshing = true;
        if (mHandler.hasMessages(10)) {
            mHandler.removeMessages(10);
        }
        mHandler.sendEmptyMessageDelayed(10, 10l);
    }

    /**
     * Clears the flag and the pending message, so no further reload is queued.
     */
    public void stopRefresh() {
        refreshing = false;
        if (mHandler.hasMessages(10)) {
            mHandler.removeMessages(10);
        }
    }

    // Reloads the order list and, while refreshing is on, schedules the next reload in 5 seconds
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 10) {
                reqOrderList(false);
                // Only the rescheduling depends on refreshing; the request itself is made for
                // every message that fires.
                if (!refreshing) {
                    return;
                }
                sendEmptyMessageDelayed(10, 5 * 1000);
            }
        }
    };
}
