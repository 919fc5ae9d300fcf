/*
 * Base for screens that pair an AChartView with an info view and use a ChartLifecycleHelper,
 * created in initViews with this view as its callback, to load a stock code and follow window
 * attach and detach. loadData passes the code to both the helper and the chart; setInfo passes the
 * entity to both views.
 */
package wangyuwei.me.marketlibrary.ui.national;

import android.content.Context;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.View;

import com.orhanobut.logger.Logger;

import wangyuwei.me.marketlibrary.data.model.HSStockEntity;
import wangyuwei.me.marketlibrary.ui.base.BaseInfoView;
import wangyuwei.me.marketlibrary.ui.base.BaseMarketView;

public abstract class BaseAView<T extends AChartView, E extends BaseInfoView> extends BaseMarketView<T, E> implements ChartLifecycleHelper.LifecycleCallback {
    protected ChartLifecycleHelper chartHelper;


    public BaseAView(Context context) {
        super(context);
    }

    public BaseAView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews(AttributeSet attrs) {
        super.initViews(attrs);
        // Created only here, which is why the attach and detach handlers check for null.
        chartHelper = new ChartLifecycleHelper(this);
    }

    @Override
    @Keep
    public void loadData(String stockCode) {
        super.loadData(stockCode);
        // Reads this.stockCode after super.loadData, so the value used is whatever the superclass
        // stored.
        chartHelper.load(this.stockCode);
        chartView.setSymbol(this.stockCode);
    }

    @Override
    public void setInfo(HSStockEntity data) {
        infoView.setStockInfo(data);
        // The chart view gets the securities type before the five-group data.
        chartView.setType(data.getSecurities_type());
        chartView.setFiveGrpData(data);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != chartHelper) {
            chartHelper.detach();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (null != chartHelper) {
            // Passes this view back to the helper on each attach, after it was detached.
            chartHelper.attach(this);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only logs the new visibility; no chart work is done here.
        Logger.d((Object) ("@->visibility   " + visibility));

    }
}
