/*
 * Shows SymbolQuoteInfo quotes one per row, with bid and ask prices, a spread figure, a
 * closed-market flag and price colours that follow each quote's up/down status. getView reuses
 * rows through TradeViewHolder, whose doBindData does all formatting and colouring. getOptional
 * hands out a separate copy of the current items.
 */
package cn.brirevio.artist.adapter.optional;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brirevio.artist.adapter.ArrayListAdapter;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.trade.R;

import java.util.ArrayList;

public class DeleteQuoteInfoAdapter extends ArrayListAdapter<SymbolQuoteInfo> {

    public DeleteQuoteInfoAdapter(Context ctx) {
        super(ctx);
    }

    /**
     * Returns a new list, empty when the adapter holds no list, so adding to or removing from the
     * result leaves the adapter's list unchanged.
     */
    public ArrayList<SymbolQuoteInfo> getOptional() {
        ArrayList<SymbolQuoteInfo> arrayList = new ArrayList<SymbolQuoteInfo>();
        if (getList() != null) {
            arrayList.addAll(getList());
        }
        return arrayList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TradeViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.trade_item_optional, null);
            holder = new TradeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TradeViewHolder) convertView.getTag();
        }
        SymbolQuoteInfo quoteInfo = getItem(position);
        holder.doBindData(quoteInfo);
        return convertView;
    }

    class TradeViewHolder {
        TextView categoryNameText;
        LinearLayout ll_price;
        TextView shortNameText;
        TextView downPriceText;
        TextView upPriceText;
        TextView priceDiff;
        ImageView closeFlag;

        TradeViewHolder(View convertView) {
            categoryNameText = (TextView) convertView.findViewById(R.id.category_name_text);
            ll_price = (LinearLayout) convertView.findViewById(R.id.ll_price);
            shortNameText = (TextView) convertView.findViewById(R.id.short_name_text);
            downPriceText = (TextView) convertView.findViewById(R.id.down_price_text);
            upPriceText = (TextView) convertView.findViewById(R.id.up_price_text);
            priceDiff = (TextView) convertView.findViewById(R.id.tv_price_diff);
            closeFlag = (ImageView) convertView.findViewById(R.id.iv_close_flag);
            // The background colour is set once, when the row is inflated, because recycled rows
            // keep it.
            ll_price.setBackgroundColor(ContextCompat.getColor(ll_price.getContext(), R.color.trade_title_color));
        }

        /**
         * Any exception while binding is caught and dropped, so a row can keep text or colours
         * from the item it showed before.
         */
        public void doBindData(SymbolQuoteInfo quoteInfo) {
            try {
                categoryNameText.setText(quoteInfo.getSymbol_cn());
                shortNameText.setText(quoteInfo.getSymbol_en());
                quoteInfo.initNumberScal();

                // A zero price is shown as the fixed text "0.00000" instead of being formatted
                // with the quote's scale; the bid goes to the down text and the ask to the up
                // text.
                String buyPrice = quoteInfo.getBid() == 0 ? "0.00000" : NumberUtil.formatDDate(quoteInfo.getBid(), quoteInfo.numberScal);
                String sellPrice = quoteInfo.getAsk() == 0 ? "0.00000" : NumberUtil.formatDDate(quoteInfo.getAsk(), quoteInfo.numberScal);
                upPriceText.setText(sellPrice);
                downPriceText.setText(buyPrice);

                // The spread is computed from the displayed strings, so it carries the rounding
                // applied above.
                String diffPrice = NumberUtil.subtracts(sellPrice, buyPrice);
                if (diffPrice.indexOf(".") > 0) {
                    // Drops leading and trailing '0' characters and prefixes one, turning for example
                    // "0.00020" into "0.2"; zeros inside the number are kept.
                    diffPrice = "0" + diffPrice.replaceAll("0+$", "").replaceFirst("^0*(\\.?)0*", "$1");
                }
                // The trimmed spread is multiplied by 10 to give the shown figure; for example, an
                // ask of 1.10020 and a bid of 1.10000 give "0.00020", trimmed to "0.2" before the
                // multiply.
                String rate = NumberUtil.multiplys(diffPrice, "10");
                priceDiff.setText(rate);
                // The close flag appears only for quotes that are not open for trading.
                if (quoteInfo.openTrade) {
                    closeFlag.setVisibility(View.GONE);
                } else {
                    closeFlag.setVisibility(View.VISIBLE);
                }
                setTextColor(downPriceText, quoteInfo.getDownPriceStatus());
                setTextColor(upPriceText, quoteInfo.getUpPriceStatus());
            } catch (Exception e) {
            }
        }

    }

    /**
     * Status 0, 1 and 2 map to the equal, red and green colours; any other value leaves the colour
     * the recycled view already had.
     */
    private void setTextColor(TextView textView, int flag) {
        switch (flag) {
            case 0: {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.equal_color));
                break;
            }
            case 1: {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.red_color));
                break;
            }
            case 2: {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.green_color));
                break;
            }
        }
    }
}
