/*
 * Shows HistoryTradeInfo trades in a RecyclerView on top of BaseRecycleAdapter, whose mData field
 * holds the entries. The two setItems overloads either replace mData or merge into it.
 * binderItemHolder fetches each entry through getItemAtPosition and hands it to
 * PositionViewHolder.doBindData, which fills the cached views. Each row shows a direction icon,
 * symbol, action name, holding time, open and close prices and a sign-coloured profit.
 */
package cn.brirevio.artist.adapter.documentary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.model.docu.HistoryTradeInfo;
import cn.brirevio.artist.tools.CalendarUtil;
import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DocuHistoryListAdapter extends BaseRecycleAdapter<HistoryTradeInfo, DocuHistoryListAdapter.PositionViewHolder> {




    public void setItems(List<HistoryTradeInfo> datas) {
        // Stores the caller's list itself, so a later two-argument call clears or appends into
        // that caller-owned list.
        this.mData = datas;
        notifyDataSetChanged();
    }

    /**
     * A null list changes nothing but still notifies. Otherwise the list is created if absent,
     * cleared when isClearOld is true, and then extended; with false, 20 held rows plus 10 new
     * gives 30.
     */
    public void setItems(List<HistoryTradeInfo> historyOrderInfos, boolean isClearOld) {
        if (historyOrderInfos != null) {
            if (mData == null) {
                mData = new ArrayList<>();
            }
            if (isClearOld) {
                mData.clear();
            }
            mData.addAll(historyOrderInfos);
        }
        notifyDataSetChanged();
    }


    @Override
    public void binderItemHolder(PositionViewHolder holder, int position) {
            // Binding is delegated to the holder so the per-field rules sit next to the view
            // references they use.
            holder.doBindData(getItemAtPosition(position));
    }

    @Override
    public PositionViewHolder createListItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_history_order_listview,parent,false);
        return new PositionViewHolder(itemView);
    }



    /**
     * Caches the row's views at creation; doBindData then sets every field for the given trade.
     */
    class PositionViewHolder extends BaseRecycleViewHolder<HistoryTradeInfo>{
        public ImageView mIvTagBuyDire;
        public TextView tv_pro_name;
        public TextView tv_pro_symbol;
        public TextView tv_buy_vol;
        public TextView tv_action;
        public TextView tv_close_time;

        public TextView tv_build_price;
        public TextView tv_close_price;
        public TextView tv_floating;


        public PositionViewHolder(View view) {
            super(view);
            mIvTagBuyDire= (ImageView) view.findViewById(R.id.iv_tag_buy_dire);
            tv_pro_name= (TextView) view.findViewById(R.id.tv_pro_name);
            tv_pro_symbol= (TextView) view.findViewById(R.id.tv_pro_symbol);
            tv_buy_vol= (TextView) view.findViewById(R.id.tv_buy_vol);
            tv_action= (TextView) view.findViewById(R.id.tv_action);
            tv_close_time= (TextView) view.findViewById(R.id.tv_close_time);
            tv_build_price= (TextView) view.findViewById(R.id.tv_build_price);
            tv_close_price= (TextView) view.findViewById(R.id.tv_close_price);
            tv_floating= (TextView) view.findViewById(R.id.tv_floating);
        }

        @Override
        public void doBindData(HistoryTradeInfo info) {
            // Even cmd values 0, 2 and 4 get the rise icon and odd values 1, 3 and 5 the fall
            // icon; any other value leaves the icon from the recycled view's previous row.
            if(info.cmd==0) {
//买多

                mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);
            }else if (info.cmd==1){
//卖空
                mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);
            }else if (info.cmd==2){
                mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);
            }else if (info.cmd==3){
                mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);
            }else if (info.cmd==4){
                mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);
            }else if (info.cmd==5){
                mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);
            }
            tv_pro_name.setText(info.symbol_cn);

            tv_pro_symbol.setText(info.symbol);
            tv_action.setText(info.cmd_name);

            // The volume field is hidden, and the holding time below fills the row's informational
            // slot.
            tv_buy_vol.setVisibility(View.GONE);
            // passed_time is formatted by CalendarUtil.getPositionTime and placed after a fixed
            // label.
            tv_close_time.setText("持仓时间 "+ CalendarUtil.getPositionTime(info.passed_time));
            // Both prices are set as stored, with no formatting and no "--" replacement for a zero
            // close price.
            tv_build_price.setText(info.open_price);
            tv_close_price.setText(info.close_price);

            // Positive profit is red and negative green, both shown through float-to-string
            // conversion, so -12.5f reads "-12.5". Exactly zero shows "--.--" in the neutral list
            // colour.
            float floating=info.profit;

            if (floating>0.00){
                tv_floating.setText(""+floating);
                tv_floating.setTextColor(tv_floating.getContext().getResources().getColor(R.color.red_color));
            }else
                if(floating<0.00){

                    tv_floating.setText(""+floating);
                    tv_floating.setTextColor(tv_floating.getContext().getResources().getColor(R.color.green_color));
                }else {
                    tv_floating.setText("--.--");
                    tv_floating.setTextColor(tv_floating.getResources().getColor(R.color.hq_list_item_content));
                }

        }
    }
}
