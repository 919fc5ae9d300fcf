/*
 * Lists trading symbols, each with a trade count, a rate percentage, an icon found by symbol name,
 * and a two-part bar split by getRealRate. getView reuses rows through a tagged ViewHolder and
 * hands the item at the position to bindData.
 */
package cn.brirevio.artist.adapter.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brirevio.artist.adapter.ArrayListAdapter;
import cn.brirevio.artist.model.account.TradeSymbols;
import cn.brirevio.artist.trade.R;

public class TradeSymbolAdapter extends ArrayListAdapter<TradeSymbols> {
    public TradeSymbolAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trade_symbol, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(getItem(position));
        return convertView;
    }

    class ViewHolder {
        TextView symbol, tradeProfit, tradeNum;
        ImageView ivIcon;
        View riseView, loseView;

        public ViewHolder(View convertView) {
            ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            symbol = (TextView) convertView.findViewById(R.id.tv_symbol);
            tradeProfit = (TextView) convertView.findViewById(R.id.tv_kong_time);
            tradeNum = (TextView) convertView.findViewById(R.id.tv_duo_time);
            riseView = convertView.findViewById(R.id.rise_view);
            loseView = convertView.findViewById(R.id.lose_view);
        }

        public void bindData(TradeSymbols tradeSymbols) {
            symbol.setText(tradeSymbols.symbol);
            // Count and rate are shown as given, so 12 and 65 render as "12笔" and "65%". The bar
            // uses getRealRate, not rate.
            tradeNum.setText(String.valueOf(tradeSymbols.count) + "笔");
            tradeProfit.setText(String.valueOf(tradeSymbols.rate)+"%");
            // The icon is looked up as a mipmap named after the lowercased symbol. getIdentifier
            // returns 0 when no match exists, and an exception such as a null symbol leaves -1, so
            // the image is set only for a positive id.
            int resId=-1;
            try {
                resId = mContext.getResources().getIdentifier(tradeSymbols.symbol.toLowerCase(), "mipmap", "com.fenlafen.news");
            } catch (Exception e) {
            }
            if (resId>0)
                ivIcon.setImageResource(resId);
            // Both views have zero width, so their weights share the row. A getRealRate of 0.7
            // gives the rise view 0.7 and the lose view 0.3, that is 70% and 30% of the space.
            LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight=tradeSymbols.getRealRate();
            riseView.setLayoutParams(params);
            // A new params object is needed here, because the first one now belongs to riseView,
            // and changing it would change that view too.
            params =new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight=1-tradeSymbols.getRealRate();
            loseView.setLayoutParams(params);
        }
    }
}
