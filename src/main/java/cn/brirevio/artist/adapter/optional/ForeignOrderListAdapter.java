/*
 * Backs a list of open positions (未平仓) with ForeignOrderModel rows, showing each order's
 * direction, symbol names, volume, open and current price, copy flag, profit and open time.
 * Callers supply the list with setList and trim it with removeModel or removeAll, and each of
 * these ends with notifyDataSetChanged so the list view rebinds. getView inflates a row once,
 * keeps its child views in a PositionViewHolder stored as the view tag, and reuses that holder
 * when a row view is recycled.
 */
package cn.brirevio.artist.adapter.optional;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.adapter.ArrayListAdapter;
import cn.brirevio.artist.model.quote.ForeignOrderModel;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.trade.R;

import java.util.List;

/**
 * 未平仓
 */
public class ForeignOrderListAdapter extends ArrayListAdapter<ForeignOrderModel> {
    private LayoutInflater inflater;
    /**
     * Kept so getView can resolve the profit text colors from resources.
     */
    private Context context;

    public ForeignOrderListAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }



    /**
     * Removes the first equals match from the inherited list; a null model, null list or empty
     * list skips the removal but still triggers a refresh.
     */
    public void removeModel(ForeignOrderModel model) {
        if (model != null && mList != null && !mList.isEmpty()) {
            mList.remove(model);
        }
        notifyDataSetChanged();
    }



    /**
     * Clears the list in place rather than replacing it, so a list handed to setList is emptied
     * for its owner too.
     */
    public void removeAll() {
        if (null!=mList)
            mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void setList(List<ForeignOrderModel> list) {
        // Stores the caller's list object itself, not a copy, so later removeModel and removeAll
        // calls change that same list.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PositionViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_position_listview, null);
            holder = new PositionViewHolder(convertView);
            // Tagging the holder onto the new view is what lets the else branch get it back from a
            // recycled convertView without repeating the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (PositionViewHolder) convertView.getTag();
        }
        // Any exception while binding is caught and ignored, so the row is still returned with
        // whatever fields were set before the failure.
        try {
            final ForeignOrderModel mdl = getItem(position);
            if (mdl != null) {
                // cmd 0 shows 多头 (long) with the rising icon and 1 shows 空头 (short) with the
                // falling icon; null or any other value leaves the label empty and keeps whatever
                // direction image the recycled row already had.
                Integer action = mdl.cmd;
                String dire = "";
                if (action != null) {
                    if (action == 0) {
                        dire = "多头";
                        holder.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);
                    } else if (action == 1) {
                        dire = "空头";
                        holder.mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);
                    }
                }
                holder.tv_pro_name.setText(mdl.symbol_cn);
                holder.tv_pro_symbol.setText(mdl.symbol_en);
                holder.tv_action.setText(dire);
                holder.tv_buy_vol.setText("" + mdl.volume);
                holder.tv_build_price.setText(String.valueOf(mdl.open_price));
                if (mdl.currentPrice == 0)
                    holder.tv_close_price.setText("--");
                else
                    holder.tv_close_price.setText(mdl.currentPrice+"");
                if (mdl.is_copy == 1) {
                    holder.tv_follow.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_follow.setVisibility(View.GONE);
                }

                // The profit sign picks the color: above zero red, below zero green, and exactly
                // zero shows the fixed text "0.00" in white.
                if (mdl.profit > 0) {
                    holder.tv_floating.setText("" + NumberUtil.formatNum(mdl.profit));
                    holder.tv_floating.setTextColor(context.getResources().getColor(R.color.red_color));
                } else if (mdl.profit < 0) {
                    // For a loss every minus sign is stripped from the formatted string and a
                    // single one is put back in front; if the formatted text has no minus sign,
                    // the text is not updated and only the color changes.
                    String coinString=NumberUtil.formatNum(mdl.profit);
                    if (coinString.contains("-")) {
                        String coin = coinString.replace("-", "");
                        holder.tv_floating.setText("-" + coin);
                    }
                    holder.tv_floating.setTextColor(context.getResources().getColor(R.color.green_color));
                } else {
                    holder.tv_floating.setText("0.00");
                    holder.tv_floating.setTextColor(context.getResources().getColor(R.color.white));
                }
                holder.tv_order_time.setText(mdl.open_time);

            }
        } catch (Exception e) {
        }
        return convertView;
    }

    /**
     * Holds the row's child views, looked up once per inflated row; tv_follow is an ImageView
     * shown or hidden by is_copy.
     */
    public class PositionViewHolder {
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
    }


}
