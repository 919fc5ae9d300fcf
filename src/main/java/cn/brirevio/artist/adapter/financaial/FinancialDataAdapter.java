/*
 * Binds FinancialDataItemInfo items from the inherited mData list to item_calendar_event rows and
 * forwards row taps to the inherited item click listener.
 */
package cn.brirevio.artist.adapter.financaial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.brirevio.artist.R;
import cn.brirevio.artist.adapter.financaial.holder.FinancialDataViewHolder;
import cn.brirevio.artist.model.calendar.FinancialDataItemInfo;
import cn.brirevio.base.adapter.BaseRecycleAdapter;

public class FinancialDataAdapter extends BaseRecycleAdapter<FinancialDataItemInfo, FinancialDataViewHolder> {
    @Override
    public void binderItemHolder(final FinancialDataViewHolder holder, final int position) {
        holder.doBindData(mData.get(position));
        // Each bind installs a new handler capturing this position, so a tap reports
        // mData.get(position) and that index; nothing happens when no listener is set.
        holder.itemView.setOnClickListener((view) -> {
            if (adapterItemClickListener != null) {
                adapterItemClickListener.onViewClick(view, mData.get(position), position);
            }
        });
    }

    @Override
    public FinancialDataViewHolder createListItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_event, parent, false);
        return new FinancialDataViewHolder(view);
    }
}
