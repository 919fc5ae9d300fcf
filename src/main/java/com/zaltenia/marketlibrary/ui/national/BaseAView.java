/*
 * Market view for one security that wires AViewHelper loading to the chart and info views.
 * loadData starts the stock request and sets the chart symbol. When the helper delivers the stock
 * through setInfo, an INDEX security triggers a further loadIndexStocks request, whose result
 * arrives in setIndexStockZhangDieInfo. The info view, the chart's type and the order panel are
 * then updated. The helper is attached and detached along with the window.
 */
package com.zaltenia.marketlibrary.ui.national;

import android.content.Context;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.zaltenia.marketlibrary.data.model.HSIndexStockEntity;
import com.zaltenia.marketlibrary.data.model.HSStockEntity;
import wangyuwei.me.marketlibrary.ui.base.BaseInfoView;
import com.zaltenia.marketlibrary.ui.base.BaseMarketView;

public abstract class BaseAView<T extends AChartView, E extends BaseInfoView> extends BaseMarketView<T, E> implements AViewHelper.AViewHelperListener {

    public BaseAView(Context context) {
        super(context);
    }

    public BaseAView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected AViewHelper loader;

    @Override
    protected void initViews(AttributeSet attrs) {
        super.initViews(attrs);
        loader = new AViewHelper(this);
    }

    @Keep
    @Override
    public void loadData(String hsCode) {
        super.loadData(hsCode);
        loader.loadStock(data);
        chartView.setSymbol(data);
    }

    @Override
    public void setInfo(HSStockEntity hsStockEntity) {
        // Only INDEX triggers the extra request; every other type goes straight to the view
        // updates.
        switch (hsStockEntity.getSecurities_type()) {
            case INDEX:
                loader.loadIndexStocks(data);
                break;
            default:
                break;
        }
        infoView.setStockInfo(hsStockEntity);
        chartView.setType(hsStockEntity.getSecurities_type());
        chartView.setFiveGrpData(hsStockEntity);
    }

    @Override
    public void setIndexStockZhangDieInfo(HSIndexStockEntity hsIndexStockEntity) {
        infoView.setIndexStockInfo(hsIndexStockEntity);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // loader is null until initViews runs, hence the checks here and in onAttachedToWindow.
        if (null != loader) {
            loader.detachView();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (null != loader) {
            loader.attachView(this);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Logger.d("@->visibility   " + visibility);
    }
}
