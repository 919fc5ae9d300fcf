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

import com.qualeno.helper.utils.time.TimeUtils;
import com.qualeno.main.R;
import com.qualeno.main.model.news.NewsInfo;
import com.qualeno.main.navigation.LandingPageOpener;
import com.qualeno.newsdetail.model.ResourceArticleEntity;

/**
 * Rows of a news channel's feed: each item's title, summary, source and time, with its picture
 * when it has one; a tap opens the item's uri.
 */
public class NewsListAdapter extends BaseRecycleAdapter<NewsInfo, NewsListAdapter.NewsHolder> {

    @Override
    public NewsHolder createListItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_recycler_item_tbj_article, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void binderItemHolder(NewsHolder holder, int position) {
        holder.doBindData(getItem(position));
    }

    static class NewsHolder extends BaseRecycleViewHolder<NewsInfo> {
        final TextView title;
        final TextView summary;
        final TextView info;
        final ImageView image;

        NewsHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_article_title);
            summary = itemView.findViewById(R.id.tv_article_summary);
            info = itemView.findViewById(R.id.tv_article_info);
            image = itemView.findViewById(R.id.iv_article_image);
        }

        @Override
        public void doBindData(NewsInfo item) {
            final ResourceArticleEntity resource = item == null ? null : item.getResource();
            if (resource == null) {
                return;
            }
            title.setText(resource.title);
            summary.setText(resource.content_short);
            summary.setVisibility(TextUtils.isEmpty(resource.content_short) ? View.GONE : View.VISIBLE);
            String time = TimeUtils.getRelativeTime(resource.display_time);
            info.setText(TextUtils.isEmpty(resource.source_name) ? time : resource.source_name + "  " + time);
            if (TextUtils.isEmpty(resource.image_uri)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                GlideImageLoader.showImage(resource.image_uri, image);
            }
            itemView.setOnClickListener(v -> {
                item.isRead = true;
                LandingPageOpener.open(resource.uri, v.getContext());
            });
        }
    }
}
