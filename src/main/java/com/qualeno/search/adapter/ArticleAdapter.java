/*
 * Turns a list of ArticleEntity items into recycler rows. The base adapter calls
 * createListItemView and binderItemHolder, which forward to createHolder and bindHolder, so each
 * row is inflated from the article layout and then filled by ArticleViewHolder.bindArticle.
 */
package com.qualeno.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.brirevio.base.adapter.BaseRecycleAdapter;

import com.qualeno.main.MainResources;
import com.qualeno.newsdetail.model.ArticleEntity;

public class ArticleAdapter extends BaseRecycleAdapter {

    @Override
    public void binderItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ArticleViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder createListItemView(ViewGroup parent, int viewType){
        return createHolder(parent,viewType);
    }

    public void bindHolder(ArticleViewHolder holder, int position) {
        // mData belongs to the base adapter, and this cast throws ClassCastException if the list
        // holds anything other than ArticleEntity.
        ArticleEntity bean = (ArticleEntity) mData.get(position);
        holder.bindArticle(bean);
    }

    public ArticleViewHolder createHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(parent.getContext(), MainResources.LayoutRes.list_item_article, null);
        return new ArticleViewHolder(convertView);
    }
}
