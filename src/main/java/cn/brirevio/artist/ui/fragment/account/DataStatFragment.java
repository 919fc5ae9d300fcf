/*
 * Shows the account's trading statistics: summary figures, a win/loss bar chart, a profit trend
 * line with a cross-hair readout, and a per-symbol list. requestData asks the DataStatPresenter
 * for the overview and the symbols on first visibility, on every later visibility, and on
 * pull-to-refresh. The results come back through setTradeOverViewData, setTradeSymbols and
 * setTradeTrend. setTradeOverViewData, setTradeSymbols and handlerException always end the refresh
 * indicator, and setTradeTrend ends it only when it receives points. Touches on the trend line
 * report back through onCrossLineMove and onCrossLineHide, which fill in or hide the small time
 * and value box.
 */
package cn.brirevio.artist.ui.fragment.account;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.account.TradeSymbolAdapter;
import cn.brirevio.artist.model.account.TradeOverview;
import cn.brirevio.artist.model.account.TradeSymbols;
import cn.brirevio.artist.model.account.TradeTrend;
import cn.brirevio.artist.model.base.DataSource;
import cn.brirevio.artist.mvp.account.AccountContract;
import cn.brirevio.artist.tools.CalendarUtil;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.widget.MyListView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.chart.other.ProfitLossBarView;
import cn.ixrelor.quote.chart.other.ProfitTrendLine;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.entity.KLineObj;
import cn.ixrelor.quote.entity.LoopInfo;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 交易统计Fragment
 */
public class DataStatFragment extends BaseAppFragment<AccountContract.IDataStataFragView, AccountContract.DataStatPresenter>
        implements AccountContract.IDataStataFragView, OnKCrossLineMoveListener {
    @BindView(R.id.trade_overview)
    ProfitLossBarView tradeOverview;

    @BindView(R.id.profit_line)
    ProfitTrendLine trendLine;

    @BindView(R.id.cross_line)
    KCrossLineView crossline;
    @BindView(R.id.mCrossInfoView)
    LinearLayout mCrossInfoView;
    @BindView(R.id.tv_line_time)
    TextView tv_line_time;
    @BindView(R.id.tv_line_value)
    TextView tv_line_value;
    @BindView(R.id.tv_average_position_time)
    TextView tvAveragePosTime;
    @BindView(R.id.tv_month_average_trade_num)
    TextView tvMonthAverageTradeNum;
    @BindView(R.id.tv_month_return_rate)
    TextView tvMonthReturnRate;
    @BindView(R.id.tv_max_retracement)
    TextView tvMaxRetracement;
    @BindView(R.id.tv_yldd)
    TextView tv_yldd;
    @BindView(R.id.tv_ksdd)
    TextView tv_ksdd;
    @BindView(R.id.tv_spread)
    TextView tvSpread;
    @BindView(R.id.tv_total_yield)
    TextView tvTotalYield;
    @BindView(R.id.listview)
    MyListView listView;
    @BindView(R.id.ptrLayout)
    PullToRefreshAdapterView ptrLayout;

    /**
     * Created in setTradeSymbols the first time and then reused, so later refreshes only replace
     * its list.
     */
    TradeSymbolAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_stat;
    }

    @Override
    public void setListener() {
        super.setListener();
        // Pulling down runs both presenter requests again.
        ptrLayout.setRefreshListener(() -> requestData());
    }

    @Override
    public void doInitSubViews(View v) {
        super.doInitSubViews(v);
        //十字线移动监听
        trendLine.setOnKCrossLineMoveListener(this);
        //十字线
        trendLine.setCrossLineView(crossline);
        // If the parent is not a ViewGroup, the cast fails and the exception is swallowed, so
        // mParentView stays unchanged.
        try {
            trendLine.mParentView = (ViewGroup) trendLine.getParent();
        } catch (Exception e) {
        }
    }


    public void requestData() {
        mPresenter.reqTradeOverView();
        mPresenter.reqTradeSymbols();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        requestData();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads every time the page becomes visible again, not only the first time.
        requestData();
    }

    @Override
    public AccountContract.DataStatPresenter createPresenter() {
        return new AccountContract.DataStatPresenter();
    }


    @Override
    public void setTradeOverViewData(TradeOverview tradeOverviewInfo) {

        // A null overview resets every figure to "--", clears the bar chart and drops the
        // percentages from the order labels.
        if (tradeOverviewInfo == null) {
            tvAveragePosTime.setText("--");
            tvMonthAverageTradeNum.setText("--");
            tvMonthReturnRate.setText("--");
            tvMaxRetracement.setText("--");
            tvSpread.setText("--");
            tvTotalYield.setText("--");
            tradeOverview.setDatas(null);
            tv_yldd.setText("盈利订单");
            tv_ksdd.setText("亏损订单");

        } else {
            tvAveragePosTime.setText(tradeOverviewInfo.getAvgPositionTime());
            tvMonthAverageTradeNum.setText(tradeOverviewInfo.getAvgMonthlyTradeCount());
            // The rates show the raw value with a % suffix; the average time, trade count and max
            // profit are shown as given.
            tvMonthReturnRate.setText(tradeOverviewInfo.monthly_profit_rate + "%");
            tvMaxRetracement.setText(tradeOverviewInfo.max_retract + "%");
            tvSpread.setText(tradeOverviewInfo.max_profit);
            tvTotalYield.setText(tradeOverviewInfo.total_profit_rate + "%");
            //柱形图
            List<LoopInfo> list = new ArrayList<>();
            // Each share is that side's count divided by both counts: for example, 3 profitable
            // and 1 losing trade give 3/4 = 0.75 and 0.25, which are labelled 75% and 25% after
            // multiplying by 100.
            float winPersent = calcPercent(tradeOverviewInfo.profit_trade_count, tradeOverviewInfo.loss_trade_count);//盈利单占比
            float lossPercent = calcPercent(tradeOverviewInfo.loss_trade_count, tradeOverviewInfo.profit_trade_count);//亏损单占比

            // calcPercent returns 0 for both shares when both counts are 0, and in that case the
            // chart is cleared instead of drawn.
            if (winPersent == 0 && lossPercent == 0) {
                tradeOverview.setDatas(null);
                tv_yldd.setText("盈利订单");
                tv_ksdd.setText("亏损订单");
            } else {
                tv_yldd.setText("盈利订单" + KNumberUtil.beautifulDouble(winPersent * 100) + "%");//盈利订单
                tv_ksdd.setText("亏损订单" + KNumberUtil.beautifulDouble(lossPercent * 100) + "%");//亏损订单

                // Each bar carries its share, its raw count and a colour: the profit bar uses the
                // selected-nav colour and the loss bar uses the bar colour.
                list.add(new LoopInfo("盈利订单", winPersent, tradeOverviewInfo.profit_trade_count, getResources().getColor(R.color.nav_text_selected_color)));
                list.add(new LoopInfo("亏损订单", lossPercent, tradeOverviewInfo.loss_trade_count, getResources().getColor(R.color.bar_color)));

                tradeOverview.setDatas(list);
            }
        }
        // Reached on every path, including the null case, so the refresh indicator always stops
        // here.
        ptrLayout.onRefreshComplete();
    }

    /**
     * 计算百分比
     */
    public float calcPercent(int param1, int param2) {
        // Two zero counts return 0 instead of dividing by a zero total, which would give NaN.
        if (param1 == 0 && param2 == 0) {
            return 0;
        }
        float total = param1 * 1.0f + param2 * 1.0f;
        float persent = param1 * 1.0f / total;
        // The share is passed to KNumberUtil.floatDecimal with 2 before it is returned.
        return KNumberUtil.floatDecimal(persent, 2);
    }


    @Override
    public void setTradeTrend(List<TradeTrend> t) {
        // A null or empty trend leaves the current line as it is.
        if (t != null && !t.isEmpty()) {
            KLineObj<KCandleObj> lineObj = new KLineObj<KCandleObj>();
            lineObj.setLineColor(Color.parseColor("#e5be37"));
            lineObj.setDisplay(true);
            List<KCandleObj> list = new ArrayList<>();
            for (int i = 0; i < t.size(); i++) {
                // Each point keeps its value, and its time is formatted as MM/dd for the
                // cross-hair readout.
                list.add(new KCandleObj(t.get(i).v, CalendarUtil.getLong2tDateStr(t.get(i).t, "MM/dd")));
            }
            lineObj.setLineData(list);
            trendLine.setLine(lineObj);
            ptrLayout.onRefreshComplete();
        }
    }

    @Override
    public void handlerException(DataSource data) {
        super.handlerException(data);
        ptrLayout.onRefreshComplete();
    }

    @Override
    public void setTradeSymbols(List<TradeSymbols> list) {
        // The adapter is attached to the list only once; after that, setList swaps the data.
        if (mAdapter == null) {
            mAdapter = new TradeSymbolAdapter(mActivity);
            listView.setAdapter(mAdapter);
        }
        mAdapter.setList(list);
        ptrLayout.onRefreshComplete();
    }


    @Override
    public void onCrossLineMove(KCandleObj klineObject) {
        try {
            // The readout is skipped while the info view is unbound or no point is given.
            if (mCrossInfoView != null && klineObject != null) {
                tv_line_time.setText(klineObject.getSimpleTime());
                tv_line_value.setText(KNumberUtil.beautifulDouble(klineObject.getNormValue(), 2) + "%");
                // The info box is placed on the side opposite the touched half of the chart.
                if (!trendLine.isToucInLeftChart()) {
                    mCrossInfoView.setGravity(Gravity.LEFT);
                } else {
                    mCrossInfoView.setGravity(Gravity.RIGHT);
                }
                if (mCrossInfoView.getVisibility() != View.VISIBLE) {
                    mCrossInfoView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCrossLineHide() {
        if (mCrossInfoView != null) {
            // INVISIBLE keeps the box's layout space, so the chart does not shift when the box
            // comes back.
            mCrossInfoView.setVisibility(View.INVISIBLE);
        }
    }
}
