/*
 * A full-screen forex screen that pairs a ForexFullChartView with a ForexFullInfoView, both
 * supplied to the base class through getChartView and getInfoView. loadData passes the symbol to a
 * ForexDetailPresenter and to the chart. The presenter answers through setForeInfoRealData, which
 * fills the info panel and gives the chart its price precision. The info panel's refresh button
 * reloads the current symbol, and its close button finishes the hosting Activity.
 */
package wangyuwei.me.marketlibrary.ui.foreign.full;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.zaltenia.marketlibrary.entity.forex.ForexInfoEntity;
import com.zaltenia.marketlibrary.ui.foreign.ForexChartView;
import com.zaltenia.marketlibrary.ui.foreign.ForexDetailPresenter;
import com.zaltenia.marketlibrary.ui.foreign.full.ForexFullChartView;
import com.zaltenia.marketlibrary.ui.foreign.full.ForexFullInfoView;
import wangyuwei.me.marketlibrary.ui.base.BaseInfoView;
import wangyuwei.me.marketlibrary.ui.base.BaseMarketView;

public class ForexFullView extends BaseMarketView<ForexChartView,ForexFullInfoView> implements ForexDetailPresenter.ForexDetailPresenterCallback {

    /**
     * Created in initViews, so loadData must not run before initViews has run.
     */
    private ForexDetailPresenter presenter;

    public ForexFullView(Context context) {
        super(context);
    }

    public ForexFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForexFullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews(AttributeSet attrs) {
        super.initViews(attrs);
        // The full-screen forex chart is drawn without its volume section.
        chartView.setVolumeEnabled(false);
        presenter = new ForexDetailPresenter(this);
        infoView.setOnFullInfoCallback(new BaseInfoView.FullInfoCallback() {
            @Override
            public void onRefresh() {
                loadData(stockCode);
            }

            @Override
            public void onClose() {
                ((Activity) getContext()).finish();
            }
        });
    }

    @Override
    protected ForexChartView getChartView() {
        return new ForexFullChartView(getContext());
    }

    @Override
    protected ForexFullInfoView getInfoView() {
        return new ForexFullInfoView(getContext());
    }

    @Override
    public void loadData(String stockCode) {
        super.loadData(stockCode);
        // Reads the stockCode field rather than the parameter, so it uses whatever value the field
        // holds after the superclass call.
        presenter.load(this.stockCode);
        chartView.setSymbol(this.stockCode);
    }

    @Override
    public void setForeInfoRealData(ForexInfoEntity entity) {
        infoView.setStockInfo(entity);
        // The chart formats prices with the precision that the latest info entity reports.
        chartView.setDigitNum(entity.getPrice_precision());
    }
}
