/*
 * Shows one calendar month of history deposit orders, chosen with left and right arrows around a
 * year-month label, and opens HistoryOrderDetailActivity when a row is tapped. The calendar field
 * holds the selected month. The arrow handlers shift it, refresh the label and refetch, and
 * getHistoryPrepay formats it into the searchDate parameter. Requests also run on first and every
 * later visibility and on pull-to-refresh. There is no paging: each success hands the whole list
 * to the adapter and hides the load-more footer.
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

import cn.brirevio.artist.adapter.store.HistoryPrepayListAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.user.HistoryPrepayInfo;
import cn.brirevio.artist.mvp.BaseListView;
import cn.brirevio.artist.mvp.store.OrderContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.store.HistoryOrderDetailActivity;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class HistoryPrepayFragment extends BaseAppFragment<BaseListView<HistoryPrepayInfo.ItemsBean>,
        OrderContract.HistoryPrepayPresenter> implements BaseListView<HistoryPrepayInfo.ItemsBean> {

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
    private HistoryPrepayListAdapter historyPrepayListAdapter;

    /**
     * Formats as a four-digit year, a dash and a two-digit month; the label and the request both
     * use it, so they always show the same month.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    /**
     * Starts at the current time; only its month field is moved by the arrows.
     */
    Calendar calendar = Calendar.getInstance();


    @Override
    public int getLayoutId() {
        return R.layout.frag_history_prepay;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // The label is set from the same calendar the first request uses.
        tvDate.setText(sdf.format(calendar.getTime()));
        listview = ptrLayout.getCustomRecycleView();
        listview.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, DisplayUtils.dip2px(mActivity, 8), ContextCompat.getColor(mActivity, R.color.trade_bg_color), 0));
        historyPrepayListAdapter = new HistoryPrepayListAdapter();
        listview.setAdapter(historyPrepayListAdapter);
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
        getHistoryPrepay();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Refetches on every later visibility, so returning to this page reloads the selected
        // month.
        getHistoryPrepay();
    }


    @Override
    public void setListener() {
        ptrLayout.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                getHistoryPrepay();
            }
        });
        historyPrepayListAdapter.setAdapterItemClickListener(new BaseRecycleAdapter.AdapterItemClickListener<HistoryPrepayInfo.ItemsBean>() {
            @Override
            public void onViewClick(View view, HistoryPrepayInfo.ItemsBean item, int pos) {
                // The row is looked up again from the adapter by position, and a null result opens
                // nothing.
                HistoryPrepayInfo.ItemsBean itemsBean = historyPrepayListAdapter.getItemAtPosition(pos);
                if (itemsBean != null) {
                    Intent intent = new Intent(getActivity(), HistoryOrderDetailActivity.class);
                    // The position id is sent as a String under "holdPositionId".
                    intent.putExtra("holdPositionId", String.valueOf(itemsBean.getOpenPositionId()));
                    intent.putExtra("goodsId", itemsBean.getSkuVO().goods_id);
                    startActivity(intent);
                }
            }
        });
        flDateLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add carries into the year, so stepping back from January lands on
                // December of the year before.
                calendar.add(Calendar.MONTH, -1);
                tvDate.setText(sdf.format(calendar.getTime()));
                getHistoryPrepay();
            }
        });
        flDateRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.add(Calendar.MONTH, 1);
                tvDate.setText(sdf.format(calendar.getTime()));
                getHistoryPrepay();
            }
        });
    }


    /**
     * 请求所选月份的历史定金订单列表
     */
    public void getHistoryPrepay() {
        if (getActivity() == null) {
            return;
        }
        Map params = ApiParamsUtils.getStoreCommonParams();
        params.put("searchDate", sdf.format(calendar.getTime()));
        mPresenter.reqList(params);
    }

    @Override
    public void onRespFail(boolean refresh, int page) {
        // The refresh flag is ignored; only the pull indicator is stopped.
        ptrLayout.onRefreshComplete();
    }


    @Override
    public void onRespSucc(boolean refresh, List<HistoryPrepayInfo.ItemsBean> list) {
        viewManager.showContentView();
        ptrLayout.onRefreshComplete();
        // The footer is always hidden because one response holds the whole month.
        listview.hideFooter(true);

        // A null or empty list only switches to the empty view; the adapter is given no new data
        // in that case.
        if (list == null || list.isEmpty()) {
            showEmptyByFlag(true);
        } else {
            showEmptyByFlag(false);
            historyPrepayListAdapter.setData(list);
            historyPrepayListAdapter.notifyItemChanged();
        }
    }

    @Override
    public OrderContract.HistoryPrepayPresenter createPresenter() {
        return new OrderContract.HistoryPrepayPresenter();
    }
}
