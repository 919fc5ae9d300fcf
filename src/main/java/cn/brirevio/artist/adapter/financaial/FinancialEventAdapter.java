/*
 * Binds FinancialEventItemInfo items from the inherited mData list to item_finacial_event rows;
 * each holder fills itself through doBindData, and rows get no click handling here.
 */
package cn.brirevio.artist.adapter.financaial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.brirevio.artist.R;
import cn.brirevio.artist.adapter.financaial.holder.FinancialEventViewHolder;
import cn.brirevio.artist.model.calendar.FinancialEventItemInfo;
import cn.brirevio.base.adapter.BaseRecycleAdapter;

public class FinancialEventAdapter extends BaseRecycleAdapter<FinancialEventItemInfo, FinancialEventViewHolder> {

    @Override
    public void binderItemHolder(FinancialEventViewHolder holder, final int position) {
        holder.doBindData(mData.get(position));
    }


    @Override
    public FinancialEventViewHolder createListItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_finacial_event, parent, false);
        return new FinancialEventViewHolder(view);
    }

    /**
     * Returns the base adapter's count unchanged.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
