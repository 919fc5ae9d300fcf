/*
 * Shows a candlestick chart for one commodity and cycle, given as fragment arguments, keeps it
 * filled from the presenter and lets the user pick indicators, drawing tools and a crosshair
 * readout. doInitData builds a KLineProxy that links the chart, crosshair and drawing-tool views;
 * from then on every chart change goes through that proxy. A Handler loop asks the presenter for
 * data while the fragment is visible, and the presenter's answers arrive in notifyKLineData. That
 * method merges the candles into the one list the proxy holds, and the indicator methods recompute
 * their series from it. updateLast changes the last candle in place from live quotes.
 */
package cn.brirevio.artist.ui.fragment.store;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.QuotationInfo;
import cn.brirevio.artist.mvp.store.QuoteContract;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.ixrelor.quote.chart.DrawToolsView;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.chart.proxy.KLineProxy;
import cn.ixrelor.quote.drawtools.Strategy;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.entity.KLineShowType;
import cn.ixrelor.quote.listener.LoadMoreListener;
import cn.ixrelor.quote.listener.OnKChartClickListener;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;
import cn.ixrelor.quote.util.KDateUtil;
import cn.ixrelor.quote.util.KNumberUtil;
import cn.ixrelor.quote.util.KParamConfig;
import cn.ixrelor.quote.util.KParseUtils;

import com.qualeno.baseui.manager.DayNightModeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragStoreStick extends BaseAppFragment<QuoteContract.IStoreChartStickView, QuoteContract.StoreChartStickPresenter> implements QuoteContract.IStoreChartStickView,LoadMoreListener, OnKChartClickListener, OnKCrossLineMoveListener {

    @BindView(R.id.stick_chat)
    KChartView kLineView;
    @BindView(R.id.cross_line)
    KCrossLineView crossLineView;
    @BindView(R.id.draw_tools)
    DrawToolsView mDrawTools;
    KLineProxy mKLineProxy;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.tv_high)
    TextView tv_high;
    @BindView(R.id.tv_low)
    TextView tv_low;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.crossInfoView)
    LinearLayout crossInfoView;
    /**
     * Runs only the delayed end of the loading animation in loadMore; onDestroy clears its queue.
     */
    private Handler handler;
    /**
     * The single candle list handed to the proxy in doInitData and mutated in place afterwards;
     * indicator data is always computed from it.
     */
    private List<KCandleObj> list;
    /**
     * While true, each refresh message schedules the next one; startRefresh and stopRefresh set
     * it.
     */
    private boolean refreshing;
    private Handler mHandler;
    private String cycle;
    /**
     * True until the first batch of candles arrives, so that batch always turns on the SMA main
     * indicator.
     */
    private boolean isFirst;
    private String commodityId;
    /**
     * Decimal places for the crosshair price labels, re-read from the proxy on each crosshair
     * move; 2 until then.
     */
    private int numberScal;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from hiding the loader or clearing the handler is swallowed so teardown
        // goes on.
        try {
            hideLoading();
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {

        }
    }

    /**
     * 创建MVP Presenter
     *
     * @return Presenter
     */
    @Override
    public QuoteContract.StoreChartStickPresenter createPresenter() {
        return new QuoteContract.StoreChartStickPresenter();
    }

    /**
     * Both values go into the argument Bundle and are read back in doInitData, so they outlive
     * fragment re-creation.
     */
    public static FragStoreStick newInstance(String commodityId,String cycle) {
        FragStoreStick stickFragment = new FragStoreStick();
        Bundle bundle = new Bundle();
        bundle.putString("commodityId",commodityId);
        bundle.putString("cycle",cycle);
        stickFragment.setArguments(bundle);
        return stickFragment;
    }

    public FragStoreStick() {
        // No-argument Handlers bind to the Looper of the thread that constructs the fragment.
        handler = new Handler();
        list = new ArrayList<KCandleObj>();
        refreshing = true;
        // Message code 10 drives the polling loop: each one requests data with refresh true and
        // init false, then re-posts itself after 120000 ms (two minutes) while refreshing is still
        // true. A message already running still makes its request after stopRefresh, but it does
        // not reschedule.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 10) {
                    requestData(true,false); //发消息刷新数据
                    if (refreshing) {
                        sendEmptyMessageDelayed(10, 120000);
                    }
                }
            }
        };
        isFirst = true;
        numberScal = 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_stick_chart;
    }

    /**
     * A null strategy is ignored; otherwise the tool view is shown with that strategy and redrawn.
     */
    public void drawTools(Strategy strategy) {
        if (strategy != null) {
            mDrawTools.setVisibility(View.VISIBLE);
            mDrawTools.setStrategy(strategy);
            mDrawTools.postInvalidate();
        }
    }



    @Override
    public void doInitData() {
        super.doInitData();
        // cycle must be read before initKLineProxy runs, because the proxy is given cycle when it
        // is built.
        cycle = getArguments().getString("cycle");

        commodityId = getArguments().getString("commodityId");


        mDrawTools.mParentView = kLineView.getParent();

        crossLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Sets the proxy's isMaxMinShowInScreen flag from the stored setting; isShowGd changes it
        // later.
        boolean showKlineGd = SharePrefUtils.getBoolean("setting_info", "showKlineGd");
        mKLineProxy = initKLineProxy();
        mKLineProxy.isMaxMinShowInScreen = showKlineGd;
        //设置黑色K线图
        if(DayNightModeManager.isNightMode()){
            // Must come after mKLineProxy is assigned, because it writes the night colours into
            // the proxy.
            initBlckStyleLine();
        }
        kLineView.setChartProxy(mKLineProxy);
        mDrawTools.setChartProxy(mKLineProxy);
        //给代理类一个初始的空数据列表
        mKLineProxy.setkCandleObjList(list);
    }
    /**
     * Registers this fragment as the crosshair, click and load-more listener. The sub chart starts
     * hidden with code -1 until updateSubNormal picks an indicator.
     */
    private KLineProxy initKLineProxy(){
        KLineProxy kLineProxy = new KLineProxy(getActivity(),kLineView);
        kLineProxy.mParentView = kLineView.getParent();
        kLineProxy.setCycle(cycle);
        kLineProxy.setToolsView(mDrawTools);
        kLineProxy.setCrossLineView(crossLineView);
        kLineProxy.setShowSubChart(true);
        kLineProxy.setAxisYtopHeight(0);
        kLineProxy.setAxisTitlein(false);
        kLineProxy.setOnKCrossLineMoveListener(this );
        kLineProxy.setOnKChartClickListener(this );
        kLineProxy.setLoadMoreListener(this );
        kLineProxy.hideSubChart();
        kLineProxy.setSubNormal(-1);
        return  kLineProxy;
    }


    /**
     * Each sub-chart method computes its series from the current list with parameters read from
     * KParamConfig, then stores its own code: RSI 100, KDJ 101, MACD 102, VOL 103, CCI 104, ATR
     * 105. MACD sets two series: lines and bars. VOL only sets the code.
     */
    public void event4MACD() {
        mKLineProxy.setSubLineData(KParseUtils.getMacdData(this.list, KParamConfig.getMacdTParam1(this.mActivity), KParamConfig.getMacdTParam2(this.mActivity), KParamConfig.getMacdKParam(this.mActivity)));
        mKLineProxy.setSubList(KParseUtils.getMacdStickDatas(this.list, KParamConfig.getMacdTParam1(this.mActivity), KParamConfig.getMacdTParam2(this.mActivity), KParamConfig.getMacdKParam(this.mActivity)));
        mKLineProxy.setSubNormal(102);
    }
    public void event4KDJ() {
        mKLineProxy.setSubLineData(KParseUtils.getKDJLinesDatas(this.list, KParamConfig.getKdjParam1(this.mActivity)));
        mKLineProxy.setSubNormal(101);
    }
    public void event4CCI() {
        mKLineProxy.setSubLineData(KParseUtils.getCCILineDatas(this.list, KParamConfig.getCCIKParam(this.mActivity)));
        mKLineProxy.setSubNormal(104);
    }
    public void event4ATR() {
        mKLineProxy.setSubLineData(KParseUtils.getATRLineData(this.list, KParamConfig.getATRKParam(this.mActivity)));
        mKLineProxy.setSubNormal(105);
    }
    public void event4VOL() {
        mKLineProxy.setSubNormal(103);
    }
    public void event4RSI() {
        mKLineProxy.setSubLineData(KParseUtils.getRsiLineDatas(this.list, KParamConfig.getRsiParam1(this.mActivity)));
        mKLineProxy.setSubNormal(100);
    }
    /**
     * The main-chart methods store code 0 (SMA) or 1 (BOLL), and notifyKLineData reads that code
     * back to choose which indicator to recompute after a refresh.
     */
    public void event4SMA() {
        mKLineProxy.setMainNormal(0);
        mKLineProxy.setMainLineData(KParseUtils.getSMAData(this.list, KParamConfig.getSmaParam1(this.mActivity), KParamConfig.getSmaParam2(this.mActivity), KParamConfig.getSmaParam3(this.mActivity)));
    }
    public void event4BOLL() {
        mKLineProxy.setMainNormal(1);
        mKLineProxy.setMainLineData(KParseUtils.getBollData(this.list, KParamConfig.getBoolTParam(this.mActivity), KParamConfig.getBoolKParam(this.mActivity)));
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        hideLoading();
        stopRefresh();
    }
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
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
    /**
     * Removing any pending code-10 message before posting a new one 10 ms later keeps a single
     * polling chain running, even when several visibility callbacks fire.
     */
    public void startRefresh() {
        refreshing = true;
        if (mHandler.hasMessages(10)) {
            mHandler.removeMessages(10);
        }
        mHandler.sendEmptyMessageDelayed(10, 10);
    }
    public void stopRefresh() {
        refreshing = false;
        if (mHandler.hasMessages(10)) {
            mHandler.removeMessages(10);
        }
    }
    /**
     * Runs only while the tool view is visible: its lines and strategy are handed to the proxy,
     * and then the tool view is hidden and emptied.
     */
    public void addToolLine() {
        if(mDrawTools.getVisibility() ==View.VISIBLE){
            mDrawTools.setVisibility(View.GONE);
            mKLineProxy.addToolLine(mDrawTools.getLines() , mDrawTools.getStrategy());
            mDrawTools.setStrategy(null);
            mDrawTools.setLines(null);
            mKLineProxy.postInvalidate();
        }
    }
    /**
     * With del true the tool view is hidden and cleared, and backOut(true) is passed to the proxy.
     * With del false, lines still in the tool view are cleared first; backOut(false) is called
     * only when the tool view has none.
     */
    public void deleteLine(boolean del) {
        if(del){
            mDrawTools.setVisibility(View.GONE);
            mDrawTools.setLines(null);
            mDrawTools.postInvalidate();
            mKLineProxy.backOut(del);
        }else{
            if(mDrawTools.isHaveDrawLines()){
                mDrawTools.setLines(null);
            }else{
                mKLineProxy.backOut(del);
            }
        }
        mKLineProxy.postInvalidate();
    }
    /**
     * 0 selects SMA and 1 selects BOLL; any other index sets code -1 and shows no main indicator.
     */
    public void updateMainNormal(int index){
        if(index ==  0){
            event4SMA();
        }else if(index ==  1){
            event4BOLL();
        }else{
            mKLineProxy.setMainNormal(-1);
        }
        mKLineProxy.postInvalidate();
    }

    public void updateTopFunction(int index) {
    }

    /**
     * Indexes 0 to 4 select RSI, MACD, KDJ, CCI and ATR, calling resetChartF first. Any other
     * index hides the sub chart with code -1.
     */
    public void updateSubNormal(int index){
        if(index ==  0){
            mKLineProxy.resetChartF();
            event4RSI();
        }else if(index ==  1){
            mKLineProxy.resetChartF();
            event4MACD();
        }else if(index ==  2){
            mKLineProxy.resetChartF();
            event4KDJ();
        }else if(index ==  3){
            mKLineProxy.resetChartF();
            event4CCI();
        }else if(index ==  4){
            mKLineProxy.resetChartF();
            event4ATR();
        }else{
            mKLineProxy.hideSubChart();
            mKLineProxy.setSubNormal(-1);
        }

        mKLineProxy.postInvalidate();
    }
    /**
     * 0 is Bamboo, 1 Line, 2 Area, and any other index falls back to KLine.
     */
    public void updateShowStyle(int index){
        if(index ==  0){
            mKLineProxy.setShowType(KLineShowType.Bamboo);
        }else if(index ==  1){
            mKLineProxy.setShowType(KLineShowType.Line);
        }else if(index ==  2){
            mKLineProxy.setShowType(KLineShowType.Area);
        }else{
            mKLineProxy.setShowType(KLineShowType.KLine);
        }
    }
    public void hideClosssLine(){
        mKLineProxy.setShowCross(false);
        crossLineView.postInvalidate();
    }

    @Override
    public void setListener() {

    }

    /**
     * 请求结果回调
     @param isHttpSuccess  是否请求成功（true成功  false失败）
     */
    @Override
    public void onReqFinish(boolean isHttpSuccess) {
        // Only a failed request ends the loading animation here; success is handled in
        // notifyKLineData. The null check covers a callback that comes before doInitData.
        if(!isHttpSuccess && mKLineProxy!=null){
            mKLineProxy.endLoadingAnim();
        }
    }

    /**
     * The refreshing parameter is passed to the presenter and is separate from the field of the
     * same name. Nothing is sent while the fragment has no activity.
     */
    public void requestData(boolean refreshing,boolean init) {
        if(getActivity()!=null){
            Map<String,Object> map = ApiParamsUtils.getStoreCommonParams();
            map.put("commodityId",commodityId);
            map.put("cycle",cycle);
            ((QuoteContract.StoreChartStickPresenter) mPresenter).reqData(map,refreshing,init);
        }
    }

    @Override
    public void notifyKLineData(List<KCandleObj> list, boolean init, boolean isRefresh) {
        // The batch is inserted in front of the existing candles. With existing [c, d] and new [a,
        // b], the list becomes [a, b, c, d]; init clears it first. Only SMA or BOLL is recomputed,
        // and only on the first batch or on a refresh; sub-chart series are left as they were.
        if(list!=null){
            if(init){
                this.list.clear();
            }
            this.list.addAll(0,list);
            mKLineProxy.setkCandleObjList(this.list);
            if(isFirst){
                isFirst = false;
                this.event4SMA();
            }else{
                if(isRefresh){
                    if(mKLineProxy.mainNormal == 0){
                        this.event4SMA();
                    }else if(mKLineProxy.mainNormal == 1){
                        this.event4BOLL();
                    }
                }
            }
            kLineView.postInvalidate();
        }
    }
    @Override
    public void onCrossLineMove(KCandleObj kCandleObj) {
        try {
            // The info panel stays unchanged when there is no candle or the views are unbound.
            if(crossInfoView ==null || kCandleObj == null){
                return;
            }
            tv_time.setText(KDateUtil.getAxisXTimeByCycle(kCandleObj.getTime(),cycle,true));
            numberScal = mKLineProxy.getNumberScal();
            tv_close.setText(KNumberUtil.beautifulDouble(kCandleObj.getClose(), numberScal));
            tv_open.setText(KNumberUtil.beautifulDouble(kCandleObj.getOpen(), numberScal));
            tv_high.setText(KNumberUtil.beautifulDouble(kCandleObj.getHigh(), numberScal));
            tv_low.setText(KNumberUtil.beautifulDouble(kCandleObj.getLow(), numberScal));
            // Open, high and low are each coloured against the close: red when greater,
            // trade_title_color when equal, green when smaller. For example, with open 5.2 and
            // close 5.0, open is red.
            if (kCandleObj.getOpen() > kCandleObj.getClose()) {
                tv_open.setTextColor(getResources().getColor(R.color.red_color));
            } else if (kCandleObj.getOpen() == kCandleObj.getClose()) {
                tv_open.setTextColor(getResources().getColor(R.color.trade_title_color));
            } else {
                tv_open.setTextColor(getResources().getColor(R.color.green_color));
            }

            if (kCandleObj.getHigh() > kCandleObj.getClose()) {
                tv_high.setTextColor(getResources().getColor(R.color.red_color));
            } else if (kCandleObj.getHigh() == kCandleObj.getClose()) {
                tv_high.setTextColor(getResources().getColor(R.color.trade_title_color));
            } else {
                tv_high.setTextColor(getResources().getColor(R.color.green_color));
            }

            if (kCandleObj.getLow() > kCandleObj.getClose()) {
                tv_low.setTextColor(getResources().getColor(R.color.red_color));
            } else if (kCandleObj.getLow() == kCandleObj.getClose()) {
                tv_low.setTextColor(getResources().getColor(R.color.trade_title_color));
            } else {
                tv_low.setTextColor(getResources().getColor(R.color.green_color));
            }

            // Aligns the panel left when isToucInLeftChart() is false, and right otherwise.
            if (!mKLineProxy.isToucInLeftChart()) {
                crossInfoView.setGravity(Gravity.LEFT);
            } else {
                crossInfoView.setGravity(Gravity.RIGHT);
            }

            if (crossInfoView.getVisibility() != View.VISIBLE) {
                crossInfoView.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void showCrossLine() {
        // Toggles the crosshair. Turning it off also hides the info panel through onCrossLineHide.
        if(mKLineProxy.isShowCross()){
            mKLineProxy.setShowCross(false);
            crossLineView.postInvalidate();
            onCrossLineHide();
        }else{
            mKLineProxy.setShowCross(true);
            crossLineView.postInvalidate();
        }
    }
    @Override
    public void onCrossLineHide() {
        if (crossInfoView != null) {
            crossInfoView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onSingleClick() {
        return false;
    }

    @Override
    public void loadMore() {
        // There is never a further page here: each request shows the toast and stops the loading
        // animation 20 ms later.
        showToastMessage("暂无更多数据");

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mKLineProxy.endLoadingAnim();
                }
            }, 20 );

    }

    public void isShowGd(boolean show){
        if(mKLineProxy!=null){
            mKLineProxy.isMaxMinShowInScreen   = show;
            mKLineProxy.postInvalidate();
        }
    }
    @Override
    public boolean onDoubleClick() {
        return false;
    }
    @Override
    public boolean onLongPress() {
        return false;
    }
    /**
     * 获取最后一个元素
     */
    public KCandleObj getLastItem() {
        // Returns null for an empty list, so updateLast falls back to just setting the current
        // price.
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(list.size() - 1);
    }
    /**
     * Updates the last candle in place from the buy price. With high 10, low 8 and price 10.5,
     * high and close become 10.5. With price 7.5, low and close become 7.5. A price inside the
     * range changes only the close. A null info is ignored.
     */
    public void updateLast(QuotationInfo info) {
        if(info!=null){
            KCandleObj kCandleObj = getLastItem();
            //最后一根K线按买价更新
            float value = info.buyPrice;
            if(kCandleObj==null){
                setCurrentPrice(value);
            }else{
                if(value>kCandleObj.getHigh()){
                    kCandleObj.setHigh(value);
                }else if(value<kCandleObj.getLow()){
                    kCandleObj.setLow(value);
                }
                kCandleObj.setClose(value);
                setCurrentPrice(value);
            }
        }
    }
    public void setCurrentPrice(float currentPrice){
        if(mKLineProxy!=null){
            mKLineProxy.setCurrentPrice(currentPrice);
        }
    }

    /**
     * 对K线图设置黑色模式下的画图
     */
    public void initBlckStyleLine(){
        // Runs only in night mode from doInitData; all colours come from resources.
        mKLineProxy.setLineColor(getResources().getColor(R.color.minute_line_color));
        mKLineProxy.setLongitudeFontColor(getResources().getColor(R.color.balckLongitudeColor));
        mKLineProxy.setLatitudeFontColor(getResources().getColor(R.color.balckLatitudeColor));
        mKLineProxy.setLongitudeColor(getResources().getColor(R.color.frame_line_color));
        mKLineProxy.setEffectColor(getResources().getColor(R.color.frame_line_color));
        mKLineProxy.setLatitudeColor(getResources().getColor(R.color.frame_line_color));
        mKLineProxy.setAreaColor(getResources().getColor(R.color.balckAreaColor));
        mKLineProxy.setCrossLineColor(getResources().getColor(R.color.white));
    }
}
