/*
 * Feeds a RecyclerView with one row per CopyingInfo, showing user name, avatar, a sign-colored
 * profit and the copy amount. setItems swaps the list reference and triggers a full rebind, and
 * onBindViewHolder reads from that same list. Each bind also attaches fresh handlers. A tap opens
 * CopyingListActivity with the row's user_code as the "userCode" extra. A long press is forwarded
 * to the listener given through setRecyclerLongItemClickListener, if one is set.
 */
package cn.brirevio.artist.adapter.documentary;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.model.docu.CopyingInfo;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.documentary.CopyingListActivity;
import cn.brirevio.artist.widget.RecyclerLongItemClickListener;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class CopyingAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list so getItemCount returns 0 before any setItems call; setItems may
     * later store null, which getItemCount and getItem both tolerate.
     */
    List<CopyingInfo> items=new ArrayList<>();
    private RecyclerLongItemClickListener recyclerLongItemClickListener;
    public  void setItems(List<CopyingInfo> items){

        // Keeps the caller's list by reference rather than copying it, then asks the RecyclerView
        // to rebind every visible row.
        this.items=items;
        notifyDataSetChanged();
    }
    /**
     * Returns null instead of throwing when the list is null or empty, or when position is at or
     * past the end; negative positions are not checked here.
     */
    public CopyingInfo getItem(int position) {

        if (items != null && !items.isEmpty() && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CopyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gensui, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CopyViewHolder viewHolder = (CopyViewHolder) holder;
        // Unlike getItem, this indexes the list directly, relying on RecyclerView only binding
        // positions below getItemCount.
        final CopyingInfo info = items.get(position);
        viewHolder.tv_user_name.setText(info.username);
        PicassoImageLoader.showImage(viewHolder.icon.getContext(), info.master_head_pic, viewHolder.icon);

        viewHolder.tv_profit.setText(KNumberUtil.beautifulDouble(info.floating_profit));

        // Profit colour follows its sign: below zero is green, above zero is red, and exactly zero
        // uses the neutral list-content colour.
        if(info.floating_profit < 0){
            viewHolder.tv_profit.setTextColor(viewHolder.tv_profit.getResources().getColor(R.color.green_color));
        }else if(info.floating_profit > 0){
            viewHolder.tv_profit.setTextColor(viewHolder.tv_profit.getResources().getColor(R.color.red_color));
        }else {
            viewHolder.tv_profit.setTextColor(viewHolder.tv_profit.getResources().getColor(R.color.hq_list_item_content));
        }
        viewHolder.tv_shared.setText("跟随金额: $"+info.copy_amount);
        // INVISIBLE rather than GONE keeps the time field's layout space, so rows line up whether
        // or not the layout shows a time.
        viewHolder.tv_time.setVisibility(View.INVISIBLE);



        // Handlers are re-attached on every bind so a recycled view always carries the info of the
        // row it currently shows, not the row it was created for.
        viewHolder.itemView.setOnClickListener(view -> {
            Intent intent =new Intent(viewHolder.itemView.getContext(), CopyingListActivity.class);
            intent.putExtra("userCode",info.user_code);
            viewHolder.itemView.getContext().startActivity(intent);
        });
        // The lambda captures the position at bind time; returning false when no listener is set
        // leaves the long press unconsumed.
        viewHolder.itemView.setOnLongClickListener(v -> {
            if (recyclerLongItemClickListener != null) {
                return recyclerLongItemClickListener.onItemLongClickListener(v, position);
            }
            return false;
        });

    }

    public void setRecyclerLongItemClickListener(RecyclerLongItemClickListener recyclerLongItemClickListener) {
        this.recyclerLongItemClickListener = recyclerLongItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    /**
     * Caches the row's child views once per inflated layout, so binding never repeats the
     * findViewById lookups.
     */
    class CopyViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView tv_user_name,tv_shared,tv_time,tv_profit;

        public CopyViewHolder(View view) {
            super(view);

            icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_shared = view.findViewById(R.id.tv_shared);
            tv_time = view.findViewById(R.id.tv_time);
            tv_profit=view.findViewById(R.id.tv_profit);
        }


    }
}
