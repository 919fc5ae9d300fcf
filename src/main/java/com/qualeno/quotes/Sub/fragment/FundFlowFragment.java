/*
 * Fetches the money flow for the "symbol" argument through QuotesApi when data init runs, then
 * either hands the entity to HistogramView or shows the empty view. doInitSubViews must run before
 * doInitData, since both callbacks use the views it looks up.
 */
package com.qualeno.quotes.Sub.fragment;

import android.view.View;

import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.quotes.R;
import com.qualeno.quotes.Sub.api.QuotesApi;
import com.qualeno.quotes.Sub.model.AMoneyFlowEntity;
import com.qualeno.quotes.Sub.view.HistogramView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The money flow tab of a security's detail screen: the inflows and outflows of its last days,
 * drawn by the histogram.
 */
public class FundFlowFragment extends BaseFragment<Object, BasePresenter<Object>> {

    private HistogramView histogramView;
    private View emptyView;

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_fragment_fund_flow;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        histogramView = (HistogramView) view.findViewById(R.id.histogram_fund_flow);
        emptyView = view.findViewById(R.id.tv_fund_flow_empty);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // No arguments or no "symbol" key gives an empty string, which is still sent.
        String symbol = getArguments() == null ? "" : getArguments().getString("symbol", "");
        QuotesApi.Factory.create().moneyFlow(symbol)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AMoneyFlowEntity>() {
                    @Override
                    public void call(AMoneyFlowEntity entity) {
                        // A null entity, null data or empty data all count as empty; in that case
                        // the histogram is not given new data and keeps what it had.
                        boolean empty = entity == null || entity.getData() == null || entity.getData().isEmpty();
                        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                        if (!empty) {
                            histogramView.setData(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request shows the empty view, just as an empty reply does.
                        emptyView.setVisibility(View.VISIBLE);
                    }
                });
    }
}
