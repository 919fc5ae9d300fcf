/*
 * Shows one market quote as a list row and sends clicks to analytics, navigation or a bus event.
 * bindQuote formats price, high and low with the quote's precision. It shows the change either as
 * a percent or as an absolute value, with a background chosen by NumberFormatter. onClick first
 * logs a list event chosen by the row's type string, then opens MarketDetailActivity for a row
 * click or posts a RangeClickEvent for the range cell.
 */
package com.fenlafen.news.ui.market.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.model.MarketQuote;
import com.fenlafen.news.event.RangeClickEvent;
import com.fenlafen.news.util.AnalyticsUtils;
import com.fenlafen.news.util.NumberFormatter;
import com.fenlafen.news.ui.base.itemview.BaseItemView;
import com.fenlafen.news.ui.market.detail.MarketDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class MarketItemView extends BaseItemView<MarketQuote> {

    /**
     * These are the values onClick compares type against, each mapped to one analytics event name.
     */
    public static final String TYPE_CUSTOM = "custom";
    public static final String TYPE_SHANGHAI_GOLD="commodity,SHGE";
    public static final String TYPE_TIANJIN_GOLD="commodity,tjme";
    public static final String TYPE_FOREX = "forex";
    public static final String TYPE_COMMODITY = "commodity";
    public static final String TYPE_INDICE = "indice";
    public static final String TYPE_BOND = "bond";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_range)
    TextView mTvRange;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_max)
    TextView mTvMax;
    @BindView(R.id.tv_min)
    TextView mTvMin;

    private MarketQuote quote;
    private String type;

    public MarketItemView(Context context) {
        super(context);
    }

    public MarketItemView(Context context, ViewGroup parent,String type) {
        // Delegating first registers the click listeners, then type is stored for onClick.
        this(context, parent);
        this.type=type;
    }

    public MarketItemView(Context context, ViewGroup parent) {
        super(context, parent);
        getItemView().setOnClickListener(this);
        mTvRange.setOnClickListener(this);
    }

    @Override
    public void bindData(MarketQuote data) {
        bindQuote(data, true);
    }

    /**
     * isPercent chooses the range text: true formats the change rate with a percent sign, false
     * formats the absolute change. bindData always passes true.
     */
    public void bindQuote(MarketQuote data, boolean isPercent) {
        quote = data;
        mTvTitle.setText(data.getTitle());
        mTvValue.setText(NumberFormatter.format(data.getPrice(), data.getPrecision()));
        mTvMax.setText(NumberFormatter.format(data.getHigh(), data.getPrecision()));
        mTvMin.setText(NumberFormatter.format(data.getLow(), data.getPrecision()));
        if (data.getChangeRate() != null) {
            // The background comes from the rate even when the absolute change is shown.
            mTvRange.setBackgroundResource(NumberFormatter.getRangeBackground(data.getChangeRate()));
            if (isPercent) {
                mTvRange.setText(NumberFormatter.format(Double.valueOf(data.getChangeRate()), data.getPrecision()) + "%");
            } else {
                mTvRange.setText(NumberFormatter.format(data.getChange(), data.getPrecision()));
            }
        } else {
            // With no change rate, the range shows dashes on the green background whatever
            // isPercent is.
            mTvRange.setText("---");
            mTvRange.setBackgroundResource(R.color.market_green);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_market;
    }

    @Override
    public void onClick(View v) {

        // A switch on a null String throws NullPointerException, so only rows built with the
        // three-argument constructor and a non-null type can handle clicks. A type matching no
        // case logs nothing.
        switch (type) {
            case TYPE_CUSTOM:
                AnalyticsUtils.onEvent(getContext(), "quotation_self_list_click");
                break;
            case TYPE_SHANGHAI_GOLD:
               AnalyticsUtils.onEvent(getContext(), "quotation_sh_exchange_list");
                break;
            case TYPE_TIANJIN_GOLD:
                AnalyticsUtils.onEvent(getContext(), "quotation_tj_exchange_list");
                break;
            case TYPE_FOREX:
                AnalyticsUtils.onEvent(getContext(), "quotation_forex_list");
                break;
            case TYPE_COMMODITY:
                AnalyticsUtils.onEvent(getContext(), "quotation_commodity_list");
                break;
            case TYPE_INDICE:
                AnalyticsUtils.onEvent(getContext(), "quotation_indice_list");
                break;
            case TYPE_BOND:
                AnalyticsUtils.onEvent(getContext(), "quotation_bond_list");
                break;
        }
        // The analytics event is sent before this id check, so it fires for every click this
        // handler receives.
        switch (v.getId()) {
            case R.id.rll_market_item:
                Intent intent = new Intent(getContext(), MarketDetailActivity.class);
                // quote is set by bindQuote, and the detail screen receives only its symbol.
                intent.putExtra("symbol", quote.getSymbol());
                getContext().startActivity(intent);
                break;
            case R.id.tv_range:
                RangeClickEvent rangeClickEvent = new RangeClickEvent();
                EventBus.getDefault().post(rangeClickEvent);
                break;
        }
    }

}
