/*
 * Shows one order's details as a list whose header and footer views carry the order data. The
 * presenter is built from the launching intent's extras. doInitData starts a single load, and the
 * presenter answers through showOrderDetail, which fills the header and footer and attaches them
 * to the adapter. Refresh and endless paging are switched off, so the two list callbacks have
 * nothing to do.
 */
package com.qualeno.order.ui;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewActivity;
import com.qualeno.order.R;
import com.qualeno.order.adapter.OrderDetailAdapter;
import com.qualeno.order.contract.OrderDetailView;
import com.qualeno.order.model.OrderDetailEntity;
import com.qualeno.order.presenter.OrderDetailPresenter;
import com.qualeno.order.widget.OrderDetailFooterView;
import com.qualeno.order.widget.OrderDetailHeaderView;

public class OrderDetailActivity extends BaseRecyclerViewActivity implements OrderDetailView {

    /**
     * Bound by the generated binding when ButterKnife.bind(this) runs in doInitSubViews; null
     * before that.
     */
    @BindView(R.id.iconBack)
    TextView iconBack;
    private OrderDetailHeaderView headerView;
    private OrderDetailFooterView footerView;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        // This screen uses its own layout, which is why it carries a custom back button instead of
        // relying on the base title bar.
        return R.layout.order_activity_detail;
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new OrderDetailAdapter();
    }

    /**
     * Left empty because refresh is disabled in doInitSubViews; the detail is loaded once in
     * doInitData.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(int page) {

    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // Binding must follow super.doInitSubViews so the content view exists when iconBack is
        // looked up.
        ButterKnife.bind(this);
        recycleView.setIsEndless(false);
        ptrRecyclerView.setCanRefresh(false);
        // The header and footer are created against recycleView, so they must come after the base
        // class has set it up.
        headerView = new OrderDetailHeaderView(recycleView);
        footerView = new OrderDetailFooterView(recycleView);

        iconBack.setOnClickListener(v -> finish());

    }

    protected OrderDetailPresenter createPresenter() {
        // The extras must carry whatever the presenter needs to identify the order; nothing here
        // checks them.
        return new OrderDetailPresenter(getIntent().getExtras());
    }



    @Override
    public void doInitData() {
        super.doInitData();
        ((OrderDetailPresenter) mPresenter).loadData();
        // Clearing the empty view keeps an empty-list placeholder from appearing, since the order
        // data is shown only in the header and footer, not as list rows.
        adapter.setEmptyView(null);
    }

    @Override
    public void showOrderDetail(OrderDetailEntity orderDetailEntity) {
        // Data is bound before the views are added, so the header and footer appear already
        // filled.
        headerView.bindData(orderDetailEntity);
        footerView.bindData(orderDetailEntity);
        adapter.addHeader(headerView.getView());
        adapter.addFooter(footerView.getView());
    }
}
