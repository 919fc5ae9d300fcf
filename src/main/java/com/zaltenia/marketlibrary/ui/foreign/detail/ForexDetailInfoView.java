/*
 * Shows a forex quote's detail panel: it inflates view_forex_info, fills each field from a
 * ForexInfoEntity using the quote's price precision, and flashes the last-price background when
 * the price moves. initView must run before onViewReady and setStockInfo, because both use the
 * views it looks up. Each setStockInfo call rewrites lastPrice's text, which fires the
 * TextWatcher. The watcher parses the old and new text as floats, tints the background with the
 * positive or negative color at alpha 150 for a rise or fall, and clears the tint 500 ms later.
 */
package com.zaltenia.marketlibrary.ui.foreign.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.util.NumberFormatter;
import com.zaltenia.marketlibrary.util.TimeFormatter;
import com.zaltenia.marketlibrary.entity.forex.ForexInfoEntity;
import wangyuwei.me.marketlibrary.ui.base.BaseInfoView;

import me.grantland.widget.AutofitTextView;

/**
 * Description :外汇 信息
 */
public class ForexDetailInfoView extends BaseInfoView<ForexInfoEntity> {
    /**
     * Value fields that autofit their text to their width; each one has a matching label on the
     * next line.
     */
    private AutofitTextView lastClose, open, dayRangeLow, dayRangeHigh, buy, sell, week52Low, week52High;
    /**
     * Labels for the value fields above, in the same order.
     */
    private TextView lastCloseText, openText, dayRangeLowText, dayRangeHighText, buyText, sellText, week52LowText, week52HighText;
    /**
     * Headline quote fields; their text size and color are recomputed from every quote passed to
     * setStockInfo.
     */
    private TextView lastPrice, change, changeRate, statusTime;
    private View line0, line1, line2;


    public ForexDetailInfoView(Context context) {
        this(context, null);
    }

    public ForexDetailInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForexDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Inflates into this view itself, so the findViewById lookups below search that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_forex_info, this);
        lastClose = findViewById(R.id.tv_last_close);
        open = findViewById(R.id.tv_open);
        dayRangeLow = findViewById(R.id.tv_day_range_low);
        dayRangeHigh = findViewById(R.id.tv_day_range_high);

        buy = findViewById(R.id.tv_buy);
        sell = findViewById(R.id.tv_sell);
        week52Low = findViewById(R.id.tv_52_low);
        week52High = findViewById(R.id.tv_52_high);

        lastCloseText = findViewById(R.id.tv_last_close_text);
        openText = findViewById(R.id.tv_open_text);
        dayRangeLowText = findViewById(R.id.tv_day_range_low_text);
        dayRangeHighText = findViewById(R.id.tv_day_range_high_text);

        buyText = findViewById(R.id.tv_buy_text);
        sellText = findViewById(R.id.tv_sell_text);
        week52LowText = findViewById(R.id.tv_52_low_text);
        week52HighText = findViewById(R.id.tv_52_high_text);

        lastPrice = findViewById(R.id.tv_last_px);
        change = findViewById(R.id.tv_change);
        changeRate = findViewById(R.id.tv_change_rate);
        statusTime = findViewById(R.id.tv_status_time);

        line0 = findViewById(R.id.line0);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);

        // The watcher compares the price text before and after each change to decide whether to
        // flash lastPrice.
        lastPrice.addTextChangedListener(new TextWatcher() {
            // Price parsed from the previous text; -1 means no earlier numeric text has been seen,
            // so the first real price produces no flash.
            float previousPrice = -1;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                try {
                    if (!charSequence.toString().isEmpty()) {
                        // Empty text, as before the first update, is skipped and previousPrice
                        // stays -1; text that Float cannot parse throws, is caught, and leaves
                        // previousPrice at its last value.
                        previousPrice = Float.valueOf(charSequence.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // If the new text does not parse, the catch below skips any flash for this
                    // change.
                    float currentPrice = Float.valueOf(editable.toString());
                    if (previousPrice != -1) {
                        if (currentPrice > previousPrice) {
                            // Alpha 150 of 255 gives a translucent tint built from the RGB parts
                            // of positiveColor; for example, a move from 1.0850 to 1.0852 takes
                            // this branch.
                            lastPrice.setBackgroundColor(Color.argb(150, Color.red(positiveColor), Color.green(positiveColor), Color.blue(positiveColor)));
                        } else if (currentPrice < previousPrice) {
                            lastPrice.setBackgroundColor(Color.argb(150, Color.red(negativeColor), Color.green(negativeColor), Color.blue(negativeColor)));
                        } else {
                            lastPrice.setBackgroundColor(Color.TRANSPARENT);
                        }
                        // Runs after every compared change, including an unchanged price, so each
                        // tint set above is cleared 500 ms later.
                        resetBackground();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Labels take secondaryTextColor, values take primaryTextColor and dividers take lineColor; the price colors
     * are set in setStockInfo.
     */
    @Override
    protected void onViewReady() {
        lastCloseText.setTextColor(secondaryTextColor);
        openText.setTextColor(secondaryTextColor);
        dayRangeLowText.setTextColor(secondaryTextColor);
        dayRangeHighText.setTextColor(secondaryTextColor);

        buyText.setTextColor(secondaryTextColor);
        sellText.setTextColor(secondaryTextColor);
        week52LowText.setTextColor(secondaryTextColor);
        week52HighText.setTextColor(secondaryTextColor);
        statusTime.setTextColor(secondaryTextColor);

        lastClose.setTextColor(primaryTextColor);
        open.setTextColor(primaryTextColor);
        dayRangeLow.setTextColor(primaryTextColor);
        dayRangeHigh.setTextColor(primaryTextColor);
        buy.setTextColor(primaryTextColor);
        sell.setTextColor(primaryTextColor);
        week52Low.setTextColor(primaryTextColor);
        week52High.setTextColor(primaryTextColor);

        line0.setBackgroundColor(lineColor);
        line1.setBackgroundColor(lineColor);
        line2.setBackgroundColor(lineColor);
    }

    @Override
    public void setStockInfo(ForexInfoEntity infoEntity) {
        // Every price field is formatted with the entity's price_precision, so all prices show the
        // same number of decimals.
        lastClose.setText(NumberFormatter.format(infoEntity.getPreclose_px(), infoEntity.getPrice_precision()));
        open.setText(NumberFormatter.format(infoEntity.getOpen_px(), infoEntity.getPrice_precision()));
        dayRangeLow.setText(NumberFormatter.format(infoEntity.getLow_px(), infoEntity.getPrice_precision()));
        dayRangeHigh.setText(NumberFormatter.format(infoEntity.getHigh_px(), infoEntity.getPrice_precision()));

        sell.setText(NumberFormatter.format(infoEntity.getSell(), infoEntity.getPrice_precision()));
        week52Low.setText(NumberFormatter.format(infoEntity.getWeek_52_low(), infoEntity.getPrice_precision()));
        week52High.setText(NumberFormatter.format(infoEntity.getWeek_52_high(), infoEntity.getPrice_precision()));
        buy.setText(NumberFormatter.format(infoEntity.getBuy(), infoEntity.getPrice_precision()));

        // Long prices get smaller text. A formatted price of more than 8 characters, e.g.
        // "108.12345" (9), drops lastPrice from 36sp to 32sp and the change fields from 20sp to
        // 18sp, while "1.08500" (7) keeps the larger sizes. The sizes are set on every call, so a
        // shorter price restores them.
        if (NumberFormatter.format(infoEntity.getLast_px(), infoEntity.getPrice_precision()).length() > 8) {
            lastPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);

            change.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            changeRate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            lastPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);

            change.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            changeRate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }

        // Setting this text triggers the TextWatcher added in initView, so the flash compares
        // against the price shown before this call.
        lastPrice.setText(NumberFormatter.format(infoEntity.getLast_px(), infoEntity.getPrice_precision()));
        change.setText(NumberFormatter.format(infoEntity.getPx_change(), infoEntity.getPrice_precision(), true));
        // The change rate always uses 2 decimals, whatever price_precision is, and then gets a
        // percent sign appended.
        changeRate.setText(NumberFormatter.format(infoEntity.getPx_change_rate(), 2, true) + "%");
        // A null trade_status is mapped to an empty string because switching on a null String
        // throws NullPointerException. "TRADE" and "ENDTR" each get their own label, followed by
        // update_time formatted as MM-dd HH:mm:ss.
        switch (infoEntity.getTrade_status() == null ? "" : infoEntity.getTrade_status()) {
            case "TRADE":
                statusTime.setText("交易中 " + TimeFormatter.format("MM-dd HH:mm:ss", infoEntity.getUpdate_time()));
                break;
            case "ENDTR":
                statusTime.setText("已收盘 " + TimeFormatter.format("MM-dd HH:mm:ss", infoEntity.getUpdate_time()));
                break;

            // Any other status leaves statusTime as it was, so it keeps the text from the last
            // matching update.
            default:
        }

        // One color, derived from px_change with 0 as the reference and chosen among
        // positiveColor, negativeColor and primaryTextColor, is applied to the price and both
        // change fields so all three match.
        int color = NumberFormatter.getPriceColor(getContext(), infoEntity.getPx_change(), 0, positiveColor, negativeColor, primaryTextColor);
        change.setTextColor(color);
        lastPrice.setTextColor(color);
        changeRate.setTextColor(color);
    }

    /**
     * Posts to lastPrice's message queue, so the tint clears 500 ms later on the UI thread; each
     * price change posts its own clear.
     */
    private void resetBackground() {
        lastPrice.postDelayed(new Runnable() {
            @Override
            public void run() {
                lastPrice.setBackgroundColor(Color.TRANSPARENT);
            }
        }, 500);
    }

}
