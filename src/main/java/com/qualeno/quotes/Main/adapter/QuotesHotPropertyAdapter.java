/*
 * Each bind shows a row's rank, counting from one, and its check state taken from the entity.
 * Tapping the mark toggles the symbol through a StockSelector and copies the resulting selection
 * back into the entity. The listener's count is worked out again from all entities after every
 * toggle, when the listener is registered and whenever notifyItemChanged is called.
 */
package com.qualeno.quotes.Main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.quotes.Main.helper.StockSelector;
import com.qualeno.quotes.Main.model.QuotesHotPropertyListEntity.QuotesHotPropertyEntity;
import com.qualeno.quotes.R;

/**
 * Rows of the hot quotes: rank, name, symbol and a mark that adds the asset to or removes it from
 * the user's choice; the count of chosen rows is told to the listener on each change.
 */
public class QuotesHotPropertyAdapter extends BaseRecycleAdapter<QuotesHotPropertyEntity, QuotesHotPropertyAdapter.QuotesHotPropertyViewHolder> {

    public interface OnCheckedCountListener {
        void onCheckedCountChanged(int count);
    }

    private OnCheckedCountListener onCheckedCountListener;

    public void setOnCheckedCountListener(OnCheckedCountListener listener) {
        this.onCheckedCountListener = listener;
        // Reports the current count at once, so a newly set listener starts with the right number.
        notifyCheckedCount();
    }

    @Override
    public QuotesHotPropertyViewHolder createListItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_recycler_item_hot_property, parent, false);
        return new QuotesHotPropertyViewHolder(view);
    }

    @Override
    public void binderItemHolder(final QuotesHotPropertyViewHolder holder, int position) {
        final QuotesHotPropertyEntity entity = mData.get(position);
        // The rank is the position plus one, so the first row shows 1.
        holder.mTvHotPropertyIndex.setText(String.valueOf(position + 1));
        holder.mTvHotPropertyName.setText(entity.getTitle());
        holder.mTvHotPropertySymbol.setText(entity.getSymbol());
        // Set on every bind because holders are recycled.
        holder.setChecked(entity.isCheck());
        // A new listener is set on each bind and captures this row's entity and holder.
        holder.mCustomChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StockSelector selector = new StockSelector(entity.getSymbol(), null);
                selector.toggle();
                // The entity's flag is taken from the selector after the toggle rather than by
                // simply inverting it.
                entity.setCheck(selector.isSelected(entity.getSymbol()));
                holder.setChecked(entity.isCheck());
                notifyCheckedCount();
            }
        });
    }

    @Override
    public void notifyItemChanged() {
        super.notifyItemChanged();
        // A full refresh also reports the count again.
        notifyCheckedCount();
    }

    private void notifyCheckedCount() {
        if (onCheckedCountListener == null) {
            return;
        }
        // Counts over all the data, not only the visible rows; an empty list gives 0.
        int count = 0;
        for (QuotesHotPropertyEntity entity : mData) {
            if (entity.isCheck()) {
                count++;
            }
        }
        onCheckedCountListener.onCheckedCountChanged(count);
    }

    public static class QuotesHotPropertyViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        TextView mTvHotPropertyIndex;
        TextView mTvHotPropertyName;
        TextView mTvHotPropertySymbol;
        IconView mCustomChoose;

        public QuotesHotPropertyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setChecked(boolean checked) {
            // A checked row shows the checked icon and the selected state; an unchecked row shows
            // the add icon.
            mCustomChoose.setText(checked ? R.string.quotes_icon_checked : R.string.quotes_icon_add);
            mCustomChoose.setSelected(checked);
        }
    }
}
