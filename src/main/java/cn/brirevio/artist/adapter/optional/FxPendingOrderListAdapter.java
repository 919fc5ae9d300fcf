/*
 * Backs a list of pending orders (PendinigOrderModel): getView inflates a row once, caches its
 * views in a PositionViewHolder kept as the view tag, and fills direction, symbols, volume,
 * pending price and current price. removeModel and removeAllModel edit the inherited list in place
 * and then call notifyDataSetChanged. There is no setList override here, so assigning the list is
 * left to ArrayListAdapter.
 */
package cn.brirevio.artist.adapter.optional;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.adapter.ArrayListAdapter;
import cn.brirevio.artist.model.quote.PendinigOrderModel;
import cn.brirevio.artist.trade.R;

public class FxPendingOrderListAdapter extends ArrayListAdapter<PendinigOrderModel> {
    private LayoutInflater inflater;

    public FxPendingOrderListAdapter(Context mContext) {
        super(mContext);
        this.inflater = LayoutInflater.from(mContext);
    }


    /**
     * Removal runs only for a non-null model on a non-null, non-empty list, but the refresh always
     * happens.
     */
    public void removeModel(PendinigOrderModel model) {
        if (model != null && mList != null && !mList.isEmpty()) {
            mList.remove(model);
        }
        notifyDataSetChanged();
    }


    /**
     * A null list is skipped, and the adapter refreshes either way.
     */
    public void removeAllModel() {
        if (null != mList) {
            mList.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PositionViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_pending_listview, null);
            holder = new PositionViewHolder(convertView);
            // Tagging the holder here is what lets the else branch recover it from a recycled
            // view.
            convertView.setTag(holder);
        } else {
            holder = (PositionViewHolder) convertView.getTag();
        }
        try {
            // mdl is not null-checked; a null item throws on getCmd, and the catch below leaves
            // the row showing its earlier contents.
            final PendinigOrderModel mdl = getItem(position);
            Integer action = mdl.getCmd();
            String tradeAction = "";
            // Even cmd values 0, 2 and 4 read 做多 (go long) with the rising icon, odd values 1, 3
            // and 5 read 做空 (go short) with the falling icon; null or other values leave the label
            // empty and the previous image in place.
            if (action != null) {
                if (action == 0) {
                    tradeAction = "做多";
                    holder.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);

                } else if (action == 1) {
                    tradeAction = "做空";
                    holder.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);

                } else if (action == 2) {
                    tradeAction = "做多";
                    holder.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);

                } else if (action == 3) {
                    tradeAction = "做空";
                    holder.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);

                } else if (action == 4) {
                    tradeAction = "做多";
                    holder.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);

                } else if (action == 5) {
                    tradeAction = "做空";
                    holder.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);

                }
            }
            holder.tv_pro_name.setText(mdl.getSymbol_cn());
            holder.tv_pro_symbol.setText(mdl.getSymbol_en());
            holder.tv_action.setText(tradeAction);
            holder.tv_trade_vol.setText(mdl.volume + "");
            holder.tv_pending_price.setText(mdl.getOpen_price() + "");
            // A null current price shows "--". This model marks a missing price with null, whereas
            // the open-position list tests for 0.
            holder.tv_current_price.setText(mdl.getCurrentPrice() == null ? "--" : mdl.getCurrentPrice() + "");

        } catch (Exception e) {

        }
        return convertView;
    }

    /**
     * Each field is resolved once per inflated row from the ids in layout_item_pending_listview.
     */
    public class PositionViewHolder {
        public ImageView mIvTagBuyDire;
        public TextView tv_pro_name;
        public TextView tv_pro_symbol;
        public TextView tv_buy_vol;
        public TextView tv_action;
        public TextView tv_follow;
        public TextView tv_pending_price;
        public TextView tv_trade_vol;
        public TextView tv_current_price;

        public PositionViewHolder(View view) {
            mIvTagBuyDire = (ImageView) view.findViewById(R.id.iv_tag_buy_dire);
            tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
            tv_pro_symbol = (TextView) view.findViewById(R.id.tv_pro_symbol);
            tv_buy_vol = (TextView) view.findViewById(R.id.tv_buy_vol);
            tv_action = (TextView) view.findViewById(R.id.tv_action);
            tv_follow = (TextView) view.findViewById(R.id.tv_follow);
            tv_pending_price = (TextView) view.findViewById(R.id.tv_pending_price);
            tv_trade_vol = (TextView) view.findViewById(R.id.tv_trade_vol);
            tv_current_price = (TextView) view.findViewById(R.id.tv_current_price);
        }
    }

}
