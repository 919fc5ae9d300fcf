/*
 * Shows a candlestick chart for one symbol and period, with a switchable overlay and sub-chart,
 * and keeps it current. Arguments from newInstance are read in doInitSubViews, which also sets up
 * the chart view and sizes its panes by orientation. While the fragment is visible, a Handler loop
 * keeps asking the presenter for history, and candles come back through setKlineDatas, which
 * merges them into the shared list and recomputes the active indicators from it. Live quotes go
 * through updateLast, which edits the last candle in place. Touch callbacks drive the crosshair
 * readout, the overlay toggle and the orientation switch.
 */
package cn.brirevio.artist.ui.fragment.hq;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.event.hq.RefreshSpTpEvent;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.optional.KChartDetailActivity;
import cn.ixrelor.quote.chart.candle.KLineView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.listener.LoadMoreListener;
import cn.ixrelor.quote.listener.OnKChartClickListener;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;
import cn.ixrelor.quote.listener.OnKLineTouchDisableListener;
import cn.ixrelor.quote.listener.OnNormClickListener;
import cn.ixrelor.quote.util.KDateUtil;
import cn.ixrelor.quote.util.KNumberUtil;
import cn.ixrelor.quote.util.KParamConfig;
import cn.ixrelor.quote.util.KParseUtils;

import com.qualeno.baseui.manager.DayNightModeManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself with the chart view in doInitSubViews as its load-more, crosshair, click and
 * indicator-switch listener, so most of the methods below are called back by that view.
 */
public class FragStickChat extends BaseAppFragment<HQContract.StickChatView, HQContract.StickChatPresenter> implements HQContract.StickChatView, LoadMoreListener, OnKChartClickListener, OnKCrossLineMoveListener, OnKLineTouchDisableListener, OnNormClickListener {
    private String TAG = FragStickChat.class.getSimpleName();
    @BindView(R.id.stick_chat)
    KLineView kLineView;
    @BindView(R.id.cross_line)
    KCrossLineView crossLineView;
    /**
     * Share of chart height given to the main and sub panes in portrait; the pair sums to 1, and
     * the landscape pair below does the same.
     */
    float mainF = 0.8f;
    float subF = 0.2f;
    float lanMainF = 0.75f;
    float lanSubF = 0.25f;
    private List<KCandleObj> list = new ArrayList<>();
    private String symbol;//商品
    private String type;//周期
    private String cycle;//k线周期
    private int tradeAction;
    private float openPrice;
    private float slPrice;
    private float tpPrice;
    /**
     * Refresh interval in ms. doInitSubViews replaces it with the period in minutes times 60000,
     * so type "15" gives 900000.
     */
    private int typeCycle = 20 * 1000;

    int numberScal = 2;//保留小数位
    /**
     * Cleared by stopRefresh, so a message already being handled does not schedule another one.
     */
    private boolean refreshing = true;//刷新时的状态，防止发多条消息
    /**
     * Each refresh message requests data and, while refreshing holds, schedules itself again after
     * typeCycle, but never sooner than 20000 ms. Type "1" gives 60000 and waits 60000; type "0"
     * gives 0 and waits 20000.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x0a://单个刷新
                    requestData(true);//刷新数据
                    if (refreshing) { // 刷新状态无终止情况下继续延迟消息
                        if (typeCycle < 20000) {
                            sendEmptyMessageDelayed(0x0a, 20000);
                        } else {
                            sendEmptyMessageDelayed(0x0a, typeCycle);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Only symbol, period and cycle are passed, so doInitSubViews falls back to tradeAction -1 and
     * zero prices, and the view's open price is left unset.
     */
    public static FragStickChat newInstance(String symbol, String type, String cycle) {
        FragStickChat fragment = new FragStickChat();
        Bundle bundle = new Bundle();
        bundle.putString(SYMBOL, symbol);
        bundle.putString(TYPE, type);
        bundle.putString(CYCLE, cycle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the trade's direction and its stop-loss, take-profit and open prices, which
     * doInitSubViews copies onto the chart view.
     */
    public static FragStickChat newInstance(String symbol, String type, String cycle, int tradeAction, float slPrice, float tpPrice, float openPrice) {
        FragStickChat fragment = new FragStickChat();
        Bundle bundle = new Bundle();
        bundle.putString(SYMBOL, symbol);
        bundle.putString(TYPE, type);
        bundle.putString(CYCLE, cycle);
        bundle.putInt(TRADEACTION, tradeAction);
        bundle.putFloat(SLPRICE, slPrice);
        bundle.putFloat(TPPRICE, tpPrice);
        bundle.putFloat(OPENPRICE, openPrice);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Bundle keys shared by both newInstance overloads and doInitSubViews; the two sides must use
     * the same keys or the lookups find nothing.
     */
    private final static String SYMBOL = "symbol";
    private final static String TRADEACTION = "tradeaction";
    private final static String SLPRICE = "sl";
    private final static String TPPRICE = "tp";
    private final static String OPENPRICE = "openprice";
    private final static String TYPE = "type";
    private final static String CYCLE = "cycle";

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public HQContract.StickChatPresenter createPresenter() {
        return new HQContract.StickChatPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_ws_finances_stick_chat_new;
    }

    /**
     * Stops the refresh loop so no delayed message calls requestData after the fragment is
     * destroyed; any exception from it is ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            stopRefresh();
        } catch (Exception e) {

        }

    }


    /**
     * Runs on the main thread because updateKlineSlTp writes chart fields and redraws the view;
     * null events are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshSpTpEvent event) {
        if (event != null) {
            updateKlineSlTp(event.getSp(), event.getTp(), event.getTradeAction());
        }

    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // Arguments must have been set through newInstance; if getArguments() returns null, this
        // line throws.
        symbol = getArguments().getString(SYMBOL);
        type = getArguments().getString(TYPE);
        cycle = getArguments().getString(CYCLE);
        tradeAction = getArguments().getInt(TRADEACTION, -1);
        openPrice = getArguments().getFloat(OPENPRICE, 0);
        slPrice = getArguments().getFloat(SLPRICE, 0);
        tpPrice = getArguments().getFloat(TPPRICE, 0);
        // type must hold a whole number of minutes; a non-numeric value throws
        // NumberFormatException here and stops setup.
        typeCycle = Integer.parseInt(type) * 60 * 1000;
        // If the root view cannot be found, the exception is swallowed and mParentView stays
        // unset.
        try {
            kLineView.mParentView = getActivity().findViewById(R.id.rl_root)
                    .getParent();
        } catch (Exception e) {
        }
        kLineView.setCycle(cycle);
        // Only a positive open price is copied, so the zero default leaves the view's value
        // unchanged.
        updateKlineOpenPrice(openPrice);
        kLineView.tpPrice = tpPrice;
        kLineView.slPrice = slPrice;
        kLineView.tradeAction = tradeAction;

        boolean isNightMode = DayNightModeManager.isNightMode();
        if (isNightMode) {
            initBlckStyleLine();
        }
        crossLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        kLineView.setCrossLineView(crossLineView);
        kLineView.setShowSubChart(true);
        kLineView.setAxisYtopHeight(0);
        kLineView.setAxisTitlein(false);
        kLineView.isPriceOnLeft = false;
        kLineView.setTouchEnable(true);
        kLineView.setShowTips(true);
        kLineView.setLoadMoreListener(this);
        kLineView.setOnKCrossLineMoveListener(this);
        kLineView.setOnKChartClickListener(this);
        kLineView.setOnNormClickListener(this);
        // Pane ratios follow the current orientation; onConfigurationChanged makes the same choice
        // again when the orientation changes.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            kLineView.setMainF(lanMainF);
            kLineView.setSubF(lanSubF);
        } else {
            kLineView.setMainF(mainF);
            kLineView.setSubF(subF);
        }
    }

    @Override
    public void doInitData() {
        super.doInitData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.v(TAG, "onConfigurationChanged");
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            kLineView.setMainF(lanMainF);
            kLineView.setSubF(lanSubF);
        } else {
            kLineView.setMainF(mainF);
            kLineView.setSubF(subF);
        }

    }

    /**
     * macd副图切换
     */
    @Override
    public void event4MACD() {
        // MACD needs both its line data and its bar series, each recomputed from the full list
        // with the user's configured parameters. Code 102 is what setKlineDatas checks later to
        // reapply MACD.
        kLineView.setSubLineData(KParseUtils.getMacdData(list, KParamConfig.getMacdTParam1(mActivity), KParamConfig.getMacdTParam2(mActivity), KParamConfig.getMacdKParam(mActivity)));
        kLineView.setSubList(KParseUtils.getMacdStickDatas(list, KParamConfig.getMacdTParam1(mActivity), KParamConfig.getMacdTParam2(mActivity), KParamConfig.getMacdKParam(mActivity)));
        kLineView.setSubNormal(102);
    }

    /**
     * KDJ副图切换
     */
    @Override
    public void event4KDJ() {
        // KDJ sets only line data, with code 101.
        kLineView.setSubLineData(KParseUtils.getKDJLinesDatas(list, KParamConfig.getKdjParam1(mActivity)));
        kLineView.setSubNormal(101);
    }

    /**
     * VOL副图切换
     */
    @Override
    public void event4VOL() {
        // Volume needs no computed data, only sub-chart code 103.
        kLineView.setSubNormal(103);
    }

    /**
     * rsi副图切换
     */
    @Override
    public void event4RSI() {
        // RSI uses code 100, which setKlineDatas maps back to this method.
        kLineView.setSubLineData(KParseUtils.getRsiLineDatas(list, KParamConfig.getRsiParam1(mActivity)));
        kLineView.setSubNormal(100);
    }

    /**
     * SMA主图切换
     */
    @Override
    public void event4SMA() {
        // Code 0 selects the SMA overlay; its three averages are recomputed from list.
        kLineView.setMainNormal(0);
        kLineView.setMainLineData(KParseUtils.getSMAData(list, KParamConfig.getSmaParam1(mActivity), KParamConfig.getSmaParam2(mActivity), KParamConfig.getSmaParam3(mActivity)));
    }

    /**
     * BS打点切换
     */
    public void event4BS() {
        // Only switches the overlay mode to 2; no line data is computed for BS marks.
        kLineView.setMainNormal(2);
    }

    /**
     * Boll主图切换
     */
    @Override
    public void event4BOLL() {
        kLineView.setMainNormal(1);
        // BOLL uses overlay code 1 and two configured parameters.
        kLineView.setMainLineData(KParseUtils.getBollData(list, KParamConfig.getBoolTParam(mActivity), KParamConfig.getBoolKParam(mActivity)));
    }

    /**
     * CCI副图切换
     */
    @Override
    public void event4CCI() {
        // CCI uses sub-chart code 104.
        kLineView.setSubLineData(KParseUtils.getCCILineDatas(list, KParamConfig.getCCIKParam(mActivity)));
        kLineView.setSubNormal(104);
    }

    @Override
    public void event() {

    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The visibility callbacks start and stop the polling loop, so data is requested only
        // while the fragment is shown.
        startRefresh();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        startRefresh();
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        stopRefresh();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        stopRefresh();
    }


    /**
     * Removing any pending message first keeps a single loop alive even if this is called twice;
     * the first request then runs at once.
     */
    public void startRefresh() {
        refreshing = true;
        if (refreshHandler.hasMessages(0x0a)) {
            refreshHandler.removeMessages(0x0a);
        }
        refreshHandler.sendEmptyMessage(0x0a);
    }

    public void stopRefresh() {
        // Clearing the flag stops a message already inside handleMessage from scheduling again;
        // removeCallbacksAndMessages(null) then drops everything still queued.
        refreshing = false;
        if (refreshHandler.hasMessages(0x0a)) {
            refreshHandler.removeMessages(0x0a);
        }
        refreshHandler.removeCallbacksAndMessages(null);
    }


    /**
     * 设置图表数据
     *
     * @param list
     * @param clear 是否清空数据，true为清空数据
     */
    @Override
    public void setKlineDatas(List<KCandleObj> list, boolean clear) {
        // The loading animation ends before the null check, so a null batch still stops it.
        kLineView.endLoadingAnim();
        if (list != null) {
            if (clear) this.list.clear();
            // Incoming candles are inserted at index 0, ahead of those already held. When clear is
            // true the list is emptied first, so a batch of 200 becomes exactly those 200.
            this.list.addAll(0, list);

            kLineView.setkCandleObjList(this.list);
            // The first load picks SMA and MACD. Later loads reapply the active overlay and
            // sub-chart, because each indicator is computed from list and would otherwise not
            // include the new candles.
            if (isFirst) {
                isFirst = false;
                event4SMA();
                event4MACD();
            }else{
                // BS marks take precedence; otherwise even normalCount means BOLL and odd means
                // SMA, mirroring the parity used in onSingleClick.
                if (isShowBs) {
                    event4BS();
                } else if (normalCount % 2 == 0) {
                    event4BOLL();
                } else if (normalCount % 2 == 1) {
                    event4SMA();
                }
                if (kLineView.subNormal == 102)
                    event4MACD();
                else if (kLineView.subNormal == 101)
                    event4KDJ();
                else if (kLineView.subNormal == 100)
                    event4RSI();
                else if (kLineView.subNormal == 103)
                    event4VOL();
                else if (kLineView.subNormal == 104)
                    event4CCI();
            }

            // Here list is the incoming batch, not the field, so on a batch of 50 without clearing
            // the view is told 50 through notityDrawIndex.
            if (!clear) kLineView.notityDrawIndex(list.size());

            kLineView.postInvalidate();
        }
    }

    /**
     * 请求K线数据
     *
     * @param isRefresh 是否是刷新状态
     */
    public void requestData(boolean isRefresh) {
        // isRefresh is true from the timer and from updateLast, and false from loadMore.
        mPresenter.historyLineNew(symbol, type, isRefresh);
    }

    /**
     * 获取最后一条实时数据
     *
     * @return
     */
    public KCandleObj getLastItem() {
        // Returns null while no candles are loaded, which updateLast treats as a case where it
        // only shows the price.
        if (list == null || list.isEmpty()) return null;
        return list.get(list.size() - 1);
    }

    /**
     * 更新最后一条实时数据
     *
     * @param quoteInfo
     */
    public void updateLast(SymbolQuoteInfo quoteInfo) {
        if (quoteInfo == null) return;
        KCandleObj itemLast = getLastItem();
        if (itemLast == null) {
            setCurrentPrice((float) quoteInfo.getBid());
            return;
        }

        // The bid is the price. It can widen the last candle's high or low and becomes its close:
        // a candle with high 1.20 and low 1.10 that gets a bid of 1.25 ends with high and close
        // both 1.25.
        float newValue = ((float) quoteInfo.getBid());//当前价格
        if (newValue > itemLast.getHigh()) { // 新价格大于当前最高值, 赋值最高
            itemLast.setHigh(newValue);
        } else if (newValue < itemLast.getLow()) { // 新价格小于当前最低值, 赋值最低
            itemLast.setLow(newValue);
        }
        itemLast.setClose(newValue); // 设置收盘
        setCurrentPrice(newValue);

        int period = Integer.parseInt(type);

        // A reload is due once the quote time is at least one period past the last candle's time,
        // measured as period*60 in the units of getCtm and getTimeLong, for example 300 for type
        // "5".
        if (quoteInfo.getCtm() - itemLast.getTimeLong() >= period * 60) {
            // Reloads are throttled to half an interval. off is 12 hours in ms unless typeCycle is
            // smaller, so type "5" gives off = 300000 and at most one reload every 150000 ms.
            // requestTime starts at 0, so the first reload always goes out.
            long off = 12 * 60 * 60 * 1000;
            if (typeCycle < off && typeCycle >= 0) {
                off = typeCycle;
            }
            if (System.currentTimeMillis() - requestTime > (off / 2)) {
                requestData(true); // 超过一个周期则刷新
                requestTime = System.currentTimeMillis();
            }
        }
    }


    /**
     * The null check skips the update when the chart view is not bound, either before binding or
     * after unbind.
     */
    public void updateKlineSlTp(float sp, float tp, int requestaction) {
        if (kLineView != null) {
            kLineView.slPrice = sp;
            kLineView.tpPrice = tp;
            kLineView.tradeAction = requestaction;
            kLineView.postInvalidate();
        }
    }

    public void updateKlineOpenPrice(float openPrice) {
        if (kLineView != null) {
            if (openPrice > 0)
                kLineView.openPrice = openPrice;
        }
    }

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_open)
    TextView tv_open;

    @BindView(R.id.tv_close)
    TextView tv_close;

    @BindView(R.id.tv_high)
    TextView tv_high;

    @BindView(R.id.tv_low)
    TextView tv_low;
    @BindView(R.id.crossInfoView)
    LinearLayout crossInfoView;
    /**
     * Time in ms of the last reload started by updateLast; only its throttle reads it.
     */
    long requestTime = 0;

    /**
     * Fills the readout for the candle under the crosshair, reading the decimal count from the
     * chart each time. Open, high and low show red when above the close and green otherwise; close
     * is always white.
     */
    @Override
    public void onCrossLineMove(KCandleObj item) {
        try {
            if (crossInfoView != null && item != null) {
                tv_time.setText(KDateUtil.getSuitTimeStrByCycle(item.getTime(), cycle));
                numberScal = kLineView.getNumberScal();
                tv_close.setText(KNumberUtil.beautifulDouble(item.getClose(), numberScal));
                tv_open.setText(KNumberUtil.beautifulDouble(item.getOpen(), numberScal));
                tv_high.setText(KNumberUtil.beautifulDouble(item.getHigh(), numberScal));
                tv_low.setText(KNumberUtil.beautifulDouble(item.getLow(), numberScal));
                if (item.getOpen() > item.getClose()) {
                    tv_open.setTextColor(getResources().getColor(R.color.red_color));
                } else {
                    tv_open.setTextColor(getResources().getColor(R.color.green_color));
                }
                if (item.getHigh() > item.getClose()) {
                    tv_high.setTextColor(getResources().getColor(R.color.red_color));
                } else {
                    tv_high.setTextColor(getResources().getColor(R.color.green_color));
                }
                if (item.getLow() > item.getClose()) {
                    tv_low.setTextColor(getResources().getColor(R.color.red_color));
                } else {
                    tv_low.setTextColor(getResources().getColor(R.color.green_color));
                }
                tv_close.setTextColor(getResources().getColor(R.color.white));
                // The readout aligns left when the touch is not in the left part of the chart, and
                // right otherwise.
                if (false == kLineView.isToucInLeftChart()) {
                    crossInfoView.setGravity(Gravity.LEFT);
                } else {
                    crossInfoView.setGravity(Gravity.RIGHT);
                }
                if (crossInfoView.getVisibility() != View.VISIBLE) {
                    crossInfoView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * INVISIBLE keeps the readout's layout space, where GONE would release it.
     */
    @Override
    public void onCrossLineHide() {
        if (crossInfoView != null) {
            crossInfoView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Set to false by the first non-null batch in setKlineDatas.
     */
    private boolean isFirst = true;

    /**
     * Without BS marks, each tap flips the overlay: normalCount 1 becomes 2, which is even, so
     * BOLL; the next tap makes 3, which is odd, so SMA. Returns false to the chart.
     */
    @Override
    public boolean onSingleClick() {
        if (isShowBs) {
            event4BS();
        } else {
            normalCount++;
            if (normalCount % 2 == 0) {
                event4BOLL();
            } else if (normalCount % 2 == 1) {
                event4SMA();
            }
        }
        return false;
    }

    /**
     * Toggles between portrait and landscape, except while the detail activity shows its guide;
     * onConfigurationChanged resizes the panes after a change.
     */
    @Override
    public boolean onDoubleClick() {
        // 引导页显示时不切换横竖屏
        if (mActivity instanceof KChartDetailActivity) {
            if (((KChartDetailActivity) mActivity).isGuideShowing()) {
                return false;
            }
        }
        int orientation = getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }
        return false;
    }

    @Override
    public boolean onLongPress() {
        return false;
    }

    /**
     * 夜间模式下的K线配色
     */
    public void initBlckStyleLine() {
        kLineView.setLineColor(getResources().getColor(R.color.minute_line_color));
        kLineView.setLongitudeFontColor(getResources().getColor(R.color.balckLongitudeColor));
        kLineView.setLatitudeFontColor(getResources().getColor(R.color.balckLatitudeColor));
        kLineView.setLongitudeColor(getResources().getColor(R.color.frame_line_color));
        kLineView.setEffectColor(getResources().getColor(R.color.frame_line_color));
        kLineView.setLatitudeColor(getResources().getColor(R.color.frame_line_color));
        kLineView.setAreaColor(getResources().getColor(R.color.balckAreaColor));
        kLineView.setCrossLineColor(getResources().getColor(R.color.white));

    }

    public void setCurrentPrice(float currentPrice) {
        kLineView.setCurrentPrice(currentPrice);
    }

    /**
     * When true, taps and reloads show BS marks instead of toggling between SMA and BOLL.
     */
    private boolean isShowBs = false;

    public void switchBs(boolean isShowBs) {
        this.isShowBs = isShowBs;
        if (this.isShowBs) {
            // Resetting parity makes the next tap (or reload) land on the expected overlay: 2
            // becomes 3, which is odd, so SMA; 1 stays odd, so SMA on reload.
            normalCount = 2;
            event4BS();
        } else {
            normalCount = 1;
            event4SMA();
        }
    }

    /**
     * Parity picks the overlay, even for BOLL and odd for SMA. It starts at 1, which matches the
     * SMA chosen on the first load.
     */
    int normalCount = 1;

    /**
     * Called by the chart view as its LoadMoreListener; asks for history with isRefresh false.
     */
    @Override
    public void loadMore() {
        requestData(false);
    }

    /**
     * Ends the loading animation when a request fails, as setKlineDatas does when data arrives.
     */
    @Override
    public void reqFail() {
        kLineView.endLoadingAnim();
    }
}
