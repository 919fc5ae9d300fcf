/*
 * Drives a list of closed history orders on top of BaseRecycleAdapter. createListItemView inflates
 * layout_item_history_order_listview, and binderItemHolder forwards the HistoryOrderModel at that
 * position in mData to the holder's doBindData. doBindData fills direction, symbols, volume, close
 * time, copy flag, open and close prices and profit, then installs a click listener that can open
 * HistoryDetailActivity with the order's ticket and detail info.
 */
package cn.brirevio.artist.adapter.optional;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.model.quote.HistoryOrderModel;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.account.HistoryDetailActivity;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import cn.brirevio.reflect.FeatureToggles;

public class FxHistoryOrderListAdapter extends BaseRecycleAdapter<HistoryOrderModel, FxHistoryOrderListAdapter.PositionViewHolder> {

    @Override
    public PositionViewHolder createListItemView(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout parameters from the
        // parent without adding it to the parent yet.
        return new PositionViewHolder(
                LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.layout_item_history_order_listview, parent, false));
    }

    @Override
    public void binderItemHolder(PositionViewHolder holder, int position) {
        // position is used directly as an index into mData, so it must lie within the current data
        // size.
        holder.doBindData(mData.get(position));


    }

    /**
     * Looks up the row's child views once in its constructor and rebinds all of them on every
     * doBindData call.
     */
    class PositionViewHolder extends BaseRecycleViewHolder<HistoryOrderModel> {
        public ImageView mIvTagBuyDire;
        public TextView tv_pro_name;
        public TextView tv_pro_symbol;
        public TextView tv_buy_vol;
        public TextView tv_action;
        public TextView tv_close_time;
        ImageView tv_follow;
        public TextView tv_build_price;
        public TextView tv_close_price;
        public TextView tv_floating;

        public PositionViewHolder(View view) {
            super(view);
            mIvTagBuyDire = (ImageView) view.findViewById(R.id.iv_tag_buy_dire);
            tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
            tv_pro_symbol = (TextView) view.findViewById(R.id.tv_pro_symbol);
            tv_buy_vol = (TextView) view.findViewById(R.id.tv_buy_vol);
            tv_action = (TextView) view.findViewById(R.id.tv_action);
            tv_close_time = (TextView) view.findViewById(R.id.tv_close_time);
            tv_follow = (ImageView) view.findViewById(R.id.tv_follow);
            tv_build_price = (TextView) view.findViewById(R.id.tv_build_price);
            tv_close_price = (TextView) view.findViewById(R.id.tv_close_price);
            tv_floating = (TextView) view.findViewById(R.id.tv_floating);

        }

        @Override
        public void doBindData(final HistoryOrderModel model) {
            if (model != null) {
                // Even actions 0, 2 and 4 show 多头 (long) with the rising icon, odd actions 1, 3
                // and 5 show 空头 (short) with the falling icon; null or any value outside 0 to 5
                // leaves the label blank and keeps the image already on a recycled holder.
                Integer action = model.getAction();

                String dire = "";

                if (action != null) {
                    if (action == 0) {
                        dire = "多头";
                        mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);

                    } else if (action == 1) {
                        dire = "空头";
                        mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);

                    } else if (action == 2) {
                        dire = "多头";
                        mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);

                    } else if (action == 3) {
                        dire = "空头";
                        mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);

                    } else if (action == 4) {
                        dire = "多头";
                        mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_rish);

                    } else if (action == 5) {
                        dire = "空头";
                        mIvTagBuyDire.setImageResource(R.drawable.trade_action_buy_fall);

                    }

                }
                tv_pro_name.setText(model.getSymbol_cn());
                tv_pro_symbol.setText(model.getSymbol_en());
                tv_action.setText(dire);
                // Volume, open price and close price go through string concatenation, so they
                // appear in their default string form with no number formatting.
                tv_buy_vol.setText(model.getVolume() + "");
                tv_close_time.setText(model.getClose_time());
                // The copy badge shows only when is_copy equals 1; any other value hides it and
                // removes it from layout.
                if (model.is_copy == 1) {
                    tv_follow.setVisibility(View.VISIBLE);
                } else {
                    tv_follow.setVisibility(View.GONE);
                }
                tv_build_price.setText(model.getOpen_price() + "");
                tv_close_price.setText(model.getClose_price() + "");


                // Unlike the open-position list, a negative profit is shown exactly as NumberUtil
                // formats it, and zero profit shows "--.--" in equal_color instead of "0.00".
                if (model.profit > 0) {
                    tv_floating.setText("" + NumberUtil.formatNum(model.profit));
                    tv_floating.setTextColor(tv_floating.getContext().getResources().getColor(R.color.red_color));
                } else if (model.profit < 0) {
                    tv_floating.setText(NumberUtil.formatNum(model.profit));
                    tv_floating.setTextColor(tv_floating.getContext().getResources().getColor(R.color.green_color));
                } else {
                    tv_floating.setText("--.--");
                    tv_floating.setTextColor(tv_floating.getContext().getResources().getColor(R.color.equal_color));
                }
                // setOnClickListener replaces the previous listener on every bind, so a recycled
                // row always opens the model it was most recently bound to.
                itemView.setOnClickListener(v -> {
                    // Opens the detail screen only when FeatureToggles.isClickAllowed() returns true and the ticket is
                    // positive; the ticket is passed as a string extra.
                    if (FeatureToggles.isClickAllowed() && model != null && model.getTicket() > 0) {
                        Intent intent = new Intent(itemView.getContext(), HistoryDetailActivity.class);
                        intent.putExtra("ticket", String.valueOf(model.ticket));
                        // The "info" extra carries whatever switchDetailInfo builds from this
                        // model.
                        intent.putExtra("info", model.switchDetailInfo());
                        itemView.getContext().startActivity(intent);
                    }
                });
            }
        }
    }

}
