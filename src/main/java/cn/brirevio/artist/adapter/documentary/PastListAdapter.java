/*
 * Shows the closed orders of a copy trade, one row each. A row holds a direction icon, the
 * product's Chinese name and symbol, the action name, volume, close time, open and close prices,
 * and net profit. The list can be replaced outright with setItems(list). setItems(list, isFresh)
 * either refreshes the list or appends to it, and both calls redraw the whole list. getItems
 * exposes the list that is currently held.
 */
package cn.brirevio.artist.adapter.documentary;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.model.docu.PastCopyInfo;
import cn.brirevio.artist.tools.CalendarUtil;
import cn.brirevio.artist.trade.R;

import java.util.ArrayList;
import java.util.List;

public class PastListAdapter extends RecyclerView.Adapter{

    /**
     * Stays null until the first setItems call; getItemCount treats null as an empty list.
     */
    private List<PastCopyInfo> items;

    /**
     * Stores the caller's list object itself, so a later append via setItems(list, false) adds
     * into that same list.
     */
    public void setItems(List<PastCopyInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list, not a copy. Changes made through it appear only after the next
     * notify.
     */
    public List<PastCopyInfo> getItems(){return this.items;}

    /**
     * With isFresh true the held rows are cleared and then refilled; with false the new rows are
     * appended. For example, holding 20 rows and passing 10 gives 10 rows when refreshing and 30
     * when appending. A null argument leaves the data as it is but still redraws the list.
     */
    public void setItems(List<PastCopyInfo> items, boolean isFresh) {

        if(items != null ){
            if( this.items == null ){
                // Creating the list lazily lets the first append work before any list has been
                // set.
                this.items = new ArrayList<>();
            }

            if( isFresh ){
                this.items.clear();
            }

            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PositionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_history_order_listview,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final PositionViewHolder h = (PositionViewHolder) holder;
        final PastCopyInfo info = items.get(position);

        // 显示方向图标：偶数为买涨，奇数为买跌
        if (info.cmd == 0) {
            h.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);
        } else if (info.cmd == 1) {
            h.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);
        }  else if (info.cmd == 2) {
            h.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);
        } else if ( info.cmd == 3) {
            h.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);
        }  else if (info.cmd == 4) {
            h.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);
        } else if ( info.cmd == 5) {
            h.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);
        }

        h.tv_pro_name.setText( info.symbol_cn );
        h.tv_pro_symbol.setText( info.symbol );
        h.tv_action.setText( info.cmd_name );
        // Adding "" makes the volume text, so the CharSequence overload of setText is called
        // rather than the int overload that treats its argument as a resource id.
        h.tv_buy_vol.setText( info.volume + "" );
        // close_time is shown in the pattern year-month-day hour:minute:second.
        h.tv_close_time.setText( CalendarUtil.getLong2tDateStr(info.close_time  , "yyyy-MM-dd HH:mm:ss") );
        h.tv_build_price.setText( info.open_price );
        h.tv_close_price.setText( info.close_price );

        // The sign of net_profit picks the colour: a gain is red and a loss is green, as in
        // PastInfoAdapter. A net profit of exactly zero shows the placeholder "--.--" instead of a
        // number.
        float pl = info.net_profit;
        if( pl > 0){
            // Concatenating with "" prints the float as Java formats it; for example, 12.5f
            // appears as "12.5".
            h.tv_floating.setText(""+pl);
            h.tv_floating.setTextColor( h.tv_floating.getContext().getResources().getColor(R.color.red_color) );
        } else if ( pl < 0) {
            h.tv_floating.setText(""+pl);
            h.tv_floating.setTextColor( h.tv_floating.getContext().getResources().getColor(R.color.green_color) );
        } else {
            h.tv_floating.setText("--.--");
            h.tv_floating.setTextColor( h.tv_floating.getContext().getResources().getColor(R.color.hq_list_item_content) );
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The views are found once in the constructor and exposed as fields for onBindViewHolder to
     * fill.
     */
    class PositionViewHolder extends RecyclerView.ViewHolder{

        public ImageView mIvTagBuyDire;
        public TextView tv_pro_name;
        public TextView tv_pro_symbol;
        public TextView tv_buy_vol;
        public TextView tv_action;
        public TextView tv_close_time;
        public TextView tv_build_price;
        public TextView tv_close_price;
        public TextView tv_floating;

        public PositionViewHolder(View itemView) {
            super(itemView);

            mIvTagBuyDire = itemView.findViewById(R.id.iv_tag_buy_dire);
            tv_pro_name = itemView.findViewById( R.id.tv_pro_name );
            tv_pro_symbol = itemView.findViewById( R.id.tv_pro_symbol );
            tv_buy_vol = itemView.findViewById( R.id.tv_buy_vol );
            tv_action = itemView.findViewById( R.id.tv_action );
            tv_close_time = itemView.findViewById( R.id.tv_close_time );
            tv_build_price = itemView.findViewById( R.id.tv_build_price );
            tv_close_price = itemView.findViewById( R.id.tv_close_price );
            tv_floating = itemView.findViewById( R.id.tv_floating );
        }
    }
}
