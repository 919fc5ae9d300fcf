/*
 * Shows a candlestick chart for one symbol and one cycle given in minutes, with a main indicator,
 * a sub indicator, drawn tool lines and, for an order, its stop-loss, take-profit and open-price
 * lines. initDatas reads the arguments and builds one KLineProxy that links the chart view, the
 * draw-tools overlay and the cross-line view; every later method works through that proxy, so
 * initDatas must run first. requestData asks the presenter for history, and setKlineDatas puts the
 * results into the shared candle list and recomputes the chosen indicators. A Handler loop repeats
 * the refresh on a timer while the fragment is shown, updateLast moves the newest candle with live
 * bids, and drawn lines are saved as JSON in preferences under a key built from cycle, symbol and
 * member id.
 */
package cn.brirevio.artist.ui.frag;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.reflect.LogUtils;
import cn.brirevio.artist.R;
import cn.brirevio.artist.R2;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.config.SharePrefConfig;
import cn.brirevio.artist.event.hq.RefreshSpTpEvent;
import cn.brirevio.artist.model.hq.SymbolQuoteInfo;
import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.base.SharePrefUtils;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.manager.DayNightModeManager;
import cn.ixrelor.quote.chart.DrawToolsView;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.chart.proxy.KLineProxy;
import cn.ixrelor.quote.drawtools.Strategy;
import cn.ixrelor.quote.drawtools.ToolsLine;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.entity.KLineShowType;
import cn.ixrelor.quote.listener.LoadMoreListener;
import cn.ixrelor.quote.listener.OnKChartClickListener;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;
import cn.ixrelor.quote.listener.OnNormClickListener;
import cn.ixrelor.quote.util.KDateUtil;
import cn.ixrelor.quote.util.KNumberUtil;
import cn.ixrelor.quote.util.KParamConfig;
import cn.ixrelor.quote.util.KParseUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragStickChat extends BaseFrag<HQContract.StickChatPresenter> implements HQContract.StickChatView
        , LoadMoreListener, OnKChartClickListener, OnKCrossLineMoveListener, OnNormClickListener {

    /**
     * Bundle keys shared by the newInstance factories and initDatas; a key that was never put
     * falls back to the defaults given in initDatas.
     */
    private static final String SYMBOL = "symbol";
    private static final String TYPE = "type";
    private static final String TRADEACTION = "tradeaction";
    private static final String SLPRICE = "sl";
    private static final String TPPRICE = "tp";
    private static final String OPENPRICE = "openprice";
    private String TAG = FragStickChat.class.getSimpleName();
    private String symbol;
    private String type;
    /**
     * Set to -1 when the argument is absent, which is how initDatas tells a plain chart from an
     * order's chart and picks the split.
     */
    private int tradeAction;
    private double slPrice;
    private double tpPrice;
    private double openPrice;
    /**
     * Fractions of the height for the main and sub charts in portrait; initDatas may change them
     * before the proxy is built, and the lan pair is used only by onConfigurationChanged.
     */
    float mainF = 0.8f;
    float subF = 0.2f;
    float lanMainF = 0.75f;
    float lanSubF = 0.25f;

    @BindView(R2.id.kline)
    KChartView kLineView;
    KLineProxy mKLineProxy;
    @BindView(R2.id.main_tools_draw_view)
    DrawToolsView mDrawTools;

    /**
     * One list instance is handed to the proxy and mutated in place: index 0 is read as the oldest
     * candle (getLastEndTime) and the last index as the current one (getLastItem, updateLast).
     */
    private List<KCandleObj> list = new ArrayList<>();

    /**
     * Refresh period in ms, set in initDatas to cycle minutes × 60000 and capped at five minutes,
     * so "1" gives 60000 and "15" gives 900000 capped to 300000.
     */
    private int typeCycle = 20 * 1000;
    /**
     * Decimal places for the cross-line labels, read again from the proxy on each move.
     */
    int numberScal = 2;
    /**
     * Starts true so onResume does not start a second loop before doLazyLoad; stopRefresh clears
     * it and startRefresh sets it.
     */
    private boolean refreshing = true;

    /**
     * Message 10 drives the refresh loop: each delivery requests fresh data and, while refreshing
     * is still true, posts itself again, so the loop runs until stopRefresh clears the flag and
     * the queue.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    requestData(true);
                    if (refreshing) {
                        // The delay never drops below 20 s, even when typeCycle works out to 0 for
                        // a cycle of "0".
                        sendEmptyMessageDelayed(10, typeCycle < 20 * 1000 ? 20 * 1000 : typeCycle);
                    }
                    break;
            }
        }
    };

    /**
     * The plain chart leaves out the trade keys, so initDatas sees tradeAction -1 and zero prices
     * and keeps the 0.8/0.2 split.
     */
    public static FragStickChat newInstance(String symbol, String type) {
        FragStickChat frag = new FragStickChat();
        Bundle bundle = new Bundle();
        bundle.putString(SYMBOL, symbol);
        bundle.putString(TYPE, type);

        frag.setArguments(bundle);
        return frag;
    }

    public static FragStickChat newInstance(String symbol, String type,String qid) {
        FragStickChat frag = new FragStickChat();
        Bundle bundle = new Bundle();
        bundle.putString(SYMBOL, symbol);
        bundle.putString(TYPE, type);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * The trade action and the three prices go into the bundle, and initDatas copies them onto the
     * proxy as floats for drawing.
     */
    public static FragStickChat newInstance(String symbol, String type, String qid, int action, double slPrice, double tpPrice, double openPrice) {
        FragStickChat frag = new FragStickChat();
        Bundle bundle = new Bundle();
        bundle.putString(SYMBOL, symbol);
        bundle.putString(TYPE, type);
        bundle.putInt(TRADEACTION, action);
        bundle.putDouble(SLPRICE, slPrice);
        bundle.putDouble(TPPRICE, tpPrice);
        bundle.putDouble(OPENPRICE, openPrice);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void setListener() {
    }

    @Override
    public HQContract.StickChatPresenter createPresenter() {
        return new HQContract.StickChatPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_stick_chart;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Clears the pending refresh messages so none runs after the fragment is gone; any exception
     * from stopping is swallowed.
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
     * Delivered on the main thread, so the proxy fields and the redraw change on the UI thread
     * when an order's stop-loss or take-profit changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshSpTpEvent event) {
        if (event != null) {
            updateKlineSlTp(event.getSp(), event.getTp(), event.getOpenPrice(), event.getTradeAction());
        }
    }

    /**
     * Re-applies candle colours and the chart style from preferences, so it can be called again
     * after those settings change.
     */
    public void initReset() {
        initStickColor();
        updateShowStyle(SharePrefUtils.getInt("setting_info", "functionBottomIndex"));
    }

    /**
     * Preference value 1 draws rising candles green and falling red; any other value, including an
     * unset one, uses the reverse.
     */
    private void initStickColor() {
        if (SharePrefUtils.getInt("setting_info", "color_preference_index") == 1) {
            mKLineProxy.setCandlePostColor(getResources().getColor(R.color.green_tag_color));
            mKLineProxy.setCandleNegaColor(getResources().getColor(R.color.red_tag_color));
        } else {
            mKLineProxy.setCandlePostColor(getResources().getColor(R.color.red_tag_color));
            mKLineProxy.setCandleNegaColor(getResources().getColor(R.color.green_tag_color));
        }
    }

    /**
     * Steps run in order: arguments, then the split (it must be set before initKLineProxy reads
     * it), then the refresh period, then the proxy and its bindings, the shared list, indicators,
     * night colours, saved lines and colours. Both the period and BS gating parse type as an
     * integer, so a non-numeric type throws here.
     */
    @Override
    public void initDatas(Bundle savedInstanceState) {
        symbol = getArguments().getString(SYMBOL);
        type = getArguments().getString(TYPE);
        tradeAction = getArguments().getInt(TRADEACTION, -1);
        openPrice = getArguments().getDouble(OPENPRICE, 0.0);
        slPrice = getArguments().getDouble(SLPRICE, 0.0);
        tpPrice = getArguments().getDouble(TPPRICE, 0.0);
        // An order's chart (given its trade) stands in the order detail's short pager, where a fifth of
        // the height leaves the sub chart no room under its middle band and time labels: it takes the larger share.
        if (tradeAction != -1) {
            mainF = 0.7f;
            subF = 0.3f;
        }
        // Example: type "5" gives 300000 ms, exactly the cap; "60" gives 3600000, cut to 300000.
        typeCycle = Integer.parseInt(type) * 60 * 1000;
        if (typeCycle >= 1000 * 60 * 5) {
            typeCycle = 1000 * 60 * 5;
        }

        mDrawTools.mParentView = kLineView.getParent();
        crossLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Max/min markers show by default when the preference was never stored.
        boolean isShowGd = SharePrefUtils.getBoolean("setting_info", "showKlineGd", true);
        mKLineProxy = initKLineProxy();
        mKLineProxy.isMaxMinShowInScreen = isShowGd;
        mKLineProxy.tpPrice = (float) tpPrice;
        mKLineProxy.slPrice = (float) slPrice;
        mKLineProxy.openPrice = (float) openPrice;
        mKLineProxy.tradeAction = tradeAction;
        boolean isOpenBs = SharePrefUtils.getBoolean("setting_info", "bs_switch");
        // BS marks are drawn only for cycles under 240 minutes and for symbols, with the suffix
        // stripped, found in bsSet; in every other case they are off whatever the switch says.
        if(Integer.parseInt(type)<240 && ApiParamsUtils.bsSet.contains(getUnSuffixSymbol())){
            mKLineProxy.setDrawBs(isOpenBs);
        }else{
            mKLineProxy.setDrawBs(false);
        }
        int functionBottomIndex = SharePrefUtils.getInt("setting_info", "functionBottomIndex");
        kLineView.setChartProxy(mKLineProxy);
        mDrawTools.setChartProxy(mKLineProxy);
        updateShowStyle(functionBottomIndex);

        // The list is still empty here, so the indicators set just below are computed on no
        // candles; setKlineDatas computes them again on the first data.
        mKLineProxy.setkCandleObjList(list);
        int topNormalIndex = getTopNormalIndex();
        int subNormalItem = getBottomNormalIndex();
        updateMainNormal(topNormalIndex);
        updateSubNormal(subNormalItem);
        if (DayNightModeManager.isNightMode()) {
            initBlckStyleLine();
        }
        initLocalLines();
        initReset();
    }

    /**
     * Restores the lines saved for this cycle, symbol and member. When nothing is stored, Gson
     * returns null for the null string and the proxy is left untouched.
     */
    private void initLocalLines(){
        String JsonStr = SharePrefUtils.getString("setting_info", getSaveLineKey());
        Type type = new TypeToken<ArrayList<ToolsLine>>(){}.getType();
        Gson gson = new Gson();
        ArrayList<ToolsLine> lines = gson.fromJson(JsonStr, type);
        if(lines!=null){
            mKLineProxy.setOriginalLines(lines);
            mKLineProxy.postInvalidate();
        }
    }

    /**
     * Cuts at the first dot, so "EURUSD.a" gives "EURUSD"; a dot at index 0, an empty value or
     * null comes back unchanged.
     */
    public String getUnSuffixSymbol(){
        if(!TextUtils.isEmpty(symbol) && symbol.indexOf(".")>0){
            return symbol.substring(0,symbol.indexOf("."));
        }
        return symbol;
    }

    /**
     * Without an attached activity it returns 0, the index that updateMainNormal maps to SMA, the
     * same as the stored default.
     */
    public int getTopNormalIndex() {
        if (getActivity() == null) {
            return 0;
        }
        return SharePrefUtils.getSp("setting_info").getInt("normalTopIndex", 0);
    }

    /**
     * Defaults to 1, which updateSubNormal maps to MACD.
     */
    public int getBottomNormalIndex() {
        if (getActivity() == null) {
            return 1;
        }
        return SharePrefUtils.getSp("setting_info").getInt("normalBottomIndex", 1);
    }

    public void isShowGd(boolean isShow) {
        if (mKLineProxy != null) {
            mKLineProxy.isMaxMinShowInScreen = isShow;
            mKLineProxy.postInvalidate();
        }
    }

    /**
     * The sub chart starts hidden with indicator -1; it only appears when updateSubNormal picks an
     * index and calls resetChartF. The fragment is registered as the cross-line, click and
     * load-more listener.
     */
    private KLineProxy initKLineProxy() {
        KLineProxy mGzktLineProxy = new KLineProxy(getActivity(), kLineView);
        mGzktLineProxy.mParentView = kLineView.getParent();
        mGzktLineProxy.setCycle(type);
        mGzktLineProxy.setToolsView(mDrawTools);
        mGzktLineProxy.setCrossLineView(crossLineView);
        mGzktLineProxy.setShowSubChart(true);
        mGzktLineProxy.setMainF(mainF);
        mGzktLineProxy.setSubF(subF);
        mGzktLineProxy.setAxisYtopHeight(0);
        mGzktLineProxy.setAxisTitlein(false);
        mGzktLineProxy.setOnKCrossLineMoveListener(this);
        mGzktLineProxy.setOnKChartClickListener(this);
        mGzktLineProxy.setLoadMoreListener(this);
        mGzktLineProxy.hideSubChart();
        mGzktLineProxy.setSubNormal(-1);
        return mGzktLineProxy;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.v(TAG, "onConfigurationChanged");
        // Landscape takes a 0.75/0.25 split; portrait its own (0.8/0.2, an order's chart 0.7/0.3).
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mKLineProxy.setMainF(lanMainF);
            mKLineProxy.setSubF(lanSubF);
        } else {
            mKLineProxy.setMainF(mainF);
            mKLineProxy.setSubF(subF);
        }
    }

    /**
     * Sub indicator codes are 100 RSI, 101 KDJ, 102 MACD, 103 VOL, 104 CCI and 105 ATR;
     * setKlineDatas dispatches on them. MACD sets both a line series and a stick series built from
     * the same three parameters.
     */
    @Override
    public void event4MACD() {
        mKLineProxy.setSubLineData(KParseUtils.getMacdData(list, KParamConfig.getMacdTParam1(mActivity),
                KParamConfig.getMacdTParam2(mActivity), KParamConfig.getMacdKParam(mActivity)));
        mKLineProxy.setSubList(KParseUtils.getMacdStickDatas(list, KParamConfig.getMacdTParam1(mActivity),
                KParamConfig.getMacdTParam2(mActivity), KParamConfig.getMacdKParam(mActivity)));
        mKLineProxy.setSubNormal(102);
    }

    /**
     * Not marked as an override, yet reached the same way as the others, through updateSubNormal
     * and the code 105 in setKlineDatas.
     */
    public void event4ATR() {
        mKLineProxy.setSubLineData(KParseUtils.getATRLineData(list, KParamConfig.getATRKParam(mActivity)));
        mKLineProxy.setSubNormal(105);
    }


    @Override
    public void event4KDJ() {
        mKLineProxy.setSubLineData(KParseUtils.getKDJLinesDatas(list, KParamConfig.getKdjParam1(mActivity)));
        mKLineProxy.setSubNormal(101);
    }

    /**
     * Only the code is set; no series is computed here from the candles.
     */
    @Override
    public void event4VOL() {
        mKLineProxy.setSubNormal(103);
    }


    @Override
    public void event4RSI() {
        mKLineProxy.setSubLineData(KParseUtils.getRsiLineDatas(list, KParamConfig.getRsiParam1(mActivity)));
        mKLineProxy.setSubNormal(100);
    }

    /**
     * 主图SMA
     */
    @Override
    public void event4SMA() {
        // Main indicator codes are 0 SMA and 1 BOLL, with -1 for none; setKlineDatas reads
        // mainNormal to recompute the one shown.
        mKLineProxy.setMainNormal(0);
        mKLineProxy.setMainLineData(KParseUtils.getSMAData(list, KParamConfig.getSmaParam1(mActivity),
                KParamConfig.getSmaParam2(mActivity), KParamConfig.getSmaParam3(mActivity)));
    }

    /**
     * 主图BOLL
     */
    @Override
    public void event4BOLL() {
        mKLineProxy.setMainNormal(1);
        mKLineProxy.setMainLineData(KParseUtils.getBollData(list, KParamConfig.getBoolTParam(mActivity),
                KParamConfig.getBoolKParam(mActivity)));
    }

    @Override
    public void event4CCI() {
        mKLineProxy.setSubLineData(KParseUtils.getCCILineDatas(list, KParamConfig.getCCIKParam(mActivity)));
        mKLineProxy.setSubNormal(104);
    }

    /**
     * The first visible load fetches the newest page at once and then starts the timer, so the
     * first timed request comes one period later.
     */
    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        requestData(true);
        startRefresh();
    }

    @Override
    public void doDismiss() {
        super.doDismiss();
        stopRefresh();
    }

    /**
     * Restarts the loop only when it was stopped, for example by onPause, and the fragment is
     * visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!refreshing && isVisibleToUser){
            startRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopRefresh();
    }

    /**
     * Removing message 10 first keeps a single loop running even if this is called twice. The
     * first delay is max(20 s, typeCycle): 60000 ms for a one-minute cycle, 20 s for cycle "0".
     */
    public void startRefresh() {
        refreshing = true;
        if (refreshHandler.hasMessages(10)) {
            refreshHandler.removeMessages(10);
        }
        if (typeCycle < 20 * 1000) {
            refreshHandler.sendEmptyMessageDelayed(10, 20 * 1000);
        } else {
            refreshHandler.sendEmptyMessageDelayed(10, typeCycle);
        }
    }

    /**
     * Clearing the flag stops handleMessage from posting again, and
     * removeCallbacksAndMessages(null) drops everything still queued on this handler.
     */
    public void stopRefresh() {
        refreshing = false;
        if (refreshHandler.hasMessages(10)) {
            refreshHandler.removeMessages(10);
        }
        refreshHandler.removeCallbacksAndMessages(null);
    }

    /**
     * With refresh the list is replaced; without it the page is put at the front as older history.
     * Null data is ignored and leaves the chart unchanged.
     */
    @Override
    public void setKlineDatas(List<KCandleObj> datas, boolean refresh) {
        if (datas != null) {
            if (refresh) {
                list.clear();
            }
            list.addAll(0, datas);
            mKLineProxy.setkCandleObjList(list);
            // The first delivery restores both indicator choices from preferences; later ones
            // recompute whatever is shown now from the longer list.
            if (isFirst) {
                isFirst = false;
                int topNormalIndex = getTopNormalIndex();
                int subNormalItem = getBottomNormalIndex();
                updateMainNormal(topNormalIndex);
                updateSubNormal(subNormalItem);
            } else {
                if(mKLineProxy.mainNormal == 0){
                    event4SMA();
                }else if(mKLineProxy.mainNormal == 1){
                    event4BOLL();
                }
                if(mKLineProxy.subNormal == 102){
                    event4MACD();
                }else if (mKLineProxy.subNormal == 101) {
                    event4KDJ();
                }else if (mKLineProxy.subNormal == 100) {
                    event4RSI();
                }else if (mKLineProxy.subNormal == 103) {
                    event4VOL();
                }else if (mKLineProxy.subNormal == 104) {
                    event4CCI();
                }else if (mKLineProxy.subNormal == 105) {
                    event4ATR();
                }
            }
            // After a load-more, the proxy is told how many candles were put in front.
            if (!refresh) {
                mKLineProxy.notityDrawIndex(datas.size());
            }
            kLineView.postInvalidate();
        }
    }

    /**
     * True until the first non-null data arrives, whether from the first load or a refresh.
     */
    private boolean isFirst = true;

    /**
     * On failure the proxy's loading animation is stopped as well, so a pull for more history does
     * not stay spinning.
     */
    @Override
    public void onReqFinish(boolean success) {
        hideLoading();
        if (!success) {
            if (mKLineProxy != null) {
                mKLineProxy.endLoadingAnim();
            }
        }
    }

    /**
     * A refresh asks with end time -1 for the newest page, and a load-more asks from just before
     * the oldest candle. The presenter is built and attached here if none exists yet.
     */
    public void requestData(boolean isRefresh) {
        showLoading();
        if (mPresenter == null) {
            mPresenter = createPresenter();
            mPresenter.attachViewRef(this);
        }
        mPresenter.historyLineNew(this.symbol, this.type, getLastEndTime(isRefresh), isRefresh);
    }

    /**
     * Returns seconds, one cycle before the oldest candle: a timeLong of 3600000 ms with type "5"
     * gives 3600 − 300 = 3300.
     */
    public long getLastEndTime(boolean isRefresh) {
        if (isRefresh) return -1L;
        if (list == null) {
            return -1;
        }
        if (list.isEmpty()) {
            return -1;
        }
        return list.get(0).getTimeLong() / 1000L - Integer.parseInt(type) * 60;
    }

    /**
     * Returns the newest candle, or null when the list is empty.
     */
    public KCandleObj getLastItem() {
        KCandleObj obj = null;
        if (list == null) {
            return obj;
        }
        if (list.isEmpty()) {
            return obj;
        }
        obj = list.get(list.size() - 1);
        return obj;
    }

    /**
     * Wall-clock ms of the last refresh started by updateLast, used to throttle those refreshes.
     */
    long requestTime = 0L;

    /** A tick from the quote connection (model.quote) is handed on as the chart's own quote. */
    public void updateLast(cn.brirevio.artist.model.quote.SymbolQuoteInfo info) {
        if (info != null) {
            updateLast(new SymbolQuoteInfo(info.getSymbol_cn(), info.getSymbol_en(), info.getAsk(), info.getBid(), info.getCtm()));
        }
    }

    /**
     * The bid moves the newest candle: it raises the high or lowers the low and becomes the close.
     * With no candles it only sets the current price line.
     */
    public void updateLast(SymbolQuoteInfo info) {
        if (info == null) {
            return;
        }
        KCandleObj obj = getLastItem();
        if (obj == null) {
            setCurrentPrice((float) info.getBid());
            return;
        }
        float currentPrice = (float) info.getBid();
        if (currentPrice > obj.getHigh()) {
            obj.setHigh(currentPrice);
        } else if (currentPrice < obj.getLow()) {
            obj.setLow(currentPrice);
        }
        obj.setClose(currentPrice);
        setCurrentPrice(currentPrice);
        int cycle = Integer.parseInt(type);
        // The tick is one full cycle past the newest candle's open time (both in seconds), so a
        // new candle is due and fresh data is requested.
        if (info.getTm() - (obj.getTimeLong() / 1000L) >= cycle * 60) {
            // Because typeCycle is capped at five minutes, overTime equals typeCycle, and the
            // half-period throttle means a one-minute cycle refreshes at most once every 30 s.
            long overTime = typeCycle < 1 * 60 * 60 * 12 * 1000 && typeCycle >= 0 ? typeCycle : 12 * 60 * 60 * 1000;

            if (System.currentTimeMillis() - requestTime > overTime / 2) {
                requestData(true);
                requestTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Stop-loss, take-profit and action are always replaced, while the open price changes only
     * through updateKlineOpenPrice's positive check.
     */
    public void updateKlineSlTp(float sp, float tp, float openPrice, int tradeAction) {
        if (mKLineProxy != null) {
            mKLineProxy.slPrice = sp;
            mKLineProxy.tpPrice = tp;
            updateKlineOpenPrice(openPrice);
            mKLineProxy.tradeAction = tradeAction;
            mKLineProxy.postInvalidate();
        }
    }

    /**
     * Zero or negative prices are ignored, so the open-price line stays as it was.
     */
    public void updateKlineOpenPrice(float openPrice) {
        if (mKLineProxy != null) {
            if (openPrice > 0)
                mKLineProxy.openPrice = openPrice;
        }
    }

    @BindView(R2.id.cross_info_lv)
    LinearLayout crossInfoView;
    @BindView(R2.id.cross_line_view)
    KCrossLineView crossLineView;
    @BindView(R2.id.tv_time)
    TextView tv_time;
    @BindView(R2.id.tv_open)
    TextView tv_open;
    @BindView(R2.id.tv_high)
    TextView tv_high;
    @BindView(R2.id.tv_low)
    TextView tv_low;
    @BindView(R2.id.tv_close)
    TextView tv_close;

    /**
     * Fills the OHLC panel for the candle under the cross line: open, high and low turn red when
     * above the close and green otherwise, and the close is white. Any exception is printed and
     * swallowed so a bad candle cannot break the touch handling.
     */
    @Override
    public void onCrossLineMove(KCandleObj cross) {
        try {
            if (crossInfoView == null) {
                return;
            }
            if (cross == null) {
                return;
            }
            tv_time.setText(KDateUtil.getSuitTimeStrByCycle(cross.getTime(), this.type));
            numberScal = mKLineProxy.getNumberScal();
            tv_close.setText(KNumberUtil.beautifulDouble(cross.getClose(), numberScal));
            tv_open.setText(KNumberUtil.beautifulDouble(cross.getOpen(), numberScal));
            tv_high.setText(KNumberUtil.beautifulDouble(cross.getHigh(), numberScal));
            tv_low.setText(KNumberUtil.beautifulDouble(cross.getLow(), numberScal));
            if (cross.getOpen() > cross.getClose()) {
                tv_open.setTextColor(getResources().getColor(R.color.red_tag_color));
            } else {
                tv_open.setTextColor(getResources().getColor(R.color.green_tag_color));
            }
            if (cross.getHigh() > cross.getClose()) {
                tv_high.setTextColor(getResources().getColor(R.color.red_tag_color));
            } else {
                tv_high.setTextColor(getResources().getColor(R.color.green_tag_color));
            }
            if (cross.getLow() > cross.getClose()) {
                tv_low.setTextColor(getResources().getColor(R.color.red_tag_color));
            } else {
                tv_low.setTextColor(getResources().getColor(R.color.green_tag_color));
            }
            tv_close.setTextColor(getResources().getColor(R.color.white));
            // The panel sits on the left when the touch is not in the left part of the chart, and
            // on the right otherwise.
            if (!mKLineProxy.isToucInLeftChart()) {
                crossInfoView.setGravity(Gravity.LEFT);
            } else {
                crossInfoView.setGravity(Gravity.RIGHT);
            }
            if (crossInfoView.getVisibility() != View.VISIBLE) {
                crossInfoView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCrossLineHide() {
        if (crossInfoView == null) {
            return;
        }
        // INVISIBLE keeps the panel's layout space, so the chart does not shift when it hides.
        crossInfoView.setVisibility(View.INVISIBLE);
    }

    /**
     * Double tap switches between portrait and landscape; onConfigurationChanged then applies the
     * matching split.
     */
    @Override
    public boolean onDoubleClick() {
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) { //横屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 切换竖屏
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 切换为横屏
        }
        return false;
    }

    @Override
    public boolean onLongPress() {
        return false;
    }

    @Override
    public boolean onSingleClick() {
        return false;
    }

    /**
     * Depends on mKLineProxy, so it is valid only after initDatas has run.
     */
    public void setCurrentPrice(float price) {
        mKLineProxy.setCurrentPrice(price);
    }

    @Override
    public void reqFail() {
        mKLineProxy.endLoadingAnim();
    }

    /**
     * Called by the proxy when it needs older history, and fetches the page before the oldest
     * candle.
     */
    @Override
    public void loadMore() {
        LogUtils.log("java loadMore", "loadMore");
        requestData(false);
    }

    /**
     * Index 0 selects SMA, 1 selects BOLL, and anything else clears the main indicator.
     */
    public void updateMainNormal(int type) {
        if (type == 0) {
            event4SMA();
        } else if (type == 1) {
            event4BOLL();
        } else {
            mKLineProxy.setMainNormal(-1);
        }
        mKLineProxy.postInvalidate();
    }

    /**
     * Index 0 is Bamboo, 1 Line, 2 Area, and every other value, including an unset preference, is
     * a normal candlestick chart.
     */
    public void updateShowStyle(int functionBottomIndex) {
        if (functionBottomIndex == 0) {
            mKLineProxy.setShowType(KLineShowType.Bamboo);
        } else if (functionBottomIndex == 1) {
            mKLineProxy.setShowType(KLineShowType.Line);
        } else if (functionBottomIndex == 2) {
            mKLineProxy.setShowType(KLineShowType.Area);
        } else {
            mKLineProxy.setShowType(KLineShowType.KLine);
        }
    }

    /**
     * Uses the same cycle and bsSet gating as initDatas; for cycles of 240 and up the call changes
     * nothing.
     */
    public void resetBs(boolean draw){
        if(Integer.parseInt(type)<240){
            if(!ApiParamsUtils.bsSet.contains(getUnSuffixSymbol())) return;
            mKLineProxy.setDrawBs(draw);
            mKLineProxy.postInvalidate();
        }
    }

    /**
     * Index 0 RSI, 1 MACD, 2 KDJ, 3 CCI and 4 ATR each call resetChartF first to restore the split
     * that hideSubChart collapsed; any other index hides the sub chart. No index here picks VOL.
     */
    public void updateSubNormal(int type) {
        if (type == 0) {
            mKLineProxy.resetChartF();
            event4RSI();
        } else if (type == 1) {
            mKLineProxy.resetChartF();
            event4MACD();
        } else if (type == 2) {
            mKLineProxy.resetChartF();
            event4KDJ();
        } else if (type == 3) {
            mKLineProxy.resetChartF();
            event4CCI();
        } else if (type == 4) {
            mKLineProxy.resetChartF();
            event4ATR();
        } else {
            mKLineProxy.hideSubChart();
            mKLineProxy.setSubNormal(-1);
        }
        mKLineProxy.postInvalidate();
    }

    /**
     * Shows the overlay with the chosen drawing strategy; a null strategy leaves everything as it
     * was.
     */
    public void drawTools(Strategy strategy) {
        if (strategy != null) {
            mDrawTools.setVisibility(View.VISIBLE);
            mDrawTools.setStrategy(strategy);
            mDrawTools.postInvalidate();
        }
    }

    /**
     * Finishing a drawing moves the overlay's lines into the proxy with their strategy and then
     * empties and hides the overlay; it does nothing while the overlay is hidden.
     */
    public void addToolLine() {
        if (mDrawTools.getVisibility() == View.VISIBLE) {
            mDrawTools.setVisibility(View.GONE);
            mKLineProxy.addToolLine(mDrawTools.getLines(), mDrawTools.getStrategy());
            mDrawTools.setStrategy(null);
            mDrawTools.setLines(null);
            mKLineProxy.postInvalidate();
        }
    }

    /**
     * Delete-all hides and empties the overlay and passes true to the proxy's backOut. A single
     * delete first drops a drawing still in progress and only falls back to the proxy's
     * backOut(false) when none is left.
     */
    public void deleteLine(boolean isDelAll) {
        if (isDelAll) {
            mDrawTools.setVisibility(View.GONE);
            mDrawTools.setLines(null);
            mDrawTools.postInvalidate();
            mKLineProxy.backOut(isDelAll);
        } else {
            if (mDrawTools.isHaveDrawLines()) {
                mDrawTools.setLines(null);
            } else {
                mKLineProxy.backOut(isDelAll);
            }
        }
        mKLineProxy.postInvalidate();
    }

    /**
     * True when the proxy holds unsaved tool lines and the activity is not finishing.
     */
    public boolean isChangeToolLines(){
        if(mKLineProxy!=null && mActivity!=null){
            if(mActivity.isFinishing()) return false;
            if(mKLineProxy.getToolsLines()!=null && !mKLineProxy.getToolsLines().isEmpty()){
                return true;
            }
        }
        return false;
    }

    /**
     * New lines are put ahead of the stored ones and written back, so two new and three stored
     * give five saved. The pending list is then cleared, so the next save does not write them
     * twice.
     */
    public void saveToolLinesToLocal(){
        if(mKLineProxy!=null && mActivity!=null){
            if(mActivity.isFinishing()) return;
            if(mKLineProxy.getToolsLines()!=null){
                if(mKLineProxy.getToolsLines().isEmpty()) return;
            }else{
                return;
            }
            String key = getSaveLineKey();
            String JsonStr = SharePrefUtils.getString("setting_info", key);
            ArrayList<ToolsLine> dataList = new ArrayList<>();
            dataList.addAll(mKLineProxy.getToolsLines());
            if(!TextUtils.isEmpty(JsonStr)){
                Type type = new TypeToken<ArrayList<ToolsLine>>(){}.getType();
                Gson gson = new Gson();
                ArrayList<ToolsLine> lastData = gson.fromJson(JsonStr, type);
                if(lastData!=null){
                    dataList.addAll(lastData);
                }
            }
            SharePrefUtils.putString("setting_info",key,new Gson().toJson(dataList));
            mKLineProxy.setOriginalLines(dataList);
            mKLineProxy.getToolsLines().clear();
        }
    }

    /**
     * Example: type "15" and symbol "EURUSD" give "toollines_15_EURUSD" with the member id added
     * directly after the symbol.
     */
    public String getSaveLineKey(){
        return "toollines_"+type+"_"+symbol+SharePrefConfig.getMemberId(mActivity);
    }

    /**
     * Night mode uses these axis, grid and cross-line colours and is applied only when
     * DayNightModeManager reports night in initDatas.
     */
    public void initBlckStyleLine() {
        mKLineProxy.setLongitudeFontColor(getResources().getColor(R.color.balckLongitudeColor));
        mKLineProxy.setLatitudeFontColor(getResources().getColor(R.color.balckLatitudeColor));
        mKLineProxy.setLongitudeColor(getResources().getColor(R.color.frame_line_color));
        mKLineProxy.setEffectColor(getResources().getColor(R.color.frame_line_color));
        mKLineProxy.setLatitudeColor(getResources().getColor(R.color.frame_line_color));
        mKLineProxy.setCrossLineColor(getResources().getColor(R.color.white));
    }

}
