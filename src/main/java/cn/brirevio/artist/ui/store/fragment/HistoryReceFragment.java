/*
 * Shows one month of orders requested with a fixed status, grouping the returned rows by order id
 * so each order is one list entry holding all its items. Month navigation works as on the deposit
 * history page: the calendar field drives the label and the searchDate parameter. The adapter's
 * cardAdd callback leads to reqCardAdd, then to the presenter's batch cart request, and a success
 * lands in onCartAddBatSucc, which opens ShoppingCartActivity.
 */
package cn.brirevio.artist.ui.store.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.HistoryRecvAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.order.CusFullPositionListInfo;
import cn.brirevio.artist.model.store.order.FullPositionOrderInfo;
import cn.brirevio.artist.mvp.store.OrderContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.store.ShoppingCartActivity;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryReceFragment extends BaseAppFragment<OrderContract.IHistoryReceView, OrderContract.HistoryRecePresenter>
        implements OrderContract.IHistoryReceView {
    @BindView(R.id.fl_date_left)
    FrameLayout flDateLeft;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.fl_date_right)
    FrameLayout flDateRight;
    @BindView(R.id.ptrLayout)
    PullToRefreshCustomRecyclerView ptrLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private CustomRecycleView listview;
    private HistoryRecvAdapter mAdapter;
    /**
     * Gives a four-digit year, a dash and a two-digit month, used for both the label and
     * searchDate.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    /**
     * Holds the selected month; the arrow handlers move it one month at a time.
     */
    Calendar calendar = Calendar.getInstance();


    @Override
    public int getLayoutId() {
        // Shares the deposit history layout, so the same view ids are bound.
        return R.layout.frag_history_prepay;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        tvDate.setText(sdf.format(calendar.getTime()));
        listview = ptrLayout.getCustomRecycleView();
        listview.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, DisplayUtils.dip2px(mActivity, 8), ContextCompat.getColor(mActivity, R.color.trade_bg_color), 0));
        mAdapter = new HistoryRecvAdapter();
        // The callback is set before the adapter is attached; it passes the adapter's request
        // string through unchanged.
        mAdapter.mListener = new HistoryRecvAdapter.HistoryRecvListener() {
            @Override
            public void cardAdd(String reqStr) {
                reqCardAdd(reqStr);
            }
        };
        listview.setAdapter(mAdapter);
    }


    public void showEmptyByFlag(boolean showEmpty) {
        if (showEmpty) {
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
        // Fetches only on first visibility; onUserVisible does not reload.
        getHistoryRece();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void setListener() {
        ptrLayout.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                getHistoryRece();
            }
        });
        flDateLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.add(Calendar.MONTH, -1);
                tvDate.setText(sdf.format(calendar.getTime()));
                getHistoryRece();
            }
        });
        flDateRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.add(Calendar.MONTH, 1);
                tvDate.setText(sdf.format(calendar.getTime()));
                getHistoryRece();
            }
        });
    }


    /**
     * 请求订单列表
     */
    public void getHistoryRece() {
        if (getActivity() == null) {
            return;
        }

        Map params = ApiParamsUtils.getStoreCommonParams();
        // Every request carries the fixed status value 5 together with the selected month.
        params.put("status", 5);
        params.put("searchDate", sdf.format(calendar.getTime()));
        mPresenter.reqList(params);
    }

    @Override
    public OrderContract.HistoryRecePresenter createPresenter() {
        return new OrderContract.HistoryRecePresenter();
    }

    @Override
    public void onRespFail(boolean refresh, int page) {
        // On failure the content view is restored and the pull-to-refresh indicator is
        // stopped here.
        viewManager.showContentView();
        hideLoading();
        if (refresh) {
            ptrLayout.onRefreshComplete();
        }
    }

    @Override
    public void onRespSucc(boolean refresh, List<FullPositionOrderInfo> list) {
        viewManager.showContentView();
        listview.hideFooter(true);
        // The empty view is chosen from the raw response, before grouping.
        showEmptyByFlag(list == null || list.isEmpty());
        if (refresh) {
            ptrLayout.onRefreshComplete();
        } else {
            listview.onRefreshComplete();
        }
        if (null != list) {
            List<CusFullPositionListInfo> mList = new ArrayList<>();
            // Keyed by order_id so rows of the same order share one entry. Rows for orders A, B, A
            // give two entries, A holding two items, listed in the order each id first appears.
            Map<String, CusFullPositionListInfo> map = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                CusFullPositionListInfo listInfo;
                FullPositionOrderInfo orderInfo = list.get(i);
                if (map.containsKey(orderInfo.order_id)) {
                    // 已经存在，往订单中添加
                    listInfo = map.get(orderInfo.order_id);
                } else {
                    listInfo = new CusFullPositionListInfo();
                    // Header fields come from the first row seen for each order; later rows of
                    // that order only add items.
                    listInfo.fare = orderInfo.fare;
                    listInfo.order_num = orderInfo.order_num;
                    listInfo.orderId = orderInfo.order_id;
                    listInfo.orderStatus = orderInfo.order_status;
                    map.put(listInfo.orderId, listInfo);
                    mList.add(listInfo);
                }
                // Every row, the first one included, is added to its order's entry.
                listInfo.addOrderInfo(orderInfo);
            }
            // The adapter is updated only when the list is non-null; a null list only shows the
            // empty view.
            mAdapter.setData(mList);
            mAdapter.notifyItemChanged();
        }
    }

    @Override
    public void onCartAddBatSucc() {
        Intent in = new Intent(mActivity, ShoppingCartActivity.class);
        startActivity(in);
    }

    /**
     * Sends the adapter's request string as "reqStr" along with the common store params.
     */
    public void reqCardAdd(String reqStr) {
        Map params = ApiParamsUtils.getStoreCommonParams();
        params.put("reqStr", reqStr);
        mPresenter.reqCartAddBat(params);
    }
}
