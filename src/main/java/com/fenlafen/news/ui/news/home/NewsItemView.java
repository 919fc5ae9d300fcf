/*
 * Shows one article row of the news list. bindData takes an entry whose resource is a
 * NewsList.Article, fills the title, image and formatted creation time, and keeps the entry for
 * later. The click listener is attached in initView. onClick records an analytics event and opens
 * NewsDetailActivity for the stored entry.
 */
package com.fenlafen.news.ui.news.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.ImageLoader;
import com.fenlafen.news.util.TimeUtils;
import com.fenlafen.news.entity.NewsList;
import com.fenlafen.news.ui.base.itemview.BaseItemView;
import com.fenlafen.news.ui.news.detail.NewsDetailActivity;
import com.umeng.analytics.MobclickAgent;

public class NewsItemView extends BaseItemView<NewsList.ResultsEntity> {

    @BindView(R.id.front_page_item_tv)
    TextView frontPageItemTv;
    @BindView(R.id.front_page_item_img)
    ImageView frontPageItemImg;
    @BindView(R.id.front_page_item_date)
    TextView frontPageItemDate;

    /**
     * Written by bindData and read by onClick, so a row must be bound before it can be clicked.
     */
    private  NewsList.ResultsEntity entry;
    public NewsItemView(Context context) {
        super(context);
    }

    public NewsItemView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void bindData(NewsList.ResultsEntity entry) {
        this.entry = entry;
        // The cast assumes an article resource; an ad entry passed here would throw
        // ClassCastException.
        ImageLoader.load(((NewsList.Article)entry.getResource()).getImg().getUrl(), frontPageItemImg);
        frontPageItemTv.setText(entry.getTitle());
        // Appending an empty string turns whatever getCreatedAt returns into a String before
        // TimeUtils parses it.
        String parse = TimeUtils.format(TimeUtils.parse(entry.getCreatedAt() + ""));
        frontPageItemDate.setText(parse);
    }

    @Override
    protected void initView() {
        super.initView();
        // Unlike AdItemView, which sets the listener in its constructor, this row registers it
        // during initView.
        getRootView().setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_frontpage;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(getContext(),"newslist_click","列表中文章");
        Intent intent = new Intent();
        intent.setClass(getContext(), NewsDetailActivity.class);
        // NewsDetailActivity receives the extras id, imgUrl and newsUrl; the image URL is read
        // again from the article resource, as in bindData.
        intent.putExtra("id",entry.getId());
        intent.putExtra("imgUrl",((NewsList.Article)entry.getResource()).getImg().getUrl());
        intent.putExtra("newsUrl",entry.getUrl());
        getContext().startActivity(intent);
    }
}
