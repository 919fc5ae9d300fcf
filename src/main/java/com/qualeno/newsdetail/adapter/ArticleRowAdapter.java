/*
 * Base adapter: createListItemView inflates the row layout into an ArticleHolder, and
 * binderItemHolder passes the item to the holder. The holder then calls the subclass's bind, which
 * fills the row through show.
 */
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

/**
 * Rows of an article list: title, summary, an info line and, when there is one, the picture of
 * each item; subclasses tell what of their item each shows.
 */
public abstract class ArticleRowAdapter<D> extends BaseRecycleAdapter<D, ArticleRowAdapter<D>.ArticleHolder> {

    @Override
    public ArticleHolder createListItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so that the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_recycler_item_tbj_article, parent, false);
        return new ArticleHolder(view);
    }

    @Override
    public void binderItemHolder(ArticleHolder holder, int position) {
        holder.doBindData(getItem(position));
    }

    /** Shows the item (never null) in the row through holder.show. */
    protected abstract void bind(ArticleHolder holder, D item);

    /**
     * Not static, so each holder can call its adapter's bind.
     */
    class ArticleHolder extends BaseRecycleViewHolder<D> {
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
        public void doBindData(D item) {
            // A null item leaves the row's views as they were.
            if (item != null) {
                bind(this, item);
            }
        }

        /** An empty summary is hidden, and so is the picture without an image url. */
        void show(String titleText, String summaryText, String infoText, String imageUrl) {
            // The title and info are set as given; only the summary and the picture hide when
            // empty.
            title.setText(titleText);
            summary.setText(summaryText);
            // Visibility is set on every bind, in both directions, so a recycled row never keeps a
            // previous item's hidden or shown state.
            summary.setVisibility(TextUtils.isEmpty(summaryText) ? View.GONE : View.VISIBLE);
            info.setText(infoText);
            if (TextUtils.isEmpty(imageUrl)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                // The view is made visible before GlideImageLoader starts loading into it.
                GlideImageLoader.showImage(imageUrl, image);
            }
        }
    }
}
