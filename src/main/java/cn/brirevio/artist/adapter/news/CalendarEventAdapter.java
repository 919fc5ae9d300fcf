/*
 * Shows calendar items in a list: each row is inflated from item_calendar_event into a
 * CalendarRecycleViewHolder and filled from the item at its position. A click anywhere on the row
 * goes to the adapter's item click listener.
 */
package cn.brirevio.artist.adapter.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.brirevio.artist.R;
import cn.brirevio.artist.adapter.news.holder.CalendarRecycleViewHolder;
import cn.brirevio.artist.model.calendar.CalendarItem;
import cn.brirevio.base.adapter.BaseRecycleAdapter;

/**
 * 财经日历列表数据适配器
 */
public class CalendarEventAdapter extends BaseRecycleAdapter<CalendarItem,CalendarRecycleViewHolder> {


    @Override
    public void binderItemHolder(CalendarRecycleViewHolder holder, final int position) {
        holder.doBindData(mData.get(position));

        // The listener keeps the position it was bound with and reads the item from mData at that
        // index when clicked. With no listener set, a click is ignored.
        holder.itemView.setOnClickListener(view -> {
            if (null != adapterItemClickListener) {
                adapterItemClickListener.onViewClick(view, mData.get(position),position);
            }
        });
    }

    @Override
    public CalendarRecycleViewHolder createListItemView(ViewGroup parent, int viewType) {
        return  new CalendarRecycleViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_calendar_event, parent, false));
    }
}
