/*
 * Lists the user's collected articles: it fetches them from the favourites path and shows each
 * article's title, short content, time and link. Row binding and loading come from
 * MessageListFragment.
 */
package com.qualeno.messagecenter.sub;

import com.qualeno.messagecenter.sub.model.collection.article.ArticleEntity;
import com.qualeno.messagecenter.sub.model.collection.article.ArticleListEntity;

import java.lang.reflect.Type;

/**
 * The articles the user collected.
 */
public class ArticleCollectionFragment extends MessageListFragment<ArticleEntity> {
    @Override
    protected String path() {
        return "apiv1/user/favorites/articles";
    }

    @Override
    protected Type listType() {
        return ArticleListEntity.class;
    }

    @Override
    protected String titleOf(ArticleEntity item) {
        return item.title;
    }

    @Override
    protected String textOf(ArticleEntity item) {
        return item.content_short;
    }

    @Override
    protected String timeOf(ArticleEntity item) {
        // display_time is taken as seconds and multiplied by 1000 for DateFormat, then shown as
        // year-month-day hour:minute.
        return android.text.format.DateFormat.format("yyyy-MM-dd HH:mm", item.display_time * 1000).toString();
    }

    @Override
    protected String linkOf(ArticleEntity item) {
        return item.uri;
    }

    @Override
    protected String emptyText() {
        // This text shows when there are no collected articles or the request fails.
        return "暂无收藏文章";
    }
}
