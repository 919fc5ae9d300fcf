/*
 * Lists collected news items, with one CoNewsItemView row per CoNewsItem. Each bind fills the row
 * from the item at that position and makes the item view its own click listener, so click handling
 * stays inside CoNewsItemView.
 */
package com.fenlafen.news.ui.setting.collection;

import android.content.Context;
import android.view.ViewGroup;

import com.fenlafen.news.model.CoNewsItem;
import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.adapter.BaseViewHolder;
import com.fenlafen.news.ui.base.itemview.BaseItemView;

public class CoNewsAdapter extends BaseAdapter<CoNewsItem> {
    public CoNewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoNewsHolder(new CoNewsItemView(parent.getContext(), parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof CoNewsHolder) {
            CoNewsHolder newsHolder = (CoNewsHolder) holder;
            CoNewsItemView itemView = newsHolder.getItemView();
            itemView.bindData(getData().getItem(position));
            // The listener is set again on every bind. It is the same item view object that was
            // just given this position's data.
            itemView.getView().setOnClickListener(newsHolder.getItemView());
        }
    }

    static class CoNewsHolder extends BaseViewHolder<CoNewsItemView> {

        public CoNewsHolder(BaseItemView itemView) {
            super(itemView);
        }

    }

}
