/*
 * Lists ActiveCopyInfo positions in a RecyclerView using the shared position-row layout. Either
 * setItems overload feeds the list. The one-argument form swaps in the caller's list. The
 * two-argument form appends into the held list, or clears it first, creating a list if none
 * exists. onBindViewHolder maps each entry's direction, symbol, volume, prices, profit and open
 * time onto the cached views of PositionViewHolder.
 */
package cn.brirevio.artist.adapter.documentary;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.model.docu.ActiveCopyInfo;
import cn.brirevio.artist.tools.CalendarUtil;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.trade.R;

import java.util.ArrayList;
import java.util.List;

public class CopyingListAdapter extends RecyclerView.Adapter {
    /**
     * Null until a setItems call; getItemCount reports 0 in that state.
     */
    private List<ActiveCopyInfo> items;

    public List<ActiveCopyInfo> getItems() {
        return items;
    }

    public void setItems(List<ActiveCopyInfo> items) {
        // Holds the caller's list by reference, so a later two-argument call clears or appends
        // into that same caller-owned list.
        this.items=items;
        notifyDataSetChanged();
    }

    /**
     * A null list changes nothing but still notifies. Otherwise isClearOld true replaces the
     * contents and false appends: 10 held rows plus 5 new ones gives 15 with false and 5 with
     * true.
     */
    public void setItems(List<ActiveCopyInfo> orderInfos, boolean isClearOld) {
        if (orderInfos != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            if (isClearOld) {
                items.clear();
            }
            items.addAll(orderInfos);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_position_listview,parent,false);
        return new PositionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is caught and ignored, so the setters after the failing one
        // are skipped and keep the recycled view's earlier values.
        try {
            PositionViewHolder viewHolder = (PositionViewHolder) holder;
            // Below, cmd 0 selects the rise icon and cmd 1 the fall icon; any other value leaves
            // the icon from the view's previous binding.
            final ActiveCopyInfo info = items.get(position);


//买涨买跌
            if(info.cmd==0) {
//买多

                viewHolder.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);
            }else if (info.cmd==1){
//卖空
                viewHolder.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);
            }

            viewHolder.tv_pro_name.setText(info.symbol_cn);

            viewHolder.tv_pro_symbol.setText(info.symbol);
            viewHolder.tv_action.setText(info.cmd_name);
            // Concatenating with an empty string turns the numeric volume into text, as setText
            // with a bare number would not.
            viewHolder.tv_buy_vol.setText(""+info.volume);
            viewHolder.tv_build_price.setText(String.valueOf(info.open_price));
            // A close price of exactly 0.0 shows as "--"; any other value is shown as the raw
            // double's string form.
            if(info.close_price==0.0){
                viewHolder.tv_close_price.setText("--");
            }else {
                viewHolder.tv_close_price.setText(""+info.close_price);
            }

            // The shared layout has a follow marker, which this list always hides.
            viewHolder.tv_follow.setVisibility(View.GONE);


            // Profit above zero is formatted and shown in red, below zero in green, and exactly
            // zero as the literal "0.00" in white.
            if (info.profit>0.00){
                viewHolder.tv_floating.setText(""+ NumberUtil.formatNum(info.profit));
                viewHolder.tv_floating.setTextColor(viewHolder.tv_floating.getContext().getResources().getColor(R.color.red_color));
            }else if(info.profit<0.00){
                // Every "-" is stripped from the formatted text and a single one is put back in
                // front, so the text carries one leading minus; if the formatted text holds no
                // "-", this branch sets the colour but not the text.
                String  str = NumberUtil.formatNum(info.profit);
                if (str.contains("-")) {
                    str = str.replace("-", "");
                    viewHolder.tv_floating.setText("-"+str);
                }
                viewHolder.tv_floating.setTextColor(viewHolder.tv_floating.getContext().getResources().getColor(R.color.green_color));
            }else {
                viewHolder.tv_floating.setText("0.00");
                viewHolder.tv_floating.setTextColor(viewHolder.tv_floating.getResources().getColor(R.color.white));
            }
            // The open time goes through CalendarUtil with a full date-and-seconds pattern.
            viewHolder.tv_order_time.setText(CalendarUtil.getLong2tDateStr(info.open_time,"yyyy-MM-dd HH:mm:ss"));

        }catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * Holds each row's view references; tv_follow is looked up as an ImageView, matching its use
     * with setVisibility only.
     */
    public class PositionViewHolder extends RecyclerView.ViewHolder{
        public ImageView mIvTagBuyDire;
        public TextView tv_pro_name;
        public TextView tv_pro_symbol;
        public TextView tv_buy_vol;
        public TextView tv_action;
        ImageView tv_follow;
        public TextView tv_build_price;
        public TextView tv_close_price;
        public TextView tv_floating;
        public TextView tv_order_time;

        public PositionViewHolder(View view) {
            super(view);
            mIvTagBuyDire= (ImageView) view.findViewById(R.id.iv_tag_buy_dire);
            tv_pro_name= (TextView) view.findViewById(R.id.tv_pro_name);
            tv_pro_symbol= (TextView) view.findViewById(R.id.tv_pro_symbol);
            tv_buy_vol= (TextView) view.findViewById(R.id.tv_buy_vol);
            tv_action= (TextView) view.findViewById(R.id.tv_action);
            tv_follow = (ImageView) view.findViewById(R.id.tv_follow);
            tv_build_price= (TextView) view.findViewById(R.id.tv_build_price);
            tv_close_price= (TextView) view.findViewById(R.id.tv_close_price);
            tv_floating= (TextView) view.findViewById(R.id.tv_floating);
            tv_order_time= (TextView) view.findViewById(R.id.tv_order_time);

        }

    }
}
