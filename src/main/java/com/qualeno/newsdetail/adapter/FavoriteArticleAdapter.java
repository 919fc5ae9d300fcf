/*
 * Fills the shared article row from one favourite record, handing title, summary, article_date and
 * image_url to the holder unchanged; this adapter sets no tap action.
 */
package com.qualeno.newsdetail.adapter;

import com.qualeno.newsdetail.model.ArtcleFavoriteInfo;

/**
 * Rows of the favourites list: title, summary and date of each collected article, with its picture
 * when it has one.
 */
public class FavoriteArticleAdapter extends ArticleRowAdapter<ArtcleFavoriteInfo> {

    @Override
    protected void bind(ArticleHolder holder, ArtcleFavoriteInfo item) {
        holder.show(item.title, item.summary, item.article_date, item.image_url);
    }
}
