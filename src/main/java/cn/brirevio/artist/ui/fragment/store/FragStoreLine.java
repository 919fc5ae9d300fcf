/*
 * Draws an intraday price line for one commodity and keeps it fresh by polling the presenter while
 * the fragment is visible. doInitData reads the commodity id and builds and configures the
 * KMinuteProxy, so it must run before setData, setClosePrice or updateLast reach the proxy. A
 * Handler message loop calls requestData, and the presenter answers through setData, which hands
 * the candle list and baseline close to the proxy and redraws. Live quotes then reach updateLast,
 * which edits the last candle of that same list in place.
 */
package cn.brirevio.artist.ui.fragment.store;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.QuotationInfo;
import cn.brirevio.artist.mvp.store.QuoteContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.chart.proxy.KMinuteProxy;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.listener.OnKChartClickListener;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;

import com.qualeno.baseui.manager.DayNightModeManager;

import java.util.List;
import java.util.Map;

public class FragStoreLine extends BaseAppFragment<QuoteContract.IStoreChartLineView, QuoteContract.StoreChartLinePresenter> implements QuoteContract.IStoreChartLineView, OnKChartClickListener{
    @BindView(R.id.stick_chat)
    KChartView minuteView;
    @BindView(R.id.cross_line)
    KCrossLineView crossLineView;
    private String commodityId;
    private float close;
    private String cycle="M1";
    private List<KCandleObj> list=null;
    List<KCandleObj> kCandleObjs;
    //图表
    KMinuteProxy kMinuteProxy;

    /**
     * Read by the handler after each request to decide whether to queue the next one; startRefresh
     * sets it and stopRefresh clears it.
     */
    private boolean refreshing=true;

    //定时刷新分时数据
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 10 is the only one handled: fetch, then requeue 25 000 ms later only while
            // refreshing is set, so clearing the flag ends the chain after the current fetch.
            if (msg.what==10){
                requestData();
                if (refreshing) {
                    sendEmptyMessageDelayed(10, 25 * 1000);
                }
            }
        }
    };

    /**
     * The id travels in the arguments Bundle so doInitData can read it back; a fragment built any
     * other way has no arguments there.
     */
    public static FragStoreLine newInstance(String commodityId){
        FragStoreLine fragStoreLine=new FragStoreLine();
        Bundle bundle=new Bundle();
        bundle.putString("commodityId",commodityId);
        fragStoreLine.setArguments(bundle);
        return fragStoreLine;
    }

    @Override
    public QuoteContract.StoreChartLinePresenter createPresenter() {
        return new QuoteContract.StoreChartLinePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, so no poll fires after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_stick_chart;
    }

    /**
     * The value is stored for setData to use as the baseline; it is pushed to the proxy at once
     * only when the chart view is bound.
     */
    public void setClosePrice(float close){
        this.close=close;
        if (minuteView !=null){
            kMinuteProxy.setZuoClosed(close);
        }
    }

    public  void setFinanceEvent(){

    }

    @Override
    public void doInitData() {
        super.doInitData();

        commodityId=getArguments().getString("commodityId");

        //k线
        kMinuteProxy = new KMinuteProxy(getActivity(), minuteView);
        // The proxy is fully configured here, with the cross line and sub chart off, before being
        // attached to the view at the end of this method.
        kMinuteProxy.mParentView = minuteView.getParent();
        kMinuteProxy.setCycle(this.cycle);
        kMinuteProxy.setShowCross(false);
        kMinuteProxy.setShowSubChart(false);
        kMinuteProxy.setCrossLineView(crossLineView);
        // Night colours are applied only in night mode; otherwise the proxy keeps its own colours.
        if (DayNightModeManager.isNightMode()){
            initBlckStyleLine();
        }
        //设置图表点击回调
        kMinuteProxy.setOnKChartClickListener(this);

        kMinuteProxy.setOnKCrossLineMoveListener(new OnKCrossLineMoveListener() {
            @Override public void onCrossLineHide() {
            }

            @Override public void onCrossLineMove(KCandleObj mCrossKCandle) {
                // A null candle is ignored, so the cross overlay is only filled for a real point.
                if (mCrossKCandle==null)return;
                initCrossView(mCrossKCandle);
            }
        });
        minuteView.setChartProxy(kMinuteProxy);
    }

    /**
     *  初始化分时图黑夜模式
     *  */
   public void initBlckStyleLine(){
          kMinuteProxy.setLineColor(getResources().getColor(R.color.minute_line_color));
          kMinuteProxy.setLongitudeFontColor(getResources().getColor(R.color.balckLongitudeColor));
          kMinuteProxy.setLatitudeFontColor(getResources().getColor(R.color.balckLongitudeColor));
          kMinuteProxy.setLongitudeColor(getResources().getColor(R.color.frame_line_color));
          kMinuteProxy.setEffectColor(getResources().getColor(R.color.frame_line_color));
          kMinuteProxy.setLatitudeColor(getResources().getColor(R.color.frame_line_color));
          kMinuteProxy.setAreaColor(getResources().getColor(R.color.balckAreaColor));
          kMinuteProxy.setCrossLineColor(getResources().getColor(R.color.white));
   }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Polling stops and any loading indicator is hidden whenever the user leaves the page.
        stopRefresh();
        hideLoading();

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

    public void startRefresh(){
        refreshing=true;
        // Any queued poll is dropped first so repeated calls keep a single chain; the first fetch
        // then follows after 10 ms.
        if (mHandler.hasMessages(10)) {
            this.mHandler.removeMessages(10);
       }
        this.mHandler.sendEmptyMessageDelayed(10, 10);
    }

    public void stopRefresh(){
        refreshing=false;
       if (mHandler.hasMessages(10)){
          this.mHandler.removeMessages(10);
       }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setData(List<KCandleObj> list, boolean isInit, String startTime, String stopTime) {
        // A null or empty response leaves the chart as it was.
        if (list==null||list.size()==0) return;
        this.list=list;
        // A close of zero counts as unset, so the first candle's close becomes the baseline; e.g.
        // no setClosePrice call and a first close of 12.5 gives a baseline of 12.5.
        if (close==0)
            close=this.list.get(0).getClose();
        kMinuteProxy.setStartTimeStr(startTime);
        kMinuteProxy.setStopTimeStr(stopTime);
        kMinuteProxy.setZuoClosed(close);
        minuteView.setVisibility(View.VISIBLE);
        // The proxy receives this same list, which updateLast later changes through getLastItem.
        kMinuteProxy.setkCandleObjList(this.list);
        kMinuteProxy.postInvalidate();
        crossLineView.postInvalidate();
    }

    public void requestData(){
        // A detached fragment has no activity, so no request is sent.
        if (getActivity()==null)return;
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        params.put("commodityId", commodityId);
        mPresenter.reqData(params,true);
    }

    /**
     * 初始化浮层数据
     * @param kCandleObj
     */
    void initCrossView(KCandleObj kCandleObj){
    }

    @Override
    public boolean onSingleClick() {
        return false;
    }

    @Override
    public boolean onDoubleClick() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        stopRefresh();
    }

    @Override
    public boolean onLongPress() {
        return false;
    }

    public KCandleObj getLastItem(){
        // Returns null for a null or empty list, which updateLast treats as nothing to update.
        return list != null&& !list.isEmpty()?list.get(list.size()-1):null;
    }

    /**
     * 实时数据更新
     *
     * @param quotationInfo 实时报价(k线最后一个点数据刷新)
     */
    public void updateLast(QuotationInfo quotationInfo){
        if (quotationInfo==null)return;
        KCandleObj last=getLastItem();
        if (last!=null){
            // The buy price widens the range only on the side it breaks, then becomes the close;
            // e.g. high 10, low 9, buy 10.5 gives high 10.5, low 9, close 10.5.
            float lastPrice=quotationInfo.buyPrice;
            if (lastPrice>last.getHigh()){
                last.setHigh(lastPrice);
            }else if (lastPrice<last.getLow()){
                last.setLow(lastPrice);
            }
            last.setClose(lastPrice);
            setCurrentPrice(lastPrice);
        }
    }

    /***
     * 实时价格
     *
     * @param currentPrice 设置实时价格
     */
    public void setCurrentPrice(float currentPrice){
        // The check is on the bound view, not on the proxy.
        if (minuteView!=null){
            kMinuteProxy.setCurrentPrice(currentPrice);
        }
    }
}
