/*
 * Lists collected live items, with one CoLiveItemView row per CoLiveItem. Each bind fills the row
 * from the item at that position and makes the item view its own click listener, so click handling
 * stays inside CoLiveItemView.
 */
package com.fenlafen.news.ui.setting.collection;

import android.content.Context;
import android.view.ViewGroup;

import com.fenlafen.news.model.CoLiveItem;
import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.adapter.BaseViewHolder;
import com.fenlafen.news.ui.base.itemview.BaseItemView;

public class CoLiveAdapter extends BaseAdapter<CoLiveItem> {
    public CoLiveAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoLiveHolder(new CoLiveItemView(parent.getContext(), parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof CoLiveHolder) {
            CoLiveHolder liveHolder = (CoLiveHolder) holder;
            CoLiveItemView itemView = liveHolder.getItemView();
            itemView.bindData(getData().getItem(position));
            // The listener is set again on every bind. It is the same item view object that was
            // just given this position's data.
            itemView.getView().setOnClickListener(liveHolder.getItemView());
        }
    }

    static class CoLiveHolder extends BaseViewHolder<CoLiveItemView> {

        public CoLiveHolder(BaseItemView itemView) {
            super(itemView);
        }

    }
}
