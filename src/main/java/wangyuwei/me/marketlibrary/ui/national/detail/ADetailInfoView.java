/*
 * Renders the detail header for a stock or index quote: last price, change and change rate, a
 * status line with update time, and twelve labelled figures such as open, high, low, volume and
 * market value. initView inflates the layout and gathers labels, values and dividers into arrays.
 * onViewReady colours those arrays from the base class's colour fields, and setStockInfo writes
 * every figure from one HSStockEntity. setStockInfo also updates the static trading flag from the
 * entity's trade status, so the flag is shared by every instance and reflects the last entity
 * shown by any of them.
 */
package wangyuwei.me.marketlibrary.ui.national.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import me.grantland.widget.AutofitTextView;

import wangyuwei.me.marketlibrary.R;
import wangyuwei.me.marketlibrary.util.NumberFormatter;
import wangyuwei.me.marketlibrary.util.DateFormatter;
import wangyuwei.me.marketlibrary.data.model.HSStockEntity;
import wangyuwei.me.marketlibrary.ui.base.BaseInfoView;

public class ADetailInfoView extends BaseInfoView<HSStockEntity> {
    /**
     * 用于标识股票是否处于交易状态
     */
    public static boolean trading = false;

    private TextView lastPx, pxChange, pxChangeRate, updateTime;
    private View dividerTop, dividerBottom;
    private AutofitTextView openPx, businessAmount, preclosePx, turnoverRatio, highPx, lowPx, businessAmountIn, businessAmountOut, peRate, amplitude, marketValue, circulationValue;
    private TextView openPxLabel, businessAmountLabel, precloseLabel, turnoverRatioLabel, highPxLabel, lowPxLabel, businessAmountInLabel, businessAmountOutLabel, peRateLabel, amplitudeLabel, marketValueLabel, circulationValueLabel;

    /**
     * Built by initView and read by onViewReady. These arrays stay null until initView has run.
     */
    private TextView[] labelViews;
    private AutofitTextView[] valueViews;
    private View[] dividers;

    /**
     * The constructors only pass through to BaseInfoView; layout inflation and view lookup happen
     * in initView.
     */
    public ADetailInfoView(Context context) {
        super(context);
    }

    public ADetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADetailInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Inflating into this view attaches the layout's children, which the lookups below find by
        // id.
        LayoutInflater.from(getContext()).inflate(R.layout.view_a_detail_info, this);

        lastPx = (TextView) findViewById(R.id.tv_last_px);
        pxChange = (TextView) findViewById(R.id.tv_px_change);
        pxChangeRate = (TextView) findViewById(R.id.tv_px_change_rate);
        updateTime = (TextView) findViewById(R.id.tv_update_time);

        dividerTop = findViewById(R.id.line0);
        dividerBottom = findViewById(R.id.line1);

        openPx = (AutofitTextView) findViewById(R.id.tv_open_px);
        businessAmount = (AutofitTextView) findViewById(R.id.tv_business_amount);
        preclosePx = (AutofitTextView) findViewById(R.id.tv_preclose_px);
        turnoverRatio = (AutofitTextView) findViewById(R.id.tv_turnover_ratio);
        highPx = (AutofitTextView) findViewById(R.id.tv_high_px);
        lowPx = (AutofitTextView) findViewById(R.id.tv_low_px);
        businessAmountIn = (AutofitTextView) findViewById(R.id.tv_business_amount_in);
        businessAmountOut = (AutofitTextView) findViewById(R.id.tv_business_amount_out);
        peRate = (AutofitTextView) findViewById(R.id.tv_pe_rate);
        amplitude = (AutofitTextView) findViewById(R.id.tv_amplitude);
        marketValue = (AutofitTextView) findViewById(R.id.tv_market_value);
        circulationValue = (AutofitTextView) findViewById(R.id.tv_circulation_value);

        openPxLabel = (TextView) findViewById(R.id.tv_open_px_text);
        businessAmountLabel = (TextView) findViewById(R.id.tv_business_amount_text);
        precloseLabel = (TextView) findViewById(R.id.tv_preclose_px_text);
        turnoverRatioLabel = (TextView) findViewById(R.id.tv_turnover_ratio_text);
        highPxLabel = (TextView) findViewById(R.id.tv_high_px_text);
        lowPxLabel = (TextView) findViewById(R.id.tv_low_px_text);
        businessAmountInLabel = (TextView) findViewById(R.id.tv_business_amount_in_text);
        businessAmountOutLabel = (TextView) findViewById(R.id.tv_business_amount_out_text);
        peRateLabel = (TextView) findViewById(R.id.tv_pe_rate_text);
        amplitudeLabel = (TextView) findViewById(R.id.tv_amplitude_text);
        marketValueLabel = (TextView) findViewById(R.id.tv_market_value_text);
        circulationValueLabel = (TextView) findViewById(R.id.tv_circulation_value_text);

        // onViewReady colours the labels with primaryTextColor and the values with
        // secondaryTextColor.
        labelViews = new TextView[]{openPxLabel, businessAmountLabel, precloseLabel,
                turnoverRatioLabel, highPxLabel, lowPxLabel, businessAmountInLabel,
                businessAmountOutLabel, peRateLabel, amplitudeLabel, marketValueLabel, circulationValueLabel};

        valueViews = new AutofitTextView[]{openPx, businessAmount, preclosePx,
                turnoverRatio, highPx, lowPx, businessAmountIn,
                businessAmountOut, peRate, amplitude, marketValue, circulationValue};

        dividers = new View[]{dividerTop, dividerBottom};
    }

    @Override
    protected void onViewReady() {
        // Relies on initView having filled all three arrays. If they are still null, these loops
        // throw NullPointerException.
        for (int i = 0; i < labelViews.length; i++) {
            labelViews[i].setTextColor(primaryTextColor);
        }

        for (int i = 0; i < valueViews.length; i++) {
            valueViews[i].setTextColor(secondaryTextColor);
        }

        for (int i = 0; i < dividers.length; i++) {
            dividers[i].setBackgroundColor(lineColor);
        }
    }

    @Override
    public void setStockInfo(HSStockEntity stockInfo) {
        // Every price-like figure here uses the entity's price_precision as its number of
        // decimals, including amplitude and, for stocks, turnover ratio and pe_rate.
        preclosePx.setText(NumberFormatter.formatDecimal(stockInfo.getPreclose_px(), stockInfo.getPrice_precision()));
        // Business amount is divided by 100 before formatting and gets the 手 suffix; for example,
        // a raw 250000 becomes 2500.0 before formatAmount.
        businessAmount.setText(NumberFormatter.formatAmount(stockInfo.getBusiness_amount() / 100.0) + "手");
        amplitude.setText(NumberFormatter.formatDecimal(stockInfo.getAmplitude(), stockInfo.getPrice_precision()) + "%");

        // Only STOCK and INDEX are handled. A null type or any other type leaves the six
        // type-specific figures showing whatever they held before.
        if (stockInfo.getSecurities_type() != null) {
            switch (stockInfo.getSecurities_type()) {
                case STOCK:
                    turnoverRatio.setText(NumberFormatter.formatDecimal(stockInfo.getTurnover_ratio(), stockInfo.getPrice_precision()) + "%");
                    // The inner and outer amounts are scaled by 100 like the total. Market value
                    // and circulation value are passed unscaled.
                    businessAmountIn.setText(NumberFormatter.formatWithUnit(stockInfo.getBusiness_amount_in() / 100.0, true));
                    businessAmountOut.setText(NumberFormatter.formatWithUnit(stockInfo.getBusiness_amount_out() / 100.0, true));
                    peRate.setText(NumberFormatter.formatDecimal(stockInfo.getPe_rate(), stockInfo.getPrice_precision()));
                    marketValue.setText(NumberFormatter.formatWithUnit(stockInfo.getMarket_value(), true));
                    circulationValue.setText(NumberFormatter.formatWithUnit(stockInfo.getCirculation_value(), true));
                    break;
                case INDEX:
                    // For an index, all six type-specific figures show the empty-data placeholder
                    // string.
                    turnoverRatio.setText(getContext().getString(R.string.text_data_empty));
                    businessAmountIn.setText(getContext().getString(R.string.text_data_empty));
                    businessAmountOut.setText(getContext().getString(R.string.text_data_empty));
                    peRate.setText(getContext().getString(R.string.text_data_empty));
                    marketValue.setText(getContext().getString(R.string.text_data_empty));
                    circulationValue.setText(getContext().getString(R.string.text_data_empty));
                    break;
            }
        }

        // A last price of exactly 0 falls back to the previous close, so zero is never shown here.
        // For example, last 0 with preclose 12.3 displays 12.3 at the entity's precision.
        lastPx.setText(NumberFormatter.formatDecimal(stockInfo.getLast_px() == 0 ? stockInfo.getPreclose_px() : stockInfo.getLast_px(), stockInfo.getPrice_precision()));
        pxChange.setText(NumberFormatter.formatSigned(stockInfo.getPx_change(), stockInfo.getPrice_precision(), true));
        // The change rate also uses the price precision and gets a % suffix after signed
        // formatting.
        pxChangeRate.setText(NumberFormatter.formatSigned(stockInfo.getPx_change_rate(), stockInfo.getPrice_precision(), true) + "%");

        openPx.setText(NumberFormatter.formatDecimal(stockInfo.getOpen_px(), stockInfo.getPrice_precision()));
        highPx.setText(NumberFormatter.formatDecimal(stockInfo.getHigh_px(), stockInfo.getPrice_precision()));
        lowPx.setText(NumberFormatter.formatDecimal(stockInfo.getLow_px(), stockInfo.getPrice_precision()));

        // A null trade status is switched on as an empty string. An unknown status shows the
        // empty-data placeholder and leaves the trading flag unchanged.
        switch (stockInfo.getTrade_status() == null ? "" : stockInfo.getTrade_status()) {
            case "TRADE":
                updateTime.setText("交易中 " + DateFormatter.format("MM-dd HH:mm:ss", stockInfo.getUpdate_time()));
                trading = true;
                break;
            case "HALT":
                updateTime.setText("停牌 " + DateFormatter.format("MM-dd HH:mm:ss", stockInfo.getUpdate_time()));
                trading = false;
                break;
            case "OCALL":
                updateTime.setText("集合竞价 " + DateFormatter.format("MM-dd HH:mm:ss", stockInfo.getUpdate_time()));
                trading = false;
                break;
            case "BREAK":
                updateTime.setText("休市 " + DateFormatter.format("MM-dd HH:mm:ss", stockInfo.getUpdate_time()));
                trading = false;
                break;
            // INDEX status shows the update time alone, with no status word, and counts as
            // trading.
            case "INDEX":
                updateTime.setText(DateFormatter.format("MM-dd HH:mm:ss", stockInfo.getUpdate_time()));
                trading = true;
                break;
            default:
                updateTime.setText(getContext().getString(R.string.text_data_empty));
        }
        // All three headline values take one colour, chosen by comparing px_change with 0 rather
        // than last price with the previous close. It is reapplied on every call, after the texts
        // are set.
        int priceColor = NumberFormatter.getChangeColor(getContext(), stockInfo.getPx_change(), 0, positiveColor, negativeColor);
        lastPx.setTextColor(priceColor);
        pxChange.setTextColor(priceColor);
        pxChangeRate.setTextColor(priceColor);
    }
}
