/*
 * Shows one breaking-news item: the bound object is cast to NewsEntity, its resource to
 * ResourceBreakingNewsEntity, and the inner breaking-news entity is handed to the row's
 * BreakNewsView. The item view itself must be a BreakNewsView, and any other object or resource
 * type fails with ClassCastException.
 */
package com.qualeno.newsdetail.adapter.newsholder;

import android.view.View;

import cn.brirevio.base.adapter.BaseRecycleViewHolder;

import com.qualeno.global.customView.BreakNewsView;
import com.qualeno.main.model.news.NewsEntity;
import com.qualeno.newsdetail.model.ResourceBreakingNewsEntity;

public class BreakNewsViewHolder extends BaseRecycleViewHolder {
    private BreakNewsView breakNewsView;

    @Override
    public void doBindData(Object object) {
        NewsEntity newsEntity = (NewsEntity) object;
        renderBreakNews(newsEntity);
    }

    public BreakNewsViewHolder(View itemView) {
        super(itemView);
        breakNewsView = (BreakNewsView) itemView;
    }

    public void renderBreakNews(NewsEntity newsEntity) {
        ResourceBreakingNewsEntity resourceBreakingNewsEntity = (ResourceBreakingNewsEntity) newsEntity.getResource();
        breakNewsView.setTextView(resourceBreakingNewsEntity.getBreakingNewsEntity());
    }
}
