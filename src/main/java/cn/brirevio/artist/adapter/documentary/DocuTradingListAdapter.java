/*
 * Lists MasterTradingInfo open positions in a RecyclerView built on BaseRecycleAdapter and the
 * shared position-row layout. The setItems overloads either replace mData by reference or append
 * into it, clearing it first when asked. binderItemHolder hands each entry to
 * PositionViewHolder.doBindData. That method derives the direction label and icon from cmd and
 * formats volume, prices, profit and holding time.
 */
package cn.brirevio.artist.adapter.documentary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.model.docu.MasterTradingInfo;
import cn.brirevio.artist.tools.CalendarUtil;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DocuTradingListAdapter extends BaseRecycleAdapter<MasterTradingInfo, DocuTradingListAdapter.PositionViewHolder> {


    public void setItems(List<MasterTradingInfo> datas) {
        // Keeps the caller's list itself, so a later two-argument call modifies that caller-owned
        // list.
        this.mData = datas;
        notifyDataSetChanged();
    }

    /**
     * A null list changes nothing but still notifies. Otherwise isClearOld true replaces the
     * contents and false appends: 8 held rows plus 4 new gives 12.
     */
    public void setItems(List<MasterTradingInfo> masterTradingInfos, boolean isClearOld) {
        if (masterTradingInfos != null) {
            if (mData == null) {
                mData = new ArrayList<>();
            }
            if (isClearOld) {
                mData.clear();
            }
            mData.addAll(masterTradingInfos);
        }
        notifyDataSetChanged();
    }


    @Override
    public void binderItemHolder(PositionViewHolder holder, int position) {
        // The holder does all field formatting; the adapter only supplies the entry for the
        // position.
        holder.doBindData(getItemAtPosition(position));
    }

    @Override
    public PositionViewHolder createListItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_position_listview,parent,false);
        return new PositionViewHolder(itemView);
    }




    /**
     * Caches every view of the shared position-row layout, including the follow marker that
     * doBindData hides.
     */
    public class PositionViewHolder extends BaseRecycleViewHolder<MasterTradingInfo> {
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
            mIvTagBuyDire = (ImageView) view.findViewById(R.id.iv_tag_buy_dire);
            tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
            tv_pro_symbol = (TextView) view.findViewById(R.id.tv_pro_symbol);
            tv_buy_vol = (TextView) view.findViewById(R.id.tv_buy_vol);
            tv_action = (TextView) view.findViewById(R.id.tv_action);
            tv_follow = (ImageView) view.findViewById(R.id.tv_follow);
            tv_build_price = (TextView) view.findViewById(R.id.tv_build_price);
            tv_close_price = (TextView) view.findViewById(R.id.tv_close_price);
            tv_floating = (TextView) view.findViewById(R.id.tv_floating);
            tv_order_time = (TextView) view.findViewById(R.id.tv_order_time);

        }

        @Override
        public void doBindData(MasterTradingInfo info) {

            // Any exception is caught and ignored, so the setters after the failing one keep the
            // values the recycled view showed before.
            try {

                //买涨买跌
                Integer act = info.cmd;
                // The label starts empty, so a null cmd, or any value other than 0 or 1, shows a
                // blank action and leaves the previous row's icon.
                String action = "";
                // act is an Integer, so this null check guards the unboxing done by the ==
                // comparisons with 0 and 1.
                if (act != null) {
                    if (act == 0) {
                        action = "多头";
                        mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);
                    } else if (act == 1) {
                        action = "空头";
                        mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);
                    }
                }

                tv_pro_name.setText(info.symbol_cn);

                tv_pro_symbol.setText(info.symbol);
                tv_action.setText(action);
                tv_buy_vol.setText("" + info.volume);
                tv_build_price.setText(String.valueOf(info.open_price));
                // A close price of exactly 0.0 shows as "--"; any other value shows its raw
                // numeric string.
                if (info.close_price == 0.0) {
                    tv_close_price.setText("--");
                } else {
                    tv_close_price.setText("" + info.close_price);
                }

                // The follow marker is always hidden in this list.
                tv_follow.setVisibility(View.GONE);


                // Profit above zero is formatted and shown in red, below zero in green, and
                // exactly zero as "0.00" in white.
                if (info.profit > 0.00) {
                    tv_floating.setText("" + NumberUtil.formatNum(info.profit));
                    tv_floating.setTextColor(tv_floating.getContext().getResources().getColor(R.color.red_color));
                } else if (info.profit < 0) {
                    // All "-" signs are removed and one is put back in front: a formatted "-3.20"
                    // becomes "3.20" and is shown as "-3.20". If the text has no "-", only the
                    // colour is set.
                    String str = NumberUtil.formatNum(info.profit);
                    if (str.contains("-")) {
                        str = str.replace("-", "");
                        tv_floating.setText("-" + str);
                    }
                    tv_floating.setTextColor(tv_floating.getContext().getResources().getColor(R.color.green_color));
                } else {
                    tv_floating.setText("0.00");
                    tv_floating.setTextColor(tv_floating.getResources().getColor(R.color.white));
                }
                // This list shows position_time as a holding duration after a fixed label, where
                // CopyingListAdapter puts the open date in the same view.
                tv_order_time.setText("持仓时间 "+ CalendarUtil.getPositionTime(info.position_time));
            }catch (Exception e){}

        }
    }
}
