/*
 * Loads the news linked to the "symbol" argument through QuotesApi.linkNews and lists each item in
 * a LinearLayout with its title and display time; tapping a row hands its uri to UrlRouter. The
 * reply and a failure both go through show, which clears the list and toggles the empty text, so a
 * failed load looks the same as no news.
 */
package com.qualeno.quotes.Sub.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.quotes.R;
import com.qualeno.quotes.Sub.api.QuotesApi;
import com.qualeno.quotes.Sub.model.LinkNewsEntity;
import com.qualeno.quotes.Sub.model.LinkNewsListEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The "related news" tab of the forex detail screen: the news linked to the "symbol" argument,
 * newest first; a tap opens the article's uri.
 */
public class NewsFragment extends BaseFragment<Object, BasePresenter<Object>> {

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
        emptyView.setText("暂无相关新闻");
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // Without arguments the symbol is empty and the request is still made.
        String symbol = getArguments() == null ? "" : getArguments().getString("symbol", "");
        QuotesApi.Factory.create().linkNews(symbol)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LinkNewsListEntity>() {
                    @Override
                    public void call(LinkNewsListEntity entity) {
                        show(entity == null ? null : entity.getResults());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        show(null);
                    }
                });
    }

    private void show(List<LinkNewsEntity> news) {
        // Skipped when the view or context is gone, since a reply can arrive after the fragment is
        // torn down.
        if (listView == null || getContext() == null) {
            return;
        }
        listView.removeAllViews();
        // The pattern shows month, day and time without the year; a new formatter per call keeps
        // it off shared state.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        if (news != null) {
            for (final LinkNewsEntity item : news) {
                // display_time is seconds, multiplied by 1000L as a long so large values cannot
                // overflow int; 1500000000 becomes 1500000000000 milliseconds for Date.
                View row = View.inflate(getContext(), R.layout.quotes_item_stock_news, null);
                ((TextView) row.findViewById(R.id.tv_stock_news_title)).setText(item.title);
                ((TextView) row.findViewById(R.id.tv_stock_news_time)).setText(format.format(new Date(item.display_time * 1000L)));
                // A row whose uri is null or empty still takes taps but does nothing with them.
                row.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.uri)) {
                        UrlRouter.open(item.uri, v.getContext());
                    }
                });
                listView.addView(row);
            }
        }
        // The empty text shows whenever no row was added, whether the list was null or had no
        // items.
        emptyView.setVisibility(listView.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
