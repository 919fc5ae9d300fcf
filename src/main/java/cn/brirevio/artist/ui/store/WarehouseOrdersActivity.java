/*
 * Shows the user's warehouse voucher orders in a pull-to-refresh list and lets a row start a
 * buy-back flow. initDatas sets up the recycler view and adapter and makes the first request; a
 * pull to refresh and a successful buy-back result both call reqList again. The presenter answers
 * through onRespSucc or onRespFail, both of which end the refresh state, and a null or empty list
 * swaps the list for the empty layout. setListener assigns a listener on mAdapter, so it must run
 * after initDatas has created the adapter.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.StoreCangguanAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.StoreVoucherInfo;
import cn.brirevio.artist.mvp.BaseListView;
import cn.brirevio.artist.mvp.store.OrderContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.util.List;
import java.util.Map;

public class WarehouseOrdersActivity extends BaseParentActivity<BaseListView<StoreVoucherInfo>, OrderContract
        .WarehouseOrderPresenter> implements BaseListView<StoreVoucherInfo> {
    @BindView(R.id.c_titlebar)
    CTitleBar cTitleBar;
    @BindView(R.id.refresh_listview)
    PullToRefreshCustomRecyclerView mRefreshListView;
    @BindView(R.id.rl_empty)
    RelativeLayout ll_empty;

    /**
     * Inner recycler view of mRefreshListView, fetched once in initDatas and later used to add the
     * divider, attach the adapter and hide the footer.
     */
    private CustomRecycleView listView;
    private StoreCangguanAdapter mAdapter;

    @Override
    public OrderContract.WarehouseOrderPresenter createPresenter() {
        return new OrderContract.WarehouseOrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_warehouse_orders;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        listView = mRefreshListView.getCustomRecycleView();
        // The divider is built from 8 dp converted to pixels for the current display and the trade
        // background color.
        listView.addItemDecoration(new DividerItemDecoration(1, DisplayUtils
                .dip2px(mActivity, 8), ContextCompat.getColor(mActivity, R.color.trade_bg_color), 0));
        mAdapter = new StoreCangguanAdapter();
        listView.setAdapter(mAdapter);
        reqList();
    }

    /**
     * 显示缺省页面 和 正常页面
     */
    public void showEmptyByFlag(boolean showEmpty) {
        // Afterwards exactly one of the empty layout and the list is visible; GONE rather than
        // INVISIBLE lets the visible one take the freed space.
        if (showEmpty) {
            ll_empty.setVisibility(View.VISIBLE);
            mRefreshListView.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            mRefreshListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonId) {
                // Only button id 2 closes the screen; other ids do nothing.
                switch (buttonId) {
                    case 2:
                        finish();
                        break;
                }
            }
        });
        mRefreshListView.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                reqList();
            }
        });
        // A buy-back tap on a row hands that row's voucher to gotoBuyBakc, which opens
        // StoreBuyActivity.
        mAdapter.mListener = new StoreCangguanAdapter.BuyBackListener() {
            @Override
            public void buyBack(StoreVoucherInfo voucherInfo) {
                gotoBuyBakc(voucherInfo);
            }

            @Override
            public void delivery(StoreVoucherInfo voucherInfo) {

            }
        };
    }

    /**
     * On failure the adapter keeps whatever data it already had; only the loading indicator, the
     * content view and the refresh state are reset.
     */
    @Override
    public void onRespFail(boolean fromCache, int code) {
        hideLoading();
        viewManager.showContentView();
        mRefreshListView.onRefreshComplete();
    }

    @Override
    public void onRespSucc(boolean fromCache, List<StoreVoucherInfo> storeVoucherIfnos) {
        viewManager.showContentView();
        mRefreshListView.onRefreshComplete();
        // The whole response replaces the adapter data and the footer is hidden; reqList sends
        // only the common parameters, with no page value, so each response stands for the full
        // list.
        mAdapter.setData(storeVoucherIfnos);
        mAdapter.notifyItemChanged();
        listView.hideFooter(true);

        // A null response is treated like an empty one, so both show the empty layout instead of
        // the list.
        if (storeVoucherIfnos == null || storeVoucherIfnos.isEmpty()) {
            showEmptyByFlag(true);
        } else {
            showEmptyByFlag(false);
        }
    }

    public void reqList() {
        Map<String, Object> maps = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqVoucherOrderInfo(maps);
    }

    /**
     * 去买回操作
     */
    public void gotoBuyBakc(StoreVoucherInfo info) {
        // Action 2 and the voucher's sku id, commodity id, quantity, voucher id and delivery
        // weight go to StoreBuyActivity, and request code 101 ties its result back to
        // onActivityResult.
        Intent intent = new Intent(WarehouseOrdersActivity.this, StoreBuyActivity.class);
        intent.putExtra("action", 2);
        intent.putExtra("sku_id", info.buySkuId);
        intent.putExtra("goods_id", info.commodityId);
        intent.putExtra("amt", info.commodityQuality);
        intent.putExtra("voucherID", info.voucherId);
        intent.putExtra("weight", info.deliveryWeight);
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 101 reloads the list; any other result leaves it as
        // it is.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            reqList();
        }
    }
}
