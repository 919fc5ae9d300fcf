/*
 * Lists a security's articles of one type, read from the "type" argument, by calling
 * QuotesApi.stockArticles for the "symbol" argument and filling a LinearLayout with a title and
 * publish time per row. setIsStock must be called before data init: when false, every type except
 * news is shown empty without a request. The subscription is kept so onDestroy can cancel a
 * pending load, and both the reply and a failure go through show.
 */
package com.qualeno.quotes.Sub.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.quotes.R;
import com.qualeno.quotes.Sub.api.QuotesApi;
import com.qualeno.quotes.Sub.model.StockArticleEntity;
import com.qualeno.quotes.Sub.model.StockArticleListEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * One tab of the A-share detail screen: the security's news, announcements or reports (the
 * "type" argument), newest first, or the "emptyString" argument when there are none.
 */
public class StockNewsFragment extends BaseFragment<Object, BasePresenter<Object>> {

    private LinearLayout listView;
    private TextView emptyView;
    /**
     * Defaults to true, so a fragment never told otherwise requests every type.
     */
    private boolean isStock = true;
    private Subscription articlesSubscription;

    public void setIsStock(boolean isStock) {
        this.isStock = isStock;
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_fragment_stock_news;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        listView = (LinearLayout) view.findViewById(R.id.ll_stock_news);
        emptyView = (TextView) view.findViewById(R.id.tv_stock_news_empty);
        // The empty text comes from the arguments, so each tab shows its own message; without it
        // the text is blank.
        emptyView.setText(getArguments() == null ? "" : getArguments().getString("emptyString", ""));
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // Missing arguments or keys default to the news type and an empty symbol.
        String type = getArguments() == null ? "news" : getArguments().getString("type", "news");
        String symbol = getArguments() == null ? "" : getArguments().getString("symbol", "");
        // Funds and indexes have news only; their announcements and reports tabs stay empty.
        if (!isStock && !"news".equals(type)) {
            show(null);
            return;
        }
        articlesSubscription = QuotesApi.Factory.create().stockArticles(symbol, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StockArticleListEntity>() {
                    @Override
                    public void call(StockArticleListEntity entity) {
                        show(entity == null ? null : entity.getResults());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        show(null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a late reply from filling views of a destroyed fragment; nulling marks
        // that nothing is pending.
        if (articlesSubscription != null) {
            articlesSubscription.unsubscribe();
            articlesSubscription = null;
        }
        super.onDestroy();
    }

    private void show(List<StockArticleEntity> articles) {
        // show can run directly from doInitData on the non-stock path, so it relies on
        // doInitSubViews having set the list.
        if (listView == null) {
            return;
        }
        listView.removeAllViews();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        if (articles != null) {
            for (StockArticleEntity article : articles) {
                // publish_at is seconds; multiplying by 1000L gives Date's milliseconds without
                // int overflow, and the "MM-dd HH:mm" pattern drops the year.
                View item = View.inflate(getContext(), R.layout.quotes_item_stock_news, null);
                ((TextView) item.findViewById(R.id.tv_stock_news_title)).setText(article.title);
                ((TextView) item.findViewById(R.id.tv_stock_news_time)).setText(format.format(new Date(article.publish_at * 1000L)));
                listView.addView(item);
            }
        }
        // The empty message shows whenever no row was added, whether the list was null or empty.
        emptyView.setVisibility(listView.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
