/*
 * Binds each NewsInfo's resource into the shared article row and sets a tap action that marks the
 * item read before it opens its uri.
 */
package com.qualeno.newsdetail.adapter;

import android.text.TextUtils;

import com.qualeno.helper.utils.time.TimeUtils;
import com.qualeno.main.model.news.NewsInfo;
import com.qualeno.main.navigation.LandingPageOpener;
import com.qualeno.newsdetail.model.ResourceArticleEntity;

/**
 * Rows of a news channel's feed: each item's title, summary, source and time, with its picture
 * when it has one; a tap opens the item's uri.
 */
public class NewsListAdapter extends ArticleRowAdapter<NewsInfo> {

    @Override
    protected void bind(ArticleHolder holder, final NewsInfo item) {
        final ResourceArticleEntity resource = item.getResource();
        // Recycled rows keep their earlier text and listener, so a missing resource blanks the row
        // and clears the tap action.
        if (resource == null) {
            holder.show("", "", "", null);
            holder.itemView.setOnClickListener(null);
            return;
        }
        String time = TimeUtils.getRelativeTime(resource.display_time);
        holder.show(resource.title, resource.content_short,
                TextUtils.isEmpty(resource.source_name) ? time : resource.source_name + "  " + time, resource.image_uri);
        holder.itemView.setOnClickListener(v -> {
            // Sets the flag on the model only; the row is not rebound here.
            item.isRead = true;
            LandingPageOpener.open(resource.uri, v.getContext());
        });
    }
}
