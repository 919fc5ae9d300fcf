/*
 * Shows a news feed that mixes article rows and ad rows. getItemViewType maps each item's type
 * string to a view type, and onCreateViewHolder builds a NewsItemView or AdItemView holder for it.
 * onBindViewHolder then picks the binding by the holder's class, so a row is bound the same way it
 * was created.
 */
package com.fenlafen.news.ui.news.home;

import android.content.Context;
import android.view.ViewGroup;

import com.fenlafen.news.entity.NewsList;
import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.adapter.BaseViewHolder;
import com.fenlafen.news.ui.base.itemview.BaseItemView;

public class NewsAdapter extends BaseAdapter<NewsList.ResultsEntity> {
    /**
     * These strings must match the item's getType value exactly, since getItemViewType compares
     * them with equals.
     */
    private static final String ARTICLE_TYPE = "article";
    private static final String AD_TYPE = "ad";
    /**
     * The two view type numbers must stay distinct. The value -1 from getItemViewType is outside
     * both, which sends onCreateViewHolder to its fallback.
     */
    private static final int VIEW_TYPE_ARTICLE = 0;
    private static final int VIEW_TYPE_AD = 1;

    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ARTICLE) {
            return new ArticleHolder(new NewsItemView(parent.getContext(), parent));
        } else if (viewType == VIEW_TYPE_AD) {
            return new AdHolder(new AdItemView(parent.getContext(), parent));
        }
        // An unknown viewType (from getItemViewType returning -1) falls back to an article row.
        return new ArticleHolder(new NewsItemView(parent.getContext(), parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The branch is chosen by holder class, not by the item's type. A holder of neither class
        // is left unbound.
        if (holder instanceof AdHolder) {
            AdHolder adHolder = (AdHolder) holder;
            AdItemView itemView = adHolder.getItemView();
            itemView.bindData(getData().getItem(position));
        } else if (holder instanceof ArticleHolder) {
            ArticleHolder articleHolder = (ArticleHolder) holder;
            NewsItemView itemView = articleHolder.getItemView();
            itemView.bindData(getData().getItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: type "article" gives 0 and "ad" gives 1, while any other string such as "video"
        // gives -1. A null type throws NullPointerException, because equals is called on the
        // item's value.
        if (getData().getItem(position).getType().equals(ARTICLE_TYPE)) return VIEW_TYPE_ARTICLE;
        else if (getData().getItem(position).getType().equals(AD_TYPE)) return VIEW_TYPE_AD;
        return -1;
    }


    /**
     * 普通资讯列表
     */
    class ArticleHolder extends BaseViewHolder<NewsItemView> {

        public ArticleHolder(BaseItemView itemView) {
            super(itemView);
        }


    }

    /**
     * 广告资讯
     */
    class AdHolder extends BaseViewHolder<AdItemView> {

        public AdHolder(BaseItemView itemView) {
            super(itemView);
        }
    }
}
