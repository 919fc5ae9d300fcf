/*
 * Shows one quote as three stacked texts: name, price and change. setShowText may set a display
 * name, and setEntity then keeps it, filling in the symbol code only when the name is still empty.
 * setEntity rounds the price and change to the symbol's digits and colours them by the sign of the
 * change.
 */
package com.qualeno.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brirevio.artist.model.hq.ClosePriceModel;
import cn.brirevio.artist.model.hq.OpenAppSymbolInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * One quote of the quotes start screen: the symbol's name, its price (bid) and the change from
 * yesterday's close, red when up and green when down.
 */
public class SymbolView extends LinearLayout {
    private final TextView nameTv;
    private final TextView priceTv;
    private final TextView changeTv;

    public SymbolView(Context context) {
        this(context, null);
    }

    public SymbolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        nameTv = new TextView(context);
        priceTv = new TextView(context);
        changeTv = new TextView(context);
        priceTv.setTextSize(18);
        addView(nameTv);
        addView(priceTv);
        addView(changeTv);
    }

    public void setEntity(ClosePriceModel entity) {
        // Only fills the name when it is empty, so a display name from setShowText is not
        // overwritten by later quotes.
        if (TextUtils.isEmpty(nameTv.getText())) {
            nameTv.setText(entity.getSymbol());
        }
        // A negative digit count is clamped to 0, since setScale would otherwise round to the left
        // of the decimal point.
        int digits = Math.max(0, entity.getDigits());
        double price = entity.getBid();
        double change = price - entity.getYesterdayClose();
        priceTv.setText(format(price, digits));
        // A zero close avoids division by zero; bid 10.5, close 10.0 and 2 digits give "+0.50
        // +5.00%".
        String percent = entity.getYesterdayClose() == 0 ? "0.00%"
                : format(change * 100 / entity.getYesterdayClose(), 2) + "%";
        // Only positive values get a "+"; negative values already carry "-" from format.
        changeTv.setText((change > 0 ? "+" : "") + format(change, digits) + "  " + (change > 0 ? "+" : "") + percent);
        // Red is for a rise, green for a fall and grey for no change.
        int color = change > 0 ? Color.parseColor("#E2233E") : change < 0 ? Color.parseColor("#1AA35C") : Color.GRAY;
        priceTv.setTextColor(color);
        changeTv.setTextColor(color);
    }

    /** Shows the symbol's display name (and unit) instead of its code. */
    public void setShowText(OpenAppSymbolInfo info) {
        String unit = info.getUnit();
        nameTv.setText(TextUtils.isEmpty(unit) ? info.getSymbolcn() : info.getSymbolcn() + "(" + unit + ")");
    }

    private static String format(double value, int digits) {
        // The exact binary value of the double is rounded HALF_UP to the given digits;
        // toPlainString avoids exponent notation.
        return new BigDecimal(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }
}
