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
import com.qualeno.newsdetail.model.ArtcleFavoriteInfo;

/**
 * Rows of the favourites list: title, summary and date of each collected article, with its picture
 * when it has one.
 */
public class FavoriteArticleAdapter extends BaseRecycleAdapter<ArtcleFavoriteInfo, FavoriteArticleAdapter.FavoriteHolder> {

    @Override
    public FavoriteHolder createListItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_recycler_item_tbj_article, parent, false);
        return new FavoriteHolder(view);
    }

    @Override
    public void binderItemHolder(FavoriteHolder holder, int position) {
        holder.doBindData(getItem(position));
    }

    static class FavoriteHolder extends BaseRecycleViewHolder<ArtcleFavoriteInfo> {
        final TextView title;
        final TextView summary;
        final TextView info;
        final ImageView image;

        FavoriteHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_article_title);
            summary = itemView.findViewById(R.id.tv_article_summary);
            info = itemView.findViewById(R.id.tv_article_info);
            image = itemView.findViewById(R.id.iv_article_image);
        }

        @Override
        public void doBindData(ArtcleFavoriteInfo item) {
            if (item == null) {
                return;
            }
            title.setText(item.title);
            summary.setText(item.summary);
            summary.setVisibility(TextUtils.isEmpty(item.summary) ? View.GONE : View.VISIBLE);
            info.setText(item.article_date);
            if (TextUtils.isEmpty(item.image_url)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                GlideImageLoader.showImage(item.image_url, image);
            }
        }
    }
}
