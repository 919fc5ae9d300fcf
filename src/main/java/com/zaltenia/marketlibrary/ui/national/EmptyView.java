/*
 * Tappable view that AChartView shows through setEmptyViewVisibility. A tap on it goes to its
 * chart click listener, which is the view itself by default. Its onChartClick then passes the
 * symbol from setSymbol to the market click listener.
 */
package com.zaltenia.marketlibrary.ui.national;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.chart.listener.ChartClickListener;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;

public class EmptyView extends BaseChartView implements ChartClickListener {

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.view_a_empty_view, this);

        // Because the view registers itself, a later setOnChartClickListener replaces this
        // default, and taps then stop reaching onMarketClickListener through onChartClick.
        setOnChartClickListener(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != getOnChartClickListener()) {
                    getOnChartClickListener().onChartClick();
                }
            }
        });
    }

    @Override
    public void onChartClick() {
        if (null != onMarketClickListener) {
            onMarketClickListener.onClick(symbol);
        }
    }
    private String symbol = "";

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    private ChartClickListener clickListener;

    public void setOnChartClickListener(ChartClickListener l) {
        clickListener = l;
    }


    public ChartClickListener getOnChartClickListener() {
        return clickListener;
    }
}
