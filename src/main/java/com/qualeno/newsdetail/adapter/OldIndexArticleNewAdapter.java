/*
 * Binds an ArticlesModel into the shared article row, choosing between its alternate field names.
 */
package com.qualeno.newsdetail.adapter;

import android.text.TextUtils;

import com.qualeno.newsdetail.model.ArticlesModel;

/**
 * Rows of a news list tab: title, summary, type and date of each article, with its picture when it
 * has one.
 */
public class OldIndexArticleNewAdapter extends ArticleRowAdapter<ArticlesModel> {

    @Override
    protected void bind(ArticleHolder holder, ArticlesModel item) {
        // type_name wins when it is non-empty, else t_name is used; title likewise wins over
        // article_title, and an empty type leaves just the date.
        String type = TextUtils.isEmpty(item.type_name) ? item.t_name : item.type_name;
        holder.show(TextUtils.isEmpty(item.title) ? item.article_title : item.title, item.summary,
                TextUtils.isEmpty(type) ? item.article_date : type + "  " + item.article_date, item.image_url);
    }
}
