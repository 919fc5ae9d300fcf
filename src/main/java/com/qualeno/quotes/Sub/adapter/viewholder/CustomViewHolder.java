/*
 * Displays one forex quote row by casting the item to a ForexListEntity and writing its name,
 * price and change into views that ButterKnife binds in the constructor. Number formats come from
 * the entity's price precision. A saved preference picks which of the green and red colours marks
 * rising prices. The arrow icon follows the sign of the change, and a tap opens the quote's detail
 * screen through the route handler.
 */
package com.qualeno.quotes.Sub.adapter.viewholder;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.quotes.QuoteMarketRouteHandler;
import com.qualeno.quotes.R;
import com.qualeno.quotes.R2;
import com.zaltenia.marketlibrary.entity.forex.ForexListEntity;

public class CustomViewHolder extends BaseRecycleViewHolder<Object> {

    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.priceTv)
    TextView priceTv;
    @BindView(R2.id.profit_rate)
    TextView profitRate;
    @BindView(R2.id.profit)
    TextView profit;
    @BindView(R2.id.bottomDivider)
    View bottomDivider;
    @BindView(R2.id.item_grid_middle_arrow)
    IconView priceArrow;

    public CustomViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void doBindData(Object item) {
        ForexListEntity bean = (ForexListEntity) item;
        // A precision of zero or below falls back to 2 decimals; precision 4 gives "%.4f", so
        // 1.23456 shows as "1.2346".
        int digits = bean.getPricePrecision()>0?bean.getPricePrecision():2;
        String formatDigits = "%."+digits+"f";


        titleTv.setText(bean.getProdName());
        priceTv.setText(String.format(formatDigits, bean.getLastPx()));

        // Zero counts as non-negative, so it gets a "+" too; with 2 digits, a change of 0.5 and a
        // rate of 1.234 show "+0.50" and "+1.23%".
        if (bean.getPxChange() >= 0) {
            profitRate.setText(String.format("+"+formatDigits, bean.getPxChange()));
            // The rate always uses two decimals and a percent sign, whatever the price precision.
            profit.setText("+" + String.format("%.2f", bean.getPxChangeRate()) + "%");
        } else {
            profitRate.setText(String.format(formatDigits, bean.getPxChange()));
            profit.setText(String.format("%.2f", bean.getPxChangeRate()) + "%");
        }

        // With "isGreenColor" false (the default), rises are red and falls are green; true swaps
        // them.
        int plusColor = PrefsUtils.getBoolean("config","isGreenColor",false) ? R.color.market_block_green:R.color.market_block_red;
        int minusColor = PrefsUtils.getBoolean("config","isGreenColor",false)? R.color.market_block_red:R.color.market_block_green;
        // Despite their names, strokeColor is the resolved rise colour and bgColor the resolved
        // fall colour.
        int strokeColor = ContextCompat.getColor(mContext, plusColor);
        int bgColor = ContextCompat.getColor(mContext, minusColor);
        int textcolor = bean.getPxChange() >= 0 ? strokeColor : bgColor;
        profit.setTextColor(textcolor);
        profitRate.setTextColor(textcolor);
        // A change of exactly zero sets neither branch, so the arrow's text and colour are left as
        // they were.
        if (bean.getPxChange() > 0) {
            priceArrow.setTextColor(strokeColor);
            priceArrow.setText(R.string.icon_sort_up);
        } else if (bean.getPxChange() < 0) {
            priceArrow.setTextColor(bgColor);
            priceArrow.setText(R.string.icon_sort_down);
        }

        // The listener is replaced on each bind, so a tap always uses the entity bound last.
        itemView.setOnClickListener(v -> openQuoteDetail(bean));
    }

    final void openQuoteDetail(ForexListEntity item) {
        QuoteMarketRouteHandler.openDetail(mContext,item.getSymbol(),item.getSecuritiesType());
    }
}
