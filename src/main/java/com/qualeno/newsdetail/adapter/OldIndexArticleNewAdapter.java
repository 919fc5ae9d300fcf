package com.qualeno.newsdetail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.base.GlideImageLoader;
import cn.brirevio.base.adapter.BaseRecycleAdapter;
import cn.brirevio.base.adapter.BaseRecycleViewHolder;

import com.qualeno.main.R;
import com.qualeno.newsdetail.model.ArticlesModel;

/**
 * Rows of a news list tab: title, summary, type and date of each article, with its picture when it
 * has one.
 */
public class OldIndexArticleNewAdapter extends BaseRecycleAdapter<ArticlesModel, OldIndexArticleNewAdapter.ArticleHolder> {

    @Override
    public ArticleHolder createListItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_recycler_item_tbj_article, parent, false);
        return new ArticleHolder(view);
    }

    @Override
    public void binderItemHolder(ArticleHolder holder, int position) {
        holder.doBindData(getItem(position));
    }

    static class ArticleHolder extends BaseRecycleViewHolder<ArticlesModel> {
        final TextView title;
        final TextView summary;
        final TextView info;
        final ImageView image;

        ArticleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_article_title);
            summary = itemView.findViewById(R.id.tv_article_summary);
            info = itemView.findViewById(R.id.tv_article_info);
            image = itemView.findViewById(R.id.iv_article_image);
        }

        @Override
        public void doBindData(ArticlesModel item) {
            if (item == null) {
                return;
            }
            title.setText(TextUtils.isEmpty(item.title) ? item.article_title : item.title);
            summary.setText(item.summary);
            summary.setVisibility(TextUtils.isEmpty(item.summary) ? View.GONE : View.VISIBLE);
            String type = TextUtils.isEmpty(item.type_name) ? item.t_name : item.type_name;
            info.setText(TextUtils.isEmpty(type) ? item.article_date : type + "  " + item.article_date);
            if (TextUtils.isEmpty(item.image_url)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                GlideImageLoader.showImage(item.image_url, image);
            }
        }
    }
}
