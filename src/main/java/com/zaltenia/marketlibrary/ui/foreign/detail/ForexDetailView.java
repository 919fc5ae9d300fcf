/*
 * Combines a detail chart and a ForexDetailInfoView into one market view, fed by a
 * ForexDetailPresenter. loadData passes the symbol to the base class, then hands the inherited
 * data field to both the presenter and the chart. Each quote the presenter delivers arrives in
 * setForeInfoRealData, which updates the info panel and the chart's digit count and then notifies
 * an optional callback.
 */
package com.zaltenia.marketlibrary.ui.foreign.detail;

import android.content.Context;
import android.support.annotation.Keep;
import android.util.AttributeSet;

import com.zaltenia.marketlibrary.entity.forex.ForexInfoEntity;
import com.zaltenia.marketlibrary.ui.base.BaseMarketView;
import com.zaltenia.marketlibrary.ui.foreign.ForexChartView;
import com.zaltenia.marketlibrary.ui.foreign.ForexDetailPresenter;

/**
 * Description :外汇控件
 */
public class ForexDetailView extends BaseMarketView<ForexChartView, ForexDetailInfoView> implements ForexDetailPresenter.ForexDetailPresenterCallback {
    private ForexDetailPresenter presenter;
    private OnLoadCallback loadCallback;

    public ForexDetailView(Context context) {
        super(context);
    }

    public ForexDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForexDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews(AttributeSet attrs) {
        super.initViews(attrs);
        // The presenter is created here and must exist before loadData or onDetachedFromWindow use
        // it.
        presenter = new ForexDetailPresenter(this);

        chartView.setLandscape(true);
    }

    @Override
    protected ForexChartView getChartView() {
        return new ForexDetailChartView(getContext());
    }

    @Override
    protected ForexDetailInfoView getInfoView() {
        return new ForexDetailInfoView(getContext());
    }


    @Override
    public void loadData(String symbol) {
        super.loadData(symbol);
        // Passes the inherited data field rather than symbol, so it depends on super.loadData
        // having set that field.
        presenter.load(data);
        chartView.setSymbol(data);
    }

    @Keep
    public void loadData(String symbol, OnLoadCallback callback) {
        // The callback is stored before loading so it is already in place when a quote arrives; a
        // later call replaces it.
        this.loadCallback = callback;
        loadData(symbol);
    }


    @Override
    protected void onDetachedFromWindow() {
        // Releases the presenter when the view leaves the window, before the base class's own
        // detach work.
        presenter.release();
        super.onDetachedFromWindow();
    }

    @Override
    public void setForeInfoRealData(ForexInfoEntity data) {
        infoView.setStockInfo(data);
        // The chart gets the same digit count as the info panel's prices.
        chartView.setDigitNum(data.getPrice_precision());

        // The callback is optional and runs after both views have been updated, on every quote,
        // not only the first.
        if (loadCallback != null) {
            loadCallback.onSuccess(data);
        }
    }

    @Keep
    public interface OnLoadCallback {
        void onSuccess(ForexInfoEntity infoEntity);
    }
}
