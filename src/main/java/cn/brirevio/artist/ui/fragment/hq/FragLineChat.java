/*
 * Draws an intraday minute price line for one symbol in a KMinuteView with a cross-line overlay.
 * While the fragment is visible, a Handler loop calls requestData, which signs a parameter map and
 * asks the presenter for minute data. The presenter answers through setKlineDatas, which maps each
 * MinuteInfo to a KCandleObj and passes the list to setData for drawing. updateLast patches the
 * last point from a live quote or, when the quote is too far past it, triggers a throttled reload.
 * Visibility callbacks start and stop the loop.
 */
package cn.brirevio.artist.ui.fragment.hq;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.quote.HqTimeInfo;
import cn.brirevio.artist.model.quote.MinuteInfo;
import cn.brirevio.artist.model.quote.MinuteResponse;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.chart.minute.KMinuteView;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.listener.OnKChartClickListener;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;
import cn.ixrelor.quote.listener.OnKLineTouchDisableListener;

import com.qualeno.baseui.manager.DayNightModeManager;
import com.qualeno.helper.utils.date.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragLineChat extends BaseAppFragment<HQContract.LineChatView, HQContract.LineChatPresenter> implements HQContract.LineChatView, OnKChartClickListener, OnKLineTouchDisableListener {

    private HqTimeInfo mTimeInfo;
    @BindView(R.id.line_chat)
    KMinuteView minuteView;
    @BindView(R.id.cross_line)
    KCrossLineView crossLineView;
    // ======== data =====
    public static final String TAG = "FragLineChat";
    public static final String SYMBOL = "symbol";
    List<KCandleObj> kCandleObjs;
    private List<KCandleObj> list = null;
    private String symbol;
    private float close;
    /**
     * Cycle length that updateLast uses as its reload throttle window; values outside 0 to
     * 43200000 fall back to 43200000.
     */
    private int typeCycle = 60 * 5;
    /**
     * Set by startRefresh and cleared by stopRefresh; the handler schedules the next message only
     * while this is true.
     */
    private boolean refreshing = true;
    /**
     * Message 10 runs requestData and, while refreshing, reposts itself 40000 ms later. Data
     * therefore reloads every 40 seconds until stopRefresh removes the pending message.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    requestData();
                    if (refreshing) {
                        sendEmptyMessageDelayed(10, 40000);
                    }
                    break;
            }
        }
    };

    public static FragLineChat newInstance(String symbol) {
        FragLineChat fragKChat = new FragLineChat();
        Bundle bundle = new Bundle();
        bundle.putString(SYMBOL, symbol);
        fragKChat.setArguments(bundle);
        return fragKChat;
    }

    void initCrossView(KCandleObj kCandleObj) {
    }

    public void initBlckStyleLine() {
        minuteView.setLineColor(getResources().getColor(R.color.minute_line_color));
        minuteView.setLongitudeFontColor(getResources().getColor(R.color.balckLongitudeColor));
        minuteView.setLatitudeFontColor(getResources().getColor(R.color.balckLongitudeColor));
        minuteView.setLongitudeColor(getResources().getColor(R.color.frame_line_color));
        minuteView.setEffectColor(getResources().getColor(R.color.frame_line_color));
        minuteView.setLineStrokeWidth(DisplayUtils.dip2px(getActivity(), 1));
        minuteView.setLatitudeColor(getResources().getColor(R.color.frame_line_color));
        minuteView.setAreaColor(getResources().getColor(R.color.balckAreaColor));
        minuteView.setCrossLineColor(getResources().getColor(R.color.white));
    }

    @Override
    public int getLayoutId() {
        return R.layout.finances_ws_fs_line_new_chat;
    }

    @Override
    public HQContract.LineChatPresenter createPresenter() {
        return new HQContract.LineChatPresenter();
    }

    /**
     * Ignores null or empty responses, so the chart keeps its last data. Otherwise it keeps the
     * session times for setData and formats each point's time as yyyy-MM-dd HH:mm:ss.
     */
    @Override
    public void setKlineDatas(MinuteResponse minuteResponse) {
        if (minuteResponse == null || minuteResponse.list == null || minuteResponse.list.isEmpty()) {
            return;
        }
        mTimeInfo = minuteResponse.time;
        List<KCandleObj> minuteInfos = new ArrayList<>();
        for (MinuteInfo bean : minuteResponse.list) {
            KCandleObj kCandleObj = new KCandleObj();
            kCandleObj.setClose(bean.getPrice());
            kCandleObj.setTime(DateFormatUtils.format(bean.getTime(), "yyyy-MM-dd HH:mm:ss"));
            minuteInfos.add(kCandleObj);
        }
        setData(minuteInfos, true);
    }

    @Override
    public void event() {

    }

    @Override
    public void doInitSubViews(View contentView) {
        super.doInitSubViews(contentView);
        // The symbol comes from newInstance's arguments and is sent with every request.
        symbol = getArguments().getString(SYMBOL);
        minuteView.setShowCross(false);
        if (DayNightModeManager.isNightMode()) {
            initBlckStyleLine();
        }
        minuteView.setCrossLineView(crossLineView);
        minuteView.setOnKChartClickListener(this);
        minuteView.setAsixTitlein(true);
        minuteView.setShowSubChart(false);
        // Hands the parent of the host's rl_root view to the chart. If that lookup throws, the
        // exception is swallowed and mParentView is left as it was.
        try {
            minuteView.mParentView = (mActivity.findViewById(R.id.rl_root)).getParent();
        } catch (Exception e) {
        }
        minuteView.setOnKCrossLineMoveListener(new OnKCrossLineMoveListener() {
            @Override
            public void onCrossLineMove(KCandleObj kCandleObj) {
                if (kCandleObj != null) {
                    initCrossView(kCandleObj);
                }
            }

            @Override
            public void onCrossLineHide() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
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
    public void onUserInvisible() {
        super.onUserInvisible();
        stopRefresh();
    }

    /**
     * Keeps the list for getLastItem and updateLast. The reference close is taken only while close
     * is still 0, so the first non-empty list fixes it. For example, a first list starting at 6.5
     * keeps 6.5 for every later reload. isReload is not read.
     */
    public void setData(List<KCandleObj> list, boolean isReload) {
        if (list == null || list.size() == 0) {
            return;
        }
        this.list = list;
        if (close == 0) {
            close = this.list.get(0).getClose();
        }
        // Session open, close and optional middle times from the latest response set the chart's
        // time axis.
        if (mTimeInfo != null) {
            minuteView.setStartTimeStr(mTimeInfo.getOpenTime());
            minuteView.setStopTimeStr(mTimeInfo.getCloseTime());
            if (mTimeInfo.middleTime != null) {
                minuteView.setMiddleTimeStr(mTimeInfo.getMiddleTime());
            }
        }
        minuteView.setZuoClosed(close);
        minuteView.setVisibility(View.VISIBLE);
        minuteView.setkCandleObjList(this.list);
        minuteView.postInvalidate();
        crossLineView.postInvalidate();
    }

    public void requestData() {
        Map<String, Object> paramMap = ApiParamsUtils.getJavaCommonParamMap();
        paramMap.put("symbol", symbol);
        paramMap.put("sign", ApiParamsUtils.createJavaParamSign("/api/rest/market/minuteData", paramMap));
        mPresenter.reqMinuteData(paramMap);
    }

    /**
     * Removes any queued tick before sending one at once, so repeated visibility callbacks leave a
     * single refresh chain.
     */
    public void startRefresh() {
        refreshing = true;
        if (refreshHandler.hasMessages(10)) {
            refreshHandler.removeMessages(10);
        }
        refreshHandler.sendEmptyMessage(10);
    }

    public void stopRefresh() {
        refreshing = false;
        // Clearing all messages drops a queued tick. refreshing=false stops a tick that is running
        // from reposting.
        refreshHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onSingleClick() {
        return false;
    }

    @Override
    public boolean onDoubleClick() {
        // 2 is Configuration.ORIENTATION_LANDSCAPE, so a double tap switches between landscape and
        // portrait.
        if (2 == getResources().getConfiguration().orientation) {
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
     * Time in ms of the last reload that updateLast started; it throttles further reloads.
     */
    long requestTime = 0;

    public KCandleObj getLastItem() {
        if (list == null || list.isEmpty())
            return null;
        return list.get(list.size() - 1);
    }

    /**
     * Changes the final KCandleObj of the list last given to setData in place.
     */
    public void updateLast(SymbolQuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return;
        }
        KCandleObj lastItem = getLastItem();
        if (lastItem == null)
            return;
        // delta is the quote's ctm minus the last point's time. Below 60 the quote updates that
        // point; otherwise it may only start a reload.
        long delta = quoteInfo.getCtm() - lastItem.getTimeLong();
        if (delta < 60) {
            float curClose = quoteInfo.getBid();
            // The bid widens high or low and becomes the close, then the chart redraws. For
            // example, with high 1.20 and low 1.10, a bid of 1.25 sets both high and close to
            // 1.25.
            if (curClose > lastItem.getHigh()) {
                lastItem.setHigh(curClose);
            } else if (curClose < lastItem.getLow()) {
                lastItem.setLow(curClose);
            }
            lastItem.setClose(curClose);

            setCurrentPrice(curClose);
            setData(list, false);
        } else {
            // With typeCycle at its default 300, tiefinal becomes 300, and a reload happens only
            // if more than 150 ms have passed since requestTime.
            long tiefinal = 43200000;
            if (typeCycle < 43200000 && typeCycle >= 0) {
                tiefinal = typeCycle;
            }
            if (System.currentTimeMillis() - requestTime > tiefinal / 2) {
                requestData();
                requestTime = System.currentTimeMillis();
            }
        }
    }

    public void setCurrentPrice(float close) {
        if (minuteView != null)
            minuteView.setCurrentPrice(close);
    }

}
