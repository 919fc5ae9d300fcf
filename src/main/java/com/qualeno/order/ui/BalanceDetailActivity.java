/*
 * A paged balance-history list with sticky section headers, built on BaseRecyclerViewActivity,
 * whose title bar, list, adapter and view manager it configures. A BalancePresenter loads the
 * data: refresh, the network-error retry and the first load pass true, while load-more passes
 * false. A header row above the list shows the user's current balance, read from LoginManager and
 * formatted by PriceFormatter.
 */
package com.qualeno.order.ui;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelviza.router.BindRouter;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewActivity;
import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.helper.utils.price.PriceFormatter;
import com.qualeno.order.R;
import com.qualeno.order.adapter.BalanceAdapter;
import com.qualeno.order.model.BalanceDetailEntity;
import com.qualeno.order.presenter.BalancePresenter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

@BindRouter(urls = "wscn://qualeno.com/balance/detail")
public class BalanceDetailActivity extends BaseRecyclerViewActivity {

    private TextView balanceView;

    @Override
    protected BasePresenter doGetPresenter() {
        // The presenter comes from newPresenter, so a subclass can supply a different
        // BalancePresenter without touching this hook.
        return newPresenter();
    }


    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        titleBar.setTitle("余额明细");
        recycleView.setBackgroundColor(ContextCompat.getColor(this, R.color.day_mode_background_color));
        DividerItemDecoration decoration = new DividerItemDecoration(1, 1, ContextCompat.getColor(this, R.color.day_mode_divider_color), 0);
        recycleView.addItemDecoration(decoration);

        // Tapping the network-error view reloads from the start with the same true flag as
        // onRefresh.
        viewManager.setNetErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BalancePresenter) mPresenter).loadData(true);
            }
        });


    }


    protected BalancePresenter newPresenter() {
        return new BalancePresenter();
    }


    @Override
    public void doInitData() {
        super.doInitData();
        // The balance header is added before the data loads; its amount is read once here and is
        // not refreshed by onRefresh.
        addBalanceHeader();
        recycleView.setEmptyTv("暂未获取到余额明细");
        addDecoration();
        ((BalancePresenter) mPresenter).loadData(true);

    }

    private void addDecoration() {
        // The adapter is cast to StickyRecyclerHeadersAdapter, so the adapter returned by
        // doInitAdapter must implement that interface or this throws ClassCastException.
        StickyRecyclerHeadersDecoration headerDecoration = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter);
        recycleView.addItemDecoration(headerDecoration);
    }

    private void addBalanceHeader() {

        // Inflated with recycleView as parent but not attached, so the list's layout params apply
        // while the adapter owns the view.
        View view = LayoutInflater.from(this).inflate(R.layout.order_view_show_balance, recycleView, false);
        balanceView = (TextView) view.findViewById(R.id.balance);
        balanceView.setText(PriceFormatter.format(LoginManager.getInstance().getBalance()));
        adapter.addHeader(view);
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new BalanceAdapter();
    }


    /**
     * currentPage is ignored; the presenter is only told this is not a refresh.
     */
    @Override
    public void onLoadMore(int currentPage) {
        ((BalancePresenter) mPresenter).loadData(false);
    }

    @Override
    public void onRefresh() {
        ((BalancePresenter) mPresenter).loadData(true);
    }

}
