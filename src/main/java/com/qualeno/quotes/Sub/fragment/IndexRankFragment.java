/*
 * Builds one ranking tab from the "index_type" argument: it picks a sort field and order, requests
 * COUNT rows through StockRestClient, parses them with OrderGroupParser.parseIndexList, and fills
 * a LinearLayout with one inflated row per stock. Success and failure both go through show, which
 * clears the list first and shows the empty text when no rows remain. It reuses the stock news
 * layouts, putting the price and change rate where the time would go.
 */
package com.qualeno.quotes.Sub.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.quotes.R;
import com.zaltenia.marketlibrary.data.rest.StockRestClient;
import com.zaltenia.marketlibrary.data.utils.OrderGroupParser;
import com.zaltenia.marketlibrary.entity.forex.ForexListEntity;
import com.zaltenia.marketlibrary.util.NumberFormatter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * One tab of an index's detail screen: its constituent stocks ranked by the "index_type"
 * argument: increase (the largest rises first), decrease (the largest falls first) or turnover.
 */
public class IndexRankFragment extends BaseFragment<Object, BasePresenter<Object>> {

    private static final int COUNT = 20;

    private LinearLayout listView;
    private TextView emptyView;

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_fragment_stock_news;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        listView = (LinearLayout) view.findViewById(R.id.ll_stock_news);
        emptyView = (TextView) view.findViewById(R.id.tv_stock_news_empty);
        emptyView.setText(R.string.text_data_empty);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // Missing arguments or key default to the increase ranking.
        String type = getArguments() == null ? "increase" : getArguments().getString("index_type", "increase");
        // Turnover sorts by turnover_ratio and both other types by px_change_rate; only "decrease"
        // sorts ascending, so increase and turnover list the largest values first. Example:
        // "decrease" gives (px_change_rate, asc).
        String field = "turnover".equals(type) ? "turnover_ratio" : "px_change_rate";
        String order = "decrease".equals(type) ? "asc" : "desc";
        StockRestClient.getInstance().getService()
                .getSortList("", field, "0", String.valueOf(COUNT), "prod_name,last_px,px_change,px_change_rate,price_precision", order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        show(OrderGroupParser.parseIndexList(json, "sort"));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        show(null);
                    }
                });
    }

    private void show(List<ForexListEntity> stocks) {
        // A reply can arrive after the view or context is gone; then nothing is drawn.
        if (listView == null || getContext() == null) {
            return;
        }
        listView.removeAllViews();
        if (stocks != null) {
            for (ForexListEntity stock : stocks) {
                // Each row shows the name as title, then the price at the stock's own precision
                // and the rate at two decimals with the extra true flag, joined by two spaces and
                // ending in a percent sign.
                View item = View.inflate(getContext(), R.layout.quotes_item_stock_news, null);
                ((TextView) item.findViewById(R.id.tv_stock_news_title)).setText(stock.getProdName());
                ((TextView) item.findViewById(R.id.tv_stock_news_time)).setText(
                        NumberFormatter.format(stock.getLastPx(), stock.getPricePrecision()) + "  "
                                + NumberFormatter.format(stock.getPxChangeRate(), 2, true) + "%");
                listView.addView(item);
            }
        }
        // Emptiness is judged from the rows actually added, so a null list and an empty one look
        // the same.
        emptyView.setVisibility(listView.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
