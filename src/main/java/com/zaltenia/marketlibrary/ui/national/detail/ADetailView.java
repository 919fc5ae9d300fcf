/*
 * Detail-page quote view that plugs ADetailChartView and ADetailInfoView into BaseAView as its two
 * type arguments. Both factory methods build a fresh child from this view's context.
 */
package com.zaltenia.marketlibrary.ui.national.detail;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltenia.marketlibrary.ui.national.BaseAView;

/**
 * 详情页: 报价视图
 */

public class ADetailView extends BaseAView<ADetailChartView, ADetailInfoView> {

    public ADetailView(Context context) {
        super(context);
    }

    public ADetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Nothing is cached here, so each call creates a separate instance.
     */
    @Override
    protected ADetailChartView getChartView() {
        return new ADetailChartView(getContext());
    }

    @Override
    protected ADetailInfoView getInfoView() {
        return new ADetailInfoView(getContext());
    }
}
