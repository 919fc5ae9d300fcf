/*
 * Shows hot search entries in a RecyclerView, each row displaying an entry's title and opening its
 * detail page on tap. The base adapter calls createListItemView, which inflates the row layout and
 * builds a holder whose field ButterKnife fills, and binderItemHolder, which casts the holder and
 * binds the item at that position from mData. Every item in mData is cast to
 * QuotesHotPropertyEntity, so any other type fails at the cast.
 */
package com.qualeno.quotes.Sub.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.quotes.Main.model.QuotesHotPropertyListEntity;
import com.qualeno.quotes.QuoteMarketRouteHandler;
import com.qualeno.quotes.R;
import com.qualeno.quotes.R2;

public class QuotesSearchHotAdapter extends BaseRecycleAdapter {


    public class QuotesSearchHotViewHolder extends BaseRecycleViewHolder{

        @BindView(R2.id.tv_search_hot_name)
        TextView mTvSearchHotName;


        public QuotesSearchHotViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills mTvSearchHotName from itemView; it must run before
            // bindEntity, which dereferences that field.
            ButterKnife.bind(this, itemView);
        }

        public void bindEntity(QuotesHotPropertyListEntity.QuotesHotPropertyEntity entity) {
            mTvSearchHotName.setText(entity.getTitle());
        }

        /**
         * Lets the base holder path bind an item directly, using the same cast and title binding
         * as bindHolder.
         */
        @Override public void doBindData(Object item) {
            QuotesHotPropertyListEntity.QuotesHotPropertyEntity propertyEntity = (QuotesHotPropertyListEntity.QuotesHotPropertyEntity) item;
            bindEntity(propertyEntity);
        }
    }

    @Override
    public void binderItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((QuotesSearchHotViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createListItemView(ViewGroup group, int position) {
        return createHolder(group, position);
    }

    /**
     * Sets the title now and attaches a click listener that reads mData again at position when
     * tapped, then routes to the detail screen with the entry's symbol and assets type.
     */
    public void bindHolder(QuotesSearchHotViewHolder holder, int position) {
        QuotesHotPropertyListEntity.QuotesHotPropertyEntity propertyEntity = (QuotesHotPropertyListEntity.QuotesHotPropertyEntity) mData.get(position);
        holder.bindEntity(propertyEntity);
        holder.itemView.setOnClickListener(view -> {
            QuotesHotPropertyListEntity.QuotesHotPropertyEntity entity = (QuotesHotPropertyListEntity.QuotesHotPropertyEntity) mData.get(position);
            QuoteMarketRouteHandler.openDetail(view.getContext(), entity.getSymbol(), entity.getAssets_type());
        });
    }

    /**
     * Inflates with parent so the row gets its layout params, but with attachToRoot false because
     * the RecyclerView adds the row itself.
     */
    public QuotesSearchHotViewHolder createHolder(ViewGroup parent, int position) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quotes_recycler_item_search_hot, parent, false);
        return new QuotesSearchHotViewHolder(view);
    }



}
