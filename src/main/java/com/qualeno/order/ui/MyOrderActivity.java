/*
 * Lists the user's orders in a paged, refreshable list and is reachable through the routed URL in
 * its annotation. Every data request goes to the presenter's loadData. The argument is true to
 * start again from the first page (initial load, pull-to-refresh, network-error retry) and false
 * to append the next page.
 */
package com.qualeno.order.ui;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.pelviza.router.BindRouter;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewActivity;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.order.R;
import com.qualeno.order.adapter.MyOrderAdapter;
import com.qualeno.order.contract.MyOrderView;
import com.qualeno.order.presenter.MyOrderPresenter;

@BindRouter(urls = {"wscn://qualeno.com/user/order"})
public class MyOrderActivity extends BaseRecyclerViewActivity implements MyOrderView {

    @Override
    protected BasePresenter doGetPresenter() {
        // Delegates to the overridable createPresenter so a subclass can swap the presenter
        // without touching the base-class hook.
        return createPresenter();
    }

    protected MyOrderPresenter createPresenter(){
        return new MyOrderPresenter();
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new MyOrderAdapter();
    }


    @Override
    public void onLoadMore(int page) {
        ((MyOrderPresenter)mPresenter).loadData(false);
    }

    @Override
    public void onRefresh() {
        ((MyOrderPresenter)mPresenter).loadData(true);
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        titleBar.setTitle("全部订单");
        // The divider color is resolved to an ARGB value here, not a resource id, before being
        // handed to the decoration.
        final int dayModeDividerResId = ContextCompat.getColor(this, R.color.day_mode_divider_color);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(1, 1, dayModeDividerResId, 0);
        recycleView.addItemDecoration(itemDecoration);
        // Retrying after a network error reloads from the first page, the same as a refresh.
        viewManager.setNetErrorListener(v -> ((MyOrderPresenter) mPresenter).loadData(true));
    }

    @Override
    public void doInitData() {
        super.doInitData();
        ((MyOrderPresenter)mPresenter).loadData(true);
        // The empty-state text is set after the first load starts, so it is only shown if that
        // load yields no orders.
        recycleView.setEmptyTv("暂无订单信息");
    }
}
