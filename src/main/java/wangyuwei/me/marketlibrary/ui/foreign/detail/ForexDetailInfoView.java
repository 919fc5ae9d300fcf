/*
 * Shows one forex quote as a panel of prices. initView inflates the layout and finds its views,
 * and onViewReady colors the labels, values and dividers with the inherited theme colors.
 * setStockInfo then fills the fields from a ForexInfoEntity. Prices use the quote's own precision,
 * the last price shrinks when its text is long, and the price and change views take a color picked
 * from the sign of the change.
 */
package wangyuwei.me.marketlibrary.ui.foreign.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import me.grantland.widget.AutofitTextView;

import wangyuwei.me.marketlibrary.R;
import wangyuwei.me.marketlibrary.util.DateFormatter;
import wangyuwei.me.marketlibrary.util.NumberFormatter;
import wangyuwei.me.marketlibrary.entity.forex.ForexInfoEntity;
import wangyuwei.me.marketlibrary.ui.base.BaseInfoView;

/**
 * Des:外汇详情信息
 */

public class ForexDetailInfoView extends BaseInfoView<ForexInfoEntity> {

    /**
     * Value fields use AutofitTextView, while the label and header fields use plain TextViews.
     */
    private AutofitTextView lastCloseView, openView, dayLowView, dayHighView, buyView, sellView, week52LowView, week52HighView;

    private TextView lastCloseLabel, openLabel, dayLowLabel, dayHighLabel, buyLabel, sellLabel, week52LowLabel, week52HighLabel;

    private TextView lastPxView, changeView, changeRateView, statusTimeView;

    private View divider0, divider1, divider2;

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
        LayoutInflater.from(getContext()).inflate(R.layout.view_forex_info, this);
        lastCloseView = (AutofitTextView) findViewById(R.id.tv_last_close);
        openView = (AutofitTextView) findViewById(R.id.tv_open);
        dayLowView = (AutofitTextView) findViewById(R.id.tv_day_range_low);
        dayHighView = (AutofitTextView) findViewById(R.id.tv_day_range_high);
        buyView = (AutofitTextView) findViewById(R.id.tv_buy);
        sellView = (AutofitTextView) findViewById(R.id.tv_sell);
        week52LowView = (AutofitTextView) findViewById(R.id.tv_52_low);
        week52HighView = (AutofitTextView) findViewById(R.id.tv_52_high);

        lastCloseLabel = (TextView) findViewById(R.id.tv_last_close_text);
        openLabel = (TextView) findViewById(R.id.tv_open_text);
        dayLowLabel = (TextView) findViewById(R.id.tv_day_range_low_text);
        dayHighLabel = (TextView) findViewById(R.id.tv_day_range_high_text);
        buyLabel = (TextView) findViewById(R.id.tv_buy_text);
        sellLabel = (TextView) findViewById(R.id.tv_sell_text);
        week52LowLabel = (TextView) findViewById(R.id.tv_52_low_text);
        week52HighLabel = (TextView) findViewById(R.id.tv_52_high_text);

        lastPxView = (TextView) findViewById(R.id.tv_last_px);
        changeView = (TextView) findViewById(R.id.tv_change);
        changeRateView = (TextView) findViewById(R.id.tv_change_rate);
        statusTimeView = (TextView) findViewById(R.id.tv_status_time);

        divider0 = findViewById(R.id.line0);
        divider1 = findViewById(R.id.line1);
        divider2 = findViewById(R.id.line2);
    }

    @Override
    protected void onViewReady() {
        lastCloseLabel.setTextColor(primaryTextColor);
        openLabel.setTextColor(primaryTextColor);
        dayLowLabel.setTextColor(primaryTextColor);
        dayHighLabel.setTextColor(primaryTextColor);
        buyLabel.setTextColor(primaryTextColor);
        sellLabel.setTextColor(primaryTextColor);
        week52LowLabel.setTextColor(primaryTextColor);
        week52HighLabel.setTextColor(primaryTextColor);
        statusTimeView.setTextColor(primaryTextColor);

        lastCloseView.setTextColor(secondaryTextColor);
        openView.setTextColor(secondaryTextColor);
        dayLowView.setTextColor(secondaryTextColor);
        dayHighView.setTextColor(secondaryTextColor);
        buyView.setTextColor(secondaryTextColor);
        sellView.setTextColor(secondaryTextColor);
        week52LowView.setTextColor(secondaryTextColor);
        week52HighView.setTextColor(secondaryTextColor);

        divider0.setBackgroundColor(lineColor);
        divider1.setBackgroundColor(lineColor);
        divider2.setBackgroundColor(lineColor);
    }

    @Override
    public void setStockInfo(ForexInfoEntity info) {
        // Every price field is formatted with the quote's price_precision, so all prices in the
        // panel show the same number of decimals.
        lastCloseView.setText(NumberFormatter.format(info.getPreclose_px(), info.getPrice_precision()));
        openView.setText(NumberFormatter.format(info.getOpen_px(), info.getPrice_precision()));
        dayLowView.setText(NumberFormatter.format(info.getLow_px(), info.getPrice_precision()));
        dayHighView.setText(NumberFormatter.format(info.getHigh_px(), info.getPrice_precision()));
        sellView.setText(NumberFormatter.format(info.getSell(), info.getPrice_precision()));
        week52LowView.setText(NumberFormatter.format(info.getWeek_52_low(), info.getPrice_precision()));
        week52HighView.setText(NumberFormatter.format(info.getWeek_52_high(), info.getPrice_precision()));
        buyView.setText(NumberFormatter.format(info.getBuy(), info.getPrice_precision()));
        // The last price uses the smaller sizes only when its formatted text is longer than 8
        // characters; "1.234567" is 8 and stays at 36sp, while "123.45678" is 9 and drops to 32sp,
        // with the change views at 18sp.
        if (NumberFormatter.format(info.getLast_px(), info.getPrice_precision()).length() > 8) {
            lastPxView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            changeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            changeRateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            lastPxView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            changeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            changeRateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        lastPxView.setText(NumberFormatter.format(info.getLast_px(), info.getPrice_precision()));
        changeView.setText(NumberFormatter.format(info.getPx_change(), info.getPrice_precision(), true));
        // The change rate always has 2 decimals with "%" added, whatever the price precision.
        changeRateView.setText(NumberFormatter.format(info.getPx_change_rate(), 2, true) + "%");
        // A null status is turned into "" because a switch on a null String throws; any status
        // other than TRADE or ENDTR leaves the previous status text in place.
        switch (info.getTrade_status() == null ? "" : info.getTrade_status()) {
            case "TRADE":
                // The status word is followed by the update time formatted as month-day
                // hour:minute:second.
                statusTimeView.setText("交易中 " + DateFormatter.format("MM-dd HH:mm:ss", info.getUpdate_time()));
                break;
            case "ENDTR":
                statusTimeView.setText("收盘 " + DateFormatter.format("MM-dd HH:mm:ss", info.getUpdate_time()));
                break;
        }
        // The color comes from comparing px_change with 0.0, using the inherited positive and
        // negative colors, and the same color goes to all three price views.
        int changeColor = NumberFormatter.getChangeColor(getContext(), info.getPx_change(), 0.0, positiveColor, negativeColor);
        changeView.setTextColor(changeColor);
        lastPxView.setTextColor(changeColor);
        changeRateView.setTextColor(changeColor);
    }
}
