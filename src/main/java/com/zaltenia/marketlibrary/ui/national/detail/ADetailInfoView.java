/*
 * Renders a quote panel from an HSStockEntity. initView inflates the layout, binds every label and
 * value view, and groups them into arrays that onViewReady tints with the theme colors.
 * setStockInfo fills prices, volume and trade status. It also stores the entity so that a later
 * setIndexStockInfo can relabel the lower grid for an index and fill the advance, decline and
 * unchanged counts. A TextWatcher on the last price briefly tints its background when the number
 * rises or falls. Views are only assigned in initView, so both setters need it to have run first.
 */
package com.zaltenia.marketlibrary.ui.national.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.util.NumberFormatter;
import com.zaltenia.marketlibrary.util.TimeFormatter;
import com.zaltenia.marketlibrary.data.common.SecuritiesType;
import com.zaltenia.marketlibrary.data.model.HSIndexStockEntity;
import com.zaltenia.marketlibrary.data.model.HSStockEntity;
import wangyuwei.me.marketlibrary.ui.base.BaseInfoView;

import me.grantland.widget.AutofitTextView;

/**
 * 详情信息视图
 */

public class ADetailInfoView extends BaseInfoView<HSStockEntity> {
    /**
     * Static, so one value is shared by every instance. setStockInfo sets it true for the TRADE
     * and INDEX statuses and false for HALT, BREAK and OCALL, and leaves it untouched for any
     * other status.
     */
    public static boolean isTrading = false;
    private TextView lastPxView;
    private TextView pxChangeView;
    private TextView pxChangeRateView;
    private TextView updateTimeView;

    private View topDivider;
    private View bottomDivider;

    private AutofitTextView openPxView;
    private AutofitTextView businessAmountView;
    private AutofitTextView precloseView;
    private AutofitTextView turnoverRatioView;
    private AutofitTextView highPxView;
    private AutofitTextView lowPxView;
    private AutofitTextView businessAmountInView;
    private AutofitTextView businessAmountOutView;
    private AutofitTextView peRateView;
    private AutofitTextView amplitudeView;
    private AutofitTextView marketValueView;
    private AutofitTextView circulationValueView;
    private TextView openPxLabel;
    private TextView businessAmountLabel;
    private TextView precloseLabel;
    private TextView  turnoverRatioLabel;
    private TextView highPxLabel;
    private TextView lowPxLabel;
    private TextView businessAmountInLabel;
    private TextView businessAmountOutLabel;
    private TextView peRateLabel;
    private TextView amplitudeLabel;
    private TextView marketValueLabel;
    private TextView circulationValueLabel;
    private LinearLayout circulationLayout;

    /**
     * Grouped only for the coloring loops in onViewReady, and entries are not paired by index
     * across arrays. labelViews also holds updateTimeView, so the timestamp gets the secondary
     * text color.
     */
    private TextView[] labelViews;
    private TextView[] valueViews;
    private View[] dividerViews;

    /**
     * Last entity passed to setStockInfo. setIndexStockInfo reads amplitude, business balance and
     * precision from it, and does nothing beyond the base call while it is null.
     */
    private HSStockEntity stockEntity;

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
    public void setStockInfo(HSStockEntity stockEntity) {
        this.stockEntity = stockEntity;

        int color;
        precloseView.setText(NumberFormatter.format(stockEntity.getPreclose_px(), stockEntity.getPrice_precision()));
        // Volume is divided by 100 and suffixed with 手, so a business_amount of 250000 is
        // formatted as 2500 with its unit before the suffix is appended.
        businessAmountView.setText(NumberFormatter.formatWithUnit(stockEntity.getBusiness_amount() / 100d, true) + "手");
        // With no securities type, none of the type-specific values or labels change, so whatever
        // a previous call wrote stays on screen.
        if (stockEntity.getSecurities_type() != null ){
            switch (stockEntity.getSecurities_type()) {
                // For an index the in and out slots are reused: their placeholder text is
                // overwritten by amplitude and business balance, matching the labels swapped
                // below. The pe, amplitude and market value slots are left for setIndexStockInfo.
                case INDEX:
                    turnoverRatioView.setText(getContext().getString(R.string.text_data_empty));
                    businessAmountInView.setText(getContext().getString(R.string.text_data_empty));
                    businessAmountOutView.setText(getContext().getString(R.string.text_data_empty));
                    circulationValueView.setText(getContext().getString(R.string.text_data_empty));
                    businessAmountInView.setText(NumberFormatter.format(stockEntity.getAmplitude(), stockEntity.getPrice_precision()) + "%");
                    businessAmountOutView.setText(NumberFormatter.formatWithUnit(stockEntity.getBusiness_balance(), true));
                    break;
                // In and out volumes get the same divide-by-100 as total volume, but no 手 suffix.
                case STOCK:
                    businessAmountInView.setText(NumberFormatter.formatWithUnit(stockEntity.getBusiness_amount_in() / 100d, true));
                    businessAmountOutView.setText(NumberFormatter.formatWithUnit(stockEntity.getBusiness_amount_out() / 100d, true));
                    turnoverRatioView.setText(NumberFormatter.format(stockEntity.getTurnover_ratio(), stockEntity.getPrice_precision()) + "%");
                    peRateView.setText(NumberFormatter.format(stockEntity.getPe_rate(), stockEntity.getPrice_precision()));
                    marketValueView.setText(NumberFormatter.formatWithUnit(stockEntity.getMarket_value(), true));
                    circulationValueView.setText(NumberFormatter.formatWithUnit(stockEntity.getCirculation_value(), true));
                    break;
            }
            // Labels are chosen apart from the switch: any type other than INDEX gets the stock
            // labels and a visible circulation row, even if the switch wrote no values for it.
            if(stockEntity.getSecurities_type().equals(SecuritiesType.INDEX)){
                // INVISIBLE rather than GONE keeps the row's space, so the grid does not shift
                // between index and stock.
                circulationLayout.setVisibility(View.INVISIBLE);
                businessAmountInLabel.setText("振幅");
                businessAmountOutLabel.setText("成交额");
                peRateLabel.setText("涨家数");
                amplitudeLabel.setText("跌家数");
                marketValueLabel.setText("平家数");
            }else{
                circulationLayout.setVisibility(View.VISIBLE);
                businessAmountInLabel.setText("内盘");
                businessAmountOutLabel.setText("外盘");
                peRateLabel.setText("市盈率TTM");
                amplitudeLabel.setText("振幅");
                marketValueLabel.setText("总市值");
                // Amplitude is written only here for stocks. For an index the same view shows the
                // decline count from setIndexStockInfo.
                amplitudeView.setText(NumberFormatter.format(stockEntity.getAmplitude(), stockEntity.getPrice_precision()) + "%");
            }
        }
        // A last price of exactly 0 is shown as the previous close instead, e.g. last_px 0 with
        // preclose_px 12.3 displays the 12.3 value. This setText also fires the flash watcher
        // installed in initView.
        lastPxView.setText(NumberFormatter.format(stockEntity.getLast_px()==0?stockEntity.getPreclose_px(): stockEntity.getLast_px(), stockEntity.getPrice_precision()));
        pxChangeView.setText(NumberFormatter.formatSigned(stockEntity.getPx_change(), stockEntity.getPrice_precision(),true));
        pxChangeRateView.setText(NumberFormatter.formatSigned(stockEntity.getPx_change_rate(), stockEntity.getPrice_precision(),true)+"%");
        openPxView.setText(NumberFormatter.format(stockEntity.getOpen_px(), stockEntity.getPrice_precision()));
        highPxView.setText(NumberFormatter.format(stockEntity.getHigh_px(), stockEntity.getPrice_precision()));
        lowPxView.setText(NumberFormatter.format(stockEntity.getLow_px(), stockEntity.getPrice_precision()));
        // A null trade status is switched on as an empty string, so it reaches the default branch.
        switch (stockEntity.getTrade_status() == null ? "" : stockEntity.getTrade_status()) {
            // Every recognized status formats update_time with the same MM-dd HH:mm:ss pattern;
            // only the prefix and the isTrading value differ.
            case "HALT":
                updateTimeView.setText("停牌 "+TimeFormatter.format("MM-dd HH:mm:ss",stockEntity.getUpdate_time()));
                isTrading = false;
                break;
            case "BREAK":
                updateTimeView.setText("已收盘 "+TimeFormatter.format("MM-dd HH:mm:ss",stockEntity.getUpdate_time()));
                isTrading = false;
                break;
            case "TRADE":
                updateTimeView.setText("交易中 "+TimeFormatter.format("MM-dd HH:mm:ss",stockEntity.getUpdate_time()));
                isTrading = true;
                break;
            case "OCALL":
                updateTimeView.setText("集合竞价 "+TimeFormatter.format("MM-dd HH:mm:ss",stockEntity.getUpdate_time()));
                isTrading = false;
                break;
            case "INDEX":
                updateTimeView.setText(TimeFormatter.format("MM-dd HH:mm:ss",stockEntity.getUpdate_time()));
                isTrading = true;
                break;
            // Reached by a null or any unlisted status. isTrading keeps whatever the last
            // recognized status set, on this or any other instance.
            default:
                updateTimeView.setText(getContext().getString(R.string.text_data_empty));
                break;
        }

        // getPriceColor compares px_change with 0.0 and picks one of positiveColor, negativeColor
        // and primaryTextColor. That one color is shared by the price and both change fields, so
        // they always match.
        color = NumberFormatter.getPriceColor(getContext(), stockEntity.getPx_change(), 0.0, positiveColor, negativeColor, primaryTextColor);
        lastPxView.setTextColor(color);
        pxChangeView.setTextColor(color);
        pxChangeRateView.setTextColor(color);
    }



    @Override
    public void setIndexStockInfo(HSIndexStockEntity indexStockInfo) {
        super.setIndexStockInfo(indexStockInfo);
        // Without a prior setStockInfo nothing is relabeled or filled, so the stock entity must be
        // supplied before the index counts. The labels repeat the INDEX branch of setStockInfo, so
        // this works even when the entity's type was null.
        if(stockEntity != null) {
            businessAmountInLabel.setText("振幅");
            businessAmountOutLabel.setText("成交额");
            peRateLabel.setText("涨家数");
            amplitudeLabel.setText("跌家数");
            marketValueLabel.setText("平家数");
            businessAmountInView.setText(NumberFormatter.format(stockEntity.getAmplitude(), stockEntity.getPrice_precision()) + "%");
            businessAmountOutView.setText(NumberFormatter.formatWithUnit(stockEntity.getBusiness_balance(), true));
            // Counts come from the index entity, while amplitude and balance still come from the
            // stored stock entity. indexStockInfo must be non-null here, since its getters are
            // called directly.
            peRateView.setText(String.valueOf(indexStockInfo.getIncrease_count()));
            amplitudeView.setText(String.valueOf(indexStockInfo.getDecrease_count()));
            marketValueView.setText(String.valueOf(indexStockInfo.getEqual_count()));
        }
    }

    @Override
    protected void initView() {
        // Inflates into this view itself, so every findViewById below searches the inflated
        // layout; an id absent from it leaves that field null.
        LayoutInflater.from(getContext()).inflate(R.layout.view_a_detail_info, this);

        lastPxView = (TextView) findViewById(R.id.tv_last_px);
        pxChangeView = (TextView) findViewById(R.id.tv_px_change);
        pxChangeRateView = (TextView) findViewById(R.id.tv_px_change_rate);
        updateTimeView = (TextView) findViewById(R.id.tv_update_time);
        topDivider = (View) this.findViewById(R.id.line0);
        bottomDivider = (View) this.findViewById(R.id.line1);
        openPxView = (AutofitTextView) findViewById(R.id.tv_open_px);
        businessAmountView = (AutofitTextView) findViewById(R.id.tv_business_amount);
        precloseView = (AutofitTextView) findViewById(R.id.tv_preclose_px);
        turnoverRatioView = (AutofitTextView) findViewById(R.id.tv_turnover_ratio);
        highPxView = (AutofitTextView) findViewById(R.id.tv_high_px);
        lowPxView = (AutofitTextView) findViewById(R.id.tv_low_px);
        businessAmountInView = (AutofitTextView) findViewById(R.id.tv_business_amount_in);
        businessAmountOutView = (AutofitTextView) findViewById(R.id.tv_business_amount_out);
        peRateView = (AutofitTextView) findViewById(R.id.tv_pe_rate);
        amplitudeView = (AutofitTextView) findViewById(R.id.tv_amplitude);
        marketValueView = (AutofitTextView) findViewById(R.id.tv_market_value);
        circulationValueView = (AutofitTextView) findViewById(R.id.tv_circulation_value);
        openPxLabel = (TextView) findViewById(R.id.tv_open_px_text);
        businessAmountLabel = (TextView) findViewById(R.id.tv_business_amount_text);
        precloseLabel = (TextView) findViewById(R.id.tv_preclose_px_text);
        turnoverRatioLabel =  (TextView) findViewById(R.id.tv_turnover_ratio_text);
        highPxLabel = (TextView) findViewById(R.id.tv_high_px_text);
        lowPxLabel = (TextView) findViewById(R.id.tv_low_px_text);
        businessAmountInLabel = (TextView) findViewById(R.id.tv_business_amount_in_text);
        businessAmountOutLabel = (TextView) findViewById(R.id.tv_business_amount_out_text);
        peRateLabel = (TextView) findViewById(R.id.tv_pe_rate_text);
        amplitudeLabel = (TextView) findViewById(R.id.tv_amplitude_text);
        marketValueLabel = (TextView) findViewById(R.id.tv_market_value_text);
        circulationValueLabel = (TextView) findViewById(R.id.tv_circulation_value_text);
        circulationLayout = (LinearLayout) findViewById(R.id.LiuTongShiZhi);

        labelViews = new TextView[]{openPxLabel, businessAmountLabel, precloseLabel,
                turnoverRatioLabel, highPxLabel, lowPxLabel, businessAmountInLabel,
                businessAmountOutLabel, peRateLabel, amplitudeLabel, marketValueLabel,
                circulationValueLabel,updateTimeView};
        valueViews = new TextView[]{openPxView, businessAmountView, precloseView,
                turnoverRatioView, highPxView, lowPxView, businessAmountInView,
                businessAmountOutView, peRateView, amplitudeView, marketValueView,
                circulationValueView};
        dividerViews = new View[]{topDivider, bottomDivider};

        // 最新价变动时按涨跌短暂闪烁背景色
        lastPxView.addTextChangedListener(new TextWatcher() {
            // -1 marks that no earlier number has been read. While the old text is empty,
            // lastValue stays -1 and no flash happens, and a real price of -1 would look the same.
            float lastValue=-1;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                try {
                    // The empty check skips blank old text. A non-numeric old text throws, the
                    // exception is printed, and lastValue keeps the number from the previous
                    // change.
                    if(!s.toString().isEmpty()) {
                        lastValue = Float.valueOf(s.toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Parsing runs before the sentinel check, so non-numeric new text is caught
                    // and printed with no tint set and no reset queued. E.g. 10.50 to 10.52 takes
                    // the positiveColor branch, and 10.52 to 10.48 takes the negativeColor branch.
                    float current = Float.valueOf(s.toString());
                    if (lastValue==-1) return;
                    if (current > lastValue) {
                        // Alpha 150 of 255 keeps only the RGB of the theme color and makes the
                        // tint partly transparent.
                        lastPxView.setBackgroundColor(Color.argb(150,Color.red(positiveColor),Color.green(positiveColor),Color.blue(positiveColor)));
                    } else if (current < lastValue) {
                        lastPxView.setBackgroundColor(Color.argb(150,Color.red(negativeColor) ,Color.green(negativeColor),Color.blue(negativeColor)));
                    } else {
                        lastPxView.setBackgroundColor(Color.TRANSPARENT);
                    }
                    // Queued after every successful comparison, including the equal case where the
                    // background is already transparent.
                    clearHighlight();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts a reset 500 ms later on the view's queue. Each call queues its own Runnable, so with
     * updates under 500 ms apart an earlier reset clears a newer tint before its full half second.
     */
    private void clearHighlight(){
        lastPxView.postDelayed(new Runnable() {
            @Override
            public void run() {
                lastPxView.setBackgroundColor(Color.TRANSPARENT);
            }
        },500);

    }



    @Override
    protected void onViewReady() {
        int i;
        // Uses the colors the base class supplies. The arrays must already be filled by initView,
        // or these loops throw on a null array.
        for (i = 0; i < labelViews.length; i++) {
            labelViews[i].setTextColor(secondaryTextColor);
        }
        for (i = 0; i < valueViews.length; i++) {
            valueViews[i].setTextColor(primaryTextColor);
        }
        for (i = 0; i < dividerViews.length; i++) {
            dividerViews[i].setBackgroundColor(lineColor);
        }
    }
}
