/*
 * Draws a minute price line for one symbol in a KChartView driven by a KMinuteProxy, and keeps it
 * current. Presenter data arrives in setKlineDatas. There the MinuteInfo rows are turned into
 * KCandleObj on an IO thread and handed to setData on the main thread, which keeps them in list
 * and pushes them to the proxy. Live ticks reach updateLast: a tick less than a minute past the
 * last point patches that point in place, and a later one triggers a throttled requestData. A
 * Handler loop started in doLazyLoad re-requests every 40 seconds until onPause, doDismiss or
 * onDestroy clears it. Event markers on the chart open a popup list whose close icons remove
 * entries.
 */
package cn.brirevio.artist.ui.frag;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.reflect.DisplayUtils;
import cn.brirevio.reflect.LogUtils;
import cn.brirevio.artist.R;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.calendar.CalendarDetailResponse;
import cn.brirevio.artist.model.hq.MinuteInfo;
import cn.brirevio.artist.model.hq.SymbolQuoteInfo;
import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.base.SharePrefUtils;
import cn.brirevio.artist.adapter.ArrayListAdapter;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.manager.DayNightModeManager;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.chart.proxy.KMinuteProxy;
import cn.ixrelor.quote.entity.EventObj;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.listener.EventListener;
import cn.ixrelor.quote.listener.OnKChartClickListener;
import cn.ixrelor.quote.util.KDateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：分时曲线Fragment
 */
public class FragLineChat extends BaseFrag<HQContract.LineChatPresenter
        > implements HQContract.LineChatView,
        OnKChartClickListener {

    /**
     * Argument key: newInstance stores the symbol under it and initDatas reads it back.
     */
    public static final String SYMBOL = "symbol";

    /**
     * Assigned directly by FragLineChat_ViewBinding in the same package, so these fields cannot be
     * private.
     */
    @BindView(R.id.stick_chat)
    KChartView minuteView;
    @BindView(R.id.cross_line)
    KCrossLineView crossLineView;
    /**
     * Last non-empty data set given to setData, held by reference and null until then; updateLast
     * changes its last element in place.
     */
    private List<KCandleObj> list = null;
    KMinuteProxy kMinuteProxy;

    /**
     * Reference price for setZuoClosed, taken from the first point of the first non-empty data set
     * while it is still 0, and not reassigned afterwards here.
     */
    private float close;

    /**
     * Seconds; updateLast uses 0..299 as its re-request interval, and any other value (including
     * this default of 300) as 300 seconds.
     */
    private int typeCycle = 300;
    /**
     * Read by the handler before it re-posts, so a message already being handled does not re-arm
     * the loop after stopRefresh.
     */
    private boolean refreshing = true;
    private String symbol;
    /**
     * Message 10 requests data, then posts itself again 40 000 ms later while refreshing is true,
     * which forms the periodic refresh loop.
     */
    private Handler refreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    requestData();
                    if (refreshing)
                        sendEmptyMessageDelayed(10, 40 * 1000);
                    break;
            }
        }
    };

    public static FragLineChat newInstance(String type) {

        FragLineChat fragment = new FragLineChat();
        Bundle bundle = new Bundle();
        bundle.putString(SYMBOL, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Prefixes the given time with today's date as "yyyy-MM-dd", parses it with KDateUtil to
     * milliseconds and returns epoch seconds; "06:00:00" gives today at 06:00.
     */
    public long getEndTime(String endTime) {
        Long openTime = KDateUtil.parseTime4Long(KDateUtil.getLong2tDateStr(System.currentTimeMillis() / 1000, "yyyy-MM-dd") + " " + endTime);
        return openTime / 1000;
    }


    public void setFinanceEvent() {

        if (list == null || list.isEmpty())
            return;
        long endRamp = list.get(list.size() - 1).getTimeLong() / 1000;


        // The close time comes from the presenter's time info, with "06:00:00" as the fallback
        // when there is none.
        long openRamp = getEndTime(mPresenter.getTimeInfo() != null ? mPresenter.getTimeInfo().getCloseTime() : "06:00:00");


        // If today's close time is already earlier than the last point, move it to tomorrow: a
        // last point at 22:30 and a close at 06:00 give a window ending at 06:00 on the next day.
        if (openRamp < endRamp) {

            openRamp += 24 * 60 * 60;
        }

        loadFinanceDateData(endRamp, openRamp);
    }

    /**
     * Returns the text before the first '.', so "AB.CD" gives "AB"; a null or empty symbol, one
     * without a dot, or one starting with a dot is returned unchanged.
     */
    private String getUnSuffitSymbol() {
        if (!TextUtils.isEmpty(symbol) && symbol.indexOf(".") > 0) {
            return symbol.substring(0, symbol.indexOf("."));
        } else {
            return symbol;
        }
    }

    /**
     * Receives a window in epoch seconds from setFinanceEvent and setData, running from the last
     * data point to the next close time.
     */
    public void loadFinanceDateData(long startTime, long endTime) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_stick_chart;
    }

    @Override
    public HQContract.LineChatPresenter createPresenter() {
        return new HQContract.LineChatPresenter();
    }

    @Override
    public void setKlineDatas(List<MinuteInfo> minuteInfos) {
        // Null or empty input is ignored, so the chart keeps its previous data.
        if (minuteInfos == null || minuteInfos.isEmpty())
            return;

        final List<KCandleObj> kObjs = new ArrayList<>();
        // 将分时数据转换为K线对象，在后台线程处理、主线程接收
        Observable.fromIterable(minuteInfos).flatMap((Function<MinuteInfo, ObservableSource<KCandleObj>>) info -> {
            KCandleObj obj = new KCandleObj();
            obj.setClose(info.close);
            obj.setTime(info.getTimeStr());
            return Observable.just(obj);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<KCandleObj>() {
            @Override
            public void onNext(KCandleObj obj) {
                kObjs.add(obj);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registered with the presenter so the conversion can be disposed along with its
                // other subscriptions.
                mPresenter.addDisposable(disposable);
            }

            @Override
            public void onComplete() {
                // The batch is applied only once, after every row has been collected, and replaces
                // list as a whole.
                setData(kObjs, true);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Override
    public void initDatas(Bundle bundle) {
        // Needs arguments as set by newInstance; without them getArguments() is null and this line
        // throws.
        symbol = getArguments().getString(SYMBOL);

        kMinuteProxy = new KMinuteProxy(getActivity(), minuteView);

        //分时界面点击事件
        kMinuteProxy.mParentView = minuteView.getParent();
        // The proxy's own cross and sub chart are off; the cross line is drawn through
        // crossLineView instead.
        kMinuteProxy.setShowCross(false);
        kMinuteProxy.setShowSubChart(false);
        kMinuteProxy.setCrossLineView(crossLineView);
        // Both callbacks open the same popup; clickShowAll passes every event the proxy holds.
        kMinuteProxy.setEventListener(new EventListener() {
            @Override
            public void eventClick(List<EventObj> objList) {
                showEventPopup(objList);
            }

            @Override
            public void clickShowAll() {
                showEventPopup(kMinuteProxy.getEvents());
            }
        });
        // Double clicks reach onDoubleClick, which toggles the screen orientation.
        kMinuteProxy.setOnKChartClickListener(this);
        minuteView.setChartProxy(kMinuteProxy);

        if (DayNightModeManager.isNightMode()) {
            initBlckStyleLine();
        }
        if (DayNightModeManager.isNightMode()) {
            initBlckStyleLine();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshHandler != null) {
            // Clears every pending message so the refresh loop cannot call requestData after
            // destruction.
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        // Requests once at once, because startRefresh only schedules the first loop message 40
        // seconds later.
        requestData();
        startRefresh();
    }


    @Override
    public void doDismiss() {
        super.doDismiss();
        stopRefresh();
    }


    @Override
    public void onPause() {
        super.onPause();
        stopRefresh();
    }

    /**
     * On empty data, shows the "no data" toast only when showToast is true, and leaves list
     * unchanged.
     */
    public void setData(final List<KCandleObj> datas, boolean showToast) {

        if (datas == null || datas.size() == 0) {
            if (showToast) {
                showToastMessage("暂无数据");
            }
            return;
        }
        list = datas;
        // 0 acts as "not set yet", so the first data set fixes the reference price.
        if (close == 0)
            close = list.get(0).getClose();
        kMinuteProxy.setZuoClosed(close);

        LogUtils.log("requestData", "最后一条数据的时间" + list.get(list.size() - 1).getTime());
        minuteView.setVisibility(View.VISIBLE);
        kMinuteProxy.setkCandleObjList(list);
        kMinuteProxy.postInvalidate();
        crossLineView.postInvalidate();

        // The finance window is computed only when the stored "functionTopIndex" setting is 0,
        // using the same next-close calculation as setFinanceEvent.
        if (SharePrefUtils.getInt("setting_info", "functionTopIndex") == 0) {
            long endRamp = list.get(list.size() - 1).getTimeLong() / 1000;

            long openRamp = getEndTime(mPresenter != null && mPresenter.getTimeInfo() != null ? mPresenter.getTimeInfo().getCloseTime() : "06:00:00");

            if (openRamp < endRamp) {
                openRamp += 24 * 60 * 60;
            }

            loadFinanceDateData(endRamp, openRamp);
        }
    }


    /**
     * Builds the shared parameter map, adds the symbol and asks the presenter for minute data; it
     * is called from the handler, doLazyLoad and updateLast.
     */
    public void requestData() {
        Map<String, Object> params = ApiParamsUtils.getJavaCommonParamMap();
        params.put("symbol", symbol);
        mPresenter.reqMinuteData(params);
    }

    public void startRefresh() {
        refreshing = true;
        // Removing a queued message first keeps a single pending refresh when startRefresh is
        // called again.
        if (refreshHandler.hasMessages(10)) // 移除10这个消息，
            refreshHandler.removeMessages(10);
        refreshHandler.sendEmptyMessageDelayed(10, 40 * 1000);
    }

    public void stopRefresh() {
        refreshing = false;
        // Removes all messages and callbacks, not just message 10.
        refreshHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onDoubleClick() {

        // Asks for the orientation opposite to the current configuration; returning false tells
        // the chart the click was not consumed.
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        return false;

    }

    @Override
    public boolean onSingleClick() {
        return false;
    }

    @Override
    public boolean onLongPress() {
        return false;
    }


    /**
     * Returns the newest point, or null before any data has arrived.
     */
    public KCandleObj getLastItem() {
        if (list == null || list.isEmpty())
            return null;

        KCandleObj kCandleObj = null;
        if (list != null) {
            kCandleObj = list.get(list.size() - 1);
        }
        return kCandleObj;
    }

    /** A tick from the quote connection (model.quote) is handed on as the chart's own quote. */
    public void updateLast(cn.brirevio.artist.model.quote.SymbolQuoteInfo info) {
        if (info != null) {
            // Copies symbol_cn, symbol_en, ask, bid and ctm into the hq quote type; null ticks are
            // dropped.
            updateLast(new SymbolQuoteInfo(info.getSymbol_cn(), info.getSymbol_en(), info.getAsk(), info.getBid(), info.getCtm()));
        }
    }

    public void updateLast(SymbolQuoteInfo quoteMessage) {
        if (quoteMessage == null)
            return;

        KCandleObj kCandleObj = getLastItem();

        if (kCandleObj == null)
            return;

        // Both values are seconds: the tick's tm against the last point's time. A point at
        // 10:05:00 and a tick at 10:05:42 give 42, which patches the point; a tick at 10:06:10
        // gives 70, which re-requests. A negative difference also patches.
        long tm = quoteMessage.getTm();
        long lTime = kCandleObj.getTimeLong() / 1000;

        long time = tm - lTime;

        if (time < 60) {
            // The bid raises the high or lowers the low (at most one of them per tick), becomes
            // the close, and setData(list, false) redraws without a toast.
            float currentprice = (float) quoteMessage.getBid();

            if (currentprice > kCandleObj.getHigh()) {
                kCandleObj.setHigh(currentprice);
            } else if (currentprice < kCandleObj.getLow()) {
                kCandleObj.setLow(currentprice);
            }
            kCandleObj.setClose(currentprice);
            setCurrentPrice(currentprice);
            setData(list, false);
        } else {

            // With the default typeCycle of 300 the interval is 300 000 ms, so ticks trigger at
            // most one request every 150 s; with typeCycle 60 it is 30 s; with 0 any elapsed time
            // is enough.
            long requestInterval = (typeCycle >= 0 && typeCycle < 300) ? typeCycle * 1000 : 5 * 60 * 1000;

            if (System.currentTimeMillis() - requestTime > requestInterval / 2) {
                requestData();
                requestTime = System.currentTimeMillis();
            }

        }
    }

    /**
     * Milliseconds of the last tick-triggered request; it starts at 0, so the first late tick
     * always requests, and the handler's requests do not update it.
     */
    long requestTime = 0l;


    public void setCurrentPrice(float currentprice) {

        // The proxy is null until initDatas runs.
        if (kMinuteProxy != null) {
            kMinuteProxy.setCurrentPrice(currentprice);
        }
    }

    /**
     * Only one event popup exists at a time; showEventPopup dismisses the previous one before
     * building a new one.
     */
    PopupWindow popupWindow = null;

    public void showEventPopup(List<EventObj> eventObjs) {
        if (eventObjs == null || eventObjs.isEmpty()) {
            return;
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        popupWindow = new PopupWindow(mActivity);
        popupWindow.setWidth(DisplayUtils.getScreenWidth(mActivity) * 3 / 5);
        // Height is 60 dp per event, capped at 4.5 rows: 3 events give 180 dp, and 7 events give
        // 270 dp with scrolling.
        float eventSize = eventObjs.size();
        if (eventSize >= 5.0f)
            eventSize = 4.5f;
        popupWindow.setHeight((int) (eventSize * DisplayUtils.dip2px(mActivity, 60.0f)));
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false); // 设置点击弹窗以外的区域
        popupWindow.update();
        popupWindow.setContentView(initEventView(eventObjs));

        int[] location = new int[2];
        minuteView.getLocationOnScreen(location);

        // Without a marker rectangle for the first event there is no anchor, so the popup is built
        // but never shown.
        if (eventObjs.get(0).rectF == null)
            return;
        // x is the marker's left edge, capped at 3/5 of the screen width.
        int x = (int) eventObjs.get(0).rectF.left;
        int temp = DisplayUtils.getScreenWidth(mActivity) * 3 / 5;
        if (x > temp)
            x = temp;
        // y puts the popup's bottom at the marker's top in screen coordinates, using the chart's
        // on-screen offset, and lifts it 10 px higher.
        int y = (int) (eventObjs.get(0).rectF.top - popupWindow.getHeight() + location[1]);
        popupWindow.showAtLocation(minuteView, Gravity.NO_GRAVITY, x, y - 10);
    }

    private View initEventView(List<EventObj> eventObjs) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_event, null);
        ListView listView = (ListView) view.findViewById(R.id.listview);

        // The adapter shares the caller's eventObjs list, so a removal in delete also changes what
        // the rebuilt popup shows.
        final EventAdapter adapter = new EventAdapter(getActivity(), eventObjs);
        listView.setAdapter(adapter);

        adapter.deleteEventListener = (new DeleteEventListener() {
            @Override
            public void delete(EventObj eventObj) {

                // With more than one event, the clicked one is removed and the popup rebuilt, so
                // its height is recomputed; deleting the last event only dismisses the popup and
                // leaves it in the list.
                if (eventObjs != null && eventObjs.size() > 1) {
                    eventObjs.remove(eventObj);
                    showEventPopup(eventObjs);
                } else {
                    if (popupWindow != null)
                        popupWindow.dismiss();
                }

            }
        });
        // The list is sized with the same width and row formula as the popup window.
        float eventSize = eventObjs.size();
        if (eventSize >= 5.0f)
            eventSize = 4.5f;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(getActivity()) * 3 / 5, (int) (eventSize * DisplayUtils.dip2px(getActivity(), 60.0f)));

        listView.setLayoutParams(layoutParams);
        listView.requestLayout();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventObj eventObj = (EventObj) adapter.getItem(position);

            }
        });
        return view;
    }

    @Override
    public void onCheckData(CalendarDetailResponse response, String date) {
        // Code 20000 returns silently; any other code shows the "no history data for this event"
        // toast, and a null response does nothing.
        if (response != null) {
            if (response.code == 20000)
                return;
            showToastMessage("该事件无历史数据");
        }
    }

    /**
     * Passes a close-icon click from an adapter row back to the fragment.
     */
    interface DeleteEventListener {
        void delete(EventObj eventObj);
    }

    class EventAdapter extends ArrayListAdapter<EventObj> {
        public DeleteEventListener deleteEventListener;

        public EventAdapter(Context context, List<EventObj> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Rows are reused, and their views are found once and kept in a ViewHolder tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_event_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.bindData((EventObj) getItem(position));

            // The listener is set again on every bind, so a reused row reports the item now at its
            // position.
            holder.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteEventListener != null) {
                        deleteEventListener.delete((EventObj) getItem(position));
                    }
                }
            });

            return convertView;
        }
    }

    class ViewHolder {
        TextView time;
        TextView title;
        ImageView close;

        public ViewHolder(View convertView) {
            time = (TextView) convertView.findViewById(R.id.tv_time);
            title = (TextView) convertView.findViewById(R.id.tv_title);
            close = (ImageView) convertView.findViewById(R.id.iv_close);

        }

        public void bindData(EventObj item) {
            // A null item leaves the row's views as they were.
            if (item == null) {
                return;
            }
            // The timestamp is passed to the same formatter that gets epoch seconds elsewhere in
            // this class.
            time.setText(KDateUtil.getLong2tDateStr(item.getTimestamp(), "yyyy-MM-dd HH:mm"));
            title.setText(item.getTitle());
        }
    }

    /**
     * Night mode colors for axis text, grid lines, effect lines and the white cross line.
     */
    public void initBlckStyleLine() {
        kMinuteProxy.setLongitudeFontColor(getResources().getColor(R.color.balckLongitudeColor));
        kMinuteProxy.setLatitudeFontColor(getResources().getColor(R.color.balckLongitudeColor));
        kMinuteProxy.setLongitudeColor(getResources().getColor(R.color.frame_line_color));
        kMinuteProxy.setEffectColor(getResources().getColor(R.color.frame_line_color));
        kMinuteProxy.setLatitudeColor(getResources().getColor(R.color.frame_line_color));
        kMinuteProxy.setCrossLineColor(getResources().getColor(R.color.white));
    }

}
