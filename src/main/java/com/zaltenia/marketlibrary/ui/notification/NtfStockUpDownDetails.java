/*
 * Inflates the alert details layout and limits what is typed in its price field. The precision
 * starts at 4 decimals and setPricePricision changes it; the watcher reads it on every edit, so a
 * new value applies from the next keystroke. No limit applies until setEditextChangeListener has
 * been called.
 */
package com.zaltenia.marketlibrary.ui.notification;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zaltenia.marketlibrary.R;

/**
 * The rise (or fall) part of the alert settings: the price limit to alert at, the span of recent
 * days whose high (or low) to alert at, and that price.
 */
public class NtfStockUpDownDetails extends LinearLayout {

    private EditText priceEdit;
    /**
     * Decimal places allowed in the price: 4 until setPricePricision sets another value.
     */
    private int pricePrecision = 4;

    public NtfStockUpDownDetails(Context context) {
        this(context, null);
    }

    public NtfStockUpDownDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View.inflate(context, R.layout.view_ntf_stock_details, this);
        priceEdit = (EditText) findViewById(R.id.et_stock_up_price);
    }

    public void setPricePricision(int precision) {
        this.pricePrecision = precision;
    }

    /** Keeps the typed price to at most maxIntegerDigits digits before the point and the price precision after it. */
    public void setEditextChangeListener(final int maxIntegerDigits) {
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                String fixed = text;
                // A leading point gets a zero in front, so ".5" becomes "0.5", with the point then
                // at index 1.
                if (dot == 0) {
                    fixed = "0" + text;
                    dot = 1;
                }
                String integer = dot < 0 ? fixed : fixed.substring(0, dot);
                // Extra integer digits are cut while the decimals stay: with 3 allowed,
                // "12345.678" becomes "123.678".
                if (integer.length() > maxIntegerDigits) {
                    fixed = integer.substring(0, maxIntegerDigits) + (dot < 0 ? "" : fixed.substring(dot));
                    dot = dot < 0 ? -1 : maxIntegerDigits;
                }
                // Extra decimals are then cut to the precision, so "123.678" at precision 2 gives
                // "123.67"; with precision 0 the point itself stays, and "12.3" becomes "12.".
                if (dot >= 0 && fixed.length() - dot - 1 > pricePrecision) {
                    fixed = fixed.substring(0, dot + 1 + pricePrecision);
                }
                // setText fires this watcher again; comparing with the typed text ends that second
                // pass, which finds nothing to change, and the cursor is placed at the end.
                if (!fixed.equals(text)) {
                    priceEdit.setText(fixed);
                    priceEdit.setSelection(fixed.length());
                }
            }
        });
    }
}
