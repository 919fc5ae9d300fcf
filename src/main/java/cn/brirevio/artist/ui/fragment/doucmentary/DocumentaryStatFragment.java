/*
 * Shows a trader's statistics screen: a monthly profit bar chart with a touch cross-line readout,
 * a two-page pager of trade counts and rates, and a per-symbol loop chart with a list for one
 * chosen month. doInitSubViews reads the user code and fires three presenter requests. The view
 * callbacks setMonthChartProfitInfo, setMonthStatInfo and initTradingProfitInfo fill the charts
 * and pages, and also store the date-range strings that the month and year pickers need. Until
 * those strings are set, tapping a picker does nothing. Picking a month re-requests symbol data,
 * while picking a year only changes the bar chart's yearStr and redraws it.
 */
package cn.brirevio.artist.ui.fragment.doucmentary;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.ArrayListAdapter;
import cn.brirevio.artist.adapter.documentary.DocuMonthSymbolAdapter;
import cn.brirevio.artist.base.BasePageAdapter;
import cn.brirevio.artist.model.docu.MasterTradingProfileInfo;
import cn.brirevio.artist.model.docu.MonthProfitInfo;
import cn.brirevio.artist.model.docu.MonthTradeSymbolInfo;
import cn.brirevio.artist.mvp.documentary.DocumentaryContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.widget.MyListView;
import cn.ixrelor.quote.chart.candle.LoopChart;
import cn.ixrelor.quote.chart.candle.MonthBarChart;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.entity.LoopInfo;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.manager.DayNightModeManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own IStatView, so the presenter's results arrive through the overridden set/init
 * methods below, on the fields bound by DocumentaryStatFragment_ViewBinding.
 */
public class DocumentaryStatFragment extends BaseAppFragment<DocumentaryContract.IStatView, DocumentaryContract.StatPresenter>
        implements DocumentaryContract.IStatView {

    @BindView(R.id.month_bar_chart)
    MonthBarChart monthBarChart;
    @BindView(R.id.barCrossInfoView)
    LinearLayout barCrossInfoView;
    @BindView(R.id.bar_cross_line)
    KCrossLineView barCrossLine;
    @BindView(R.id.tv_bar_time)
    TextView tvBarTime;
    @BindView(R.id.tv_bar_earn)
    TextView tvBarEarn;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.view_trade_stat)
    ViewPager mViewPager;
    @BindView(R.id.indicator1)
    View indicator1;
    @BindView(R.id.indicator2)
    View indicator2;
    @BindView(R.id.tv_choose_month)
    TextView tvChooseMonth;
    @BindView(R.id.tv_choose_year)
    TextView tvChooseYear;
    @BindView(R.id.loopchart)
    LoopChart loopchart;

    /**
     * Read from the "usercode" argument in doInitSubViews and passed to every presenter request,
     * so it must be set before any request method runs.
     */
    String userCode;

    /**
     * A new window is built on each tap; these fields let the list item click handlers dismiss the
     * window that is currently shown.
     */
    private PopupWindow monthWindow = null;
    private PopupWindow yearWindow = null;

    /**
     * sdf parses the month stats' start_date and current_date. yyyyMM formats month labels and
     * parses the bar chart's year range, and yyyy formats year labels.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat yyyyMM = new SimpleDateFormat("yyyy-MM");

    SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");

    /**
     * startTime and endTime come from setMonthStatInfo and gate the month popup; startYearTime and
     * endYearTime come from the first and last bar of setMonthChartProfitInfo and gate the year
     * popup.
     */
    private String startTime;
    private String endTime;
    private String startYearTime;
    private String endYearTime;

    /**
     * The "usercode" key must match the one read in doInitSubViews, otherwise userCode ends up
     * null.
     */
    public static DocumentaryStatFragment newInstance(String userCode) {
        DocumentaryStatFragment fragment = new DocumentaryStatFragment();
        Bundle args = new Bundle();
        args.putString("usercode", userCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DocumentaryContract.StatPresenter createPresenter() {
        return new DocumentaryContract.StatPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_doucmentary_stat;
    }

    /**
     * Night mode is applied before any data arrives, and userCode is read before the three
     * requests because each of them passes it. The month label and the symbol request use the same
     * current "yyyy-MM" string, so the label matches the data shown.
     */
    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        initNightModel();
        userCode = getArguments().getString("usercode");
        tvChooseYear.setText(yyyy.format(new Date()));

        monthBarChart.setCrossLineView(barCrossLine);
        try{
            // If the parent is not a ViewGroup, the cast exception is swallowed and mParentView
            // keeps its previous value.
            monthBarChart.mParentView = (ViewGroup) monthBarChart.getParent();
        }catch (Exception e){
        }
        monthBarChart.setOnKCrossLineMoveListener(moveListener);

        getMasterProfileInfo();
        requestMonthProfit();

        String format = yyyyMM.format(new Date());
        try {
            tvChooseMonth.setText(format);
        } catch (Exception e) {
        }
        requestTradeSymbol(format);
    }

    /**
     * Night mode is read once here and copied into both charts.
     */
    private void initNightModel() {
        boolean  isNight = DayNightModeManager.isNightMode();
        monthBarChart.isNight=isNight;
        loopchart.isNight=isNight;
    }

    @Override
    public void setListener() {
        super.setListener();
        tvChooseMonth.setOnClickListener(v -> monthPopupWindow());
        tvChooseYear.setOnClickListener(v -> yearPopupWindow());
    }

    /**
     * Each item becomes a KCandleObj of value v and time t. A null or empty list leaves the chart
     * and the year range untouched, so the year popup stays closed until a non-empty list arrives.
     */
    @Override
    public void setMonthChartProfitInfo(List<MonthProfitInfo> data) {
        if (data != null && !data.isEmpty()) {
            startYearTime = data.get(0).t;
            endYearTime = data.get(data.size() - 1).t;
            List<KCandleObj> normInfo = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                normInfo.add(new KCandleObj(data.get(i).v, data.get(i).t));
            }
            monthBarChart.setBarInfos(normInfo);
        }
    }

    @Override
    public void setMonthStatInfo(MonthTradeSymbolInfo data) {
        if (data != null) {
            setLoopChartDatas(data.records);
            startTime = data.start_date;
            endTime = data.current_date;
        } else {
            setLoopChartDatas(null);
        }
    }

    /**
     * Returns without showing anything until setMonthStatInfo has stored both dates. Because the
     * window is focusable, has a background and accepts outside touches, a tap outside it
     * dismisses it.
     */
    private void monthPopupWindow() {
        if (TextUtils.isEmpty(endTime) || TextUtils.isEmpty(startTime)) return;
        int[] location = new int[2];
        tvChooseMonth.getLocationOnScreen(location);
        int width = tvChooseMonth.getWidth();

        monthWindow = new PopupWindow(mActivity);
        monthWindow.setContentView(initMonthPopuWindow(startTime, endTime));

        monthWindow.setWidth(width);
        monthWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        monthWindow.setFocusable(true);
        monthWindow.setBackgroundDrawable(new BitmapDrawable());
        monthWindow.setTouchable(true);
        monthWindow.setOutsideTouchable(true);

        if (!monthWindow.isShowing()) {
            monthWindow.showAsDropDown(tvChooseMonth);
        } else {
            monthWindow.dismiss();
        }
        monthWindow.update();
    }

    /**
     * Builds the month list newest first from two "yyyy-MM-dd HH:mm:ss" strings and returns null
     * if either parse or the inflate throws. Its click handler depends on monthWindow being the
     * window that holds this view.
     */
    public View initMonthPopuWindow(String start, String end) {
        View result = null;
        try {
            Date ds = sdf.parse(start);
            Date de = sdf.parse(end);
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(ds);

            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(de);

            // Months between start and end, counting the year difference: start 2023-11 and end
            // 2024-02 give 3.
            int count = (endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)) * 12
                    + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH);
            List<String> strings = new ArrayList<>();
            // The end month is always listed, so an end before the start (negative count) still
            // yields a one-item list.
            strings.add(yyyyMM.format(de));
            if (count > 0) {
                // Runs count times after the end month is added, so start 2024-01 and end
                // 2024-04 (count 3) list 2024-04 down to 2024-01.
                for (int i = 0; i < count; i++) {
                    endCalendar.add(Calendar.MONTH, -1);
                    strings.add(yyyyMM.format(endCalendar.getTime()));
                }
            }
            result = LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_city, null);
            result.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ListView listViewDirect = (ListView) result.findViewById(R.id.lv_popwindow_direct);
            SimpleStrignAdapter mMonthAdapter = new SimpleStrignAdapter(mActivity, strings);
            listViewDirect.setAdapter(mMonthAdapter);
            // Choosing a month updates the label, requests that month's symbol stats (which arrive
            // through setMonthStatInfo) and closes the popup.
            listViewDirect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String str = (String) mMonthAdapter.getItem(position);
                    tvChooseMonth.setText(str);
                    requestTradeSymbol(str);
                    monthWindow.dismiss();
                }
            });
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    private void yearPopupWindow() {
        if (TextUtils.isEmpty(startYearTime) || TextUtils.isEmpty(endYearTime)) return;
        int[] location = new int[2];
        tvChooseYear.getLocationOnScreen(location);
        int width = tvChooseYear.getWidth();
        yearWindow = new PopupWindow(mActivity);
        yearWindow.setContentView(initYearPopuWindow(startYearTime, endYearTime));

        yearWindow.setWidth(width);
        yearWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        yearWindow.setFocusable(true);
        yearWindow.setBackgroundDrawable(new BitmapDrawable());
        yearWindow.setTouchable(true);
        yearWindow.setOutsideTouchable(true);

        if (!yearWindow.isShowing()) {
            yearWindow.showAsDropDown(tvChooseYear);
        } else {
            yearWindow.dismiss();
        }
        yearWindow.update();
    }

    /**
     * The bounds are the bar chart's first and last t values parsed with "yyyy-MM";
     * DateFormat.parse(String) may stop before the end of the text, so longer date strings still
     * parse. Start 2022-05 and end 2024-01 give count 2 and the list 2024, 2023, 2022. Returns
     * null on any failure.
     */
    public View initYearPopuWindow(String start, String end) {
        View result = null;
        try {
            Date ds = yyyyMM.parse(start);
            Date de = yyyyMM.parse(end);
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(ds);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(de);
            int count = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
            List<String> strings = new ArrayList<>();
            strings.add(yyyy.format(endCalendar.getTime()));
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    endCalendar.add(Calendar.YEAR, -1);
                    strings.add(yyyy.format(endCalendar.getTime()));
                }
            }
            result = LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_city, null);
            result.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ListView listViewDirect = (ListView) result.findViewById(R.id.lv_popwindow_direct);
            SimpleStrignAdapter mMonthAdapter = new SimpleStrignAdapter(mActivity, strings);

            listViewDirect.setAdapter(mMonthAdapter);
            // No data is requested for a year; the chart receives the year string and redraws with
            // the bars it already holds.
            listViewDirect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String str = (String) mMonthAdapter.getItem(position);
                    if (monthBarChart != null) {
                        monthBarChart.yearStr = str;
                        monthBarChart.postInvalidate();
                    }
                    tvChooseYear.setText(str);
                    yearWindow.dismiss();
                }
            });
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    public void initTradingProfitInfo(MasterTradingProfileInfo mUserInfo) {
        setStatDatas(mUserInfo);
    }

    /**
     * While the user drags on the bar chart, the readout shows the bar's time and its value to two
     * decimals with "%". The box aligns left or right depending on the half reported by
     * isToucInLeftChart. Any exception is printed rather than thrown.
     */
    OnKCrossLineMoveListener moveListener = new OnKCrossLineMoveListener() {
        @Override
        public void onCrossLineMove(KCandleObj qn) {
            try {
                // Bound views become null after unbind, so a late move event after the view is
                // torn down returns here.
                if (barCrossInfoView == null || qn == null) return;
                tvBarTime.setText(qn.getSimpleTime());
                tvBarEarn.setText(KNumberUtil.beautifulDouble(qn.getNormValue(), 2) + "%");
                if (!monthBarChart.isToucInLeftChart()) {// 左侧X 轴的值
                    barCrossInfoView.setGravity(Gravity.LEFT);
                } else {//右侧 X 轴的值
                    barCrossInfoView.setGravity(Gravity.RIGHT);
                }
                if (barCrossInfoView.getVisibility() != View.VISIBLE) {
                    barCrossInfoView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCrossLineHide() {
            // Hides with INVISIBLE rather than GONE, so the readout's space stays reserved.
            if (barCrossInfoView != null)
                barCrossInfoView.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Tracks the selected pager page so updateIndicator can colour the two dots.
     */
    private int pageCurIndex;
    private BasePageAdapter mPageAdapter;
    private List<View> views = new ArrayList<>();

    /**
     * Builds both pages from the same six-row layout, replaces the pager adapter on each call and
     * re-registers a single page listener. A null info shows "--" in all twelve values.
     */
    private void setStatDatas(final MasterTradingProfileInfo info) {
        // Returns when the fragment is detached, since inflating needs the activity.
        if (getActivity() == null) return;
        View firstPage = LayoutInflater.from(getActivity()).inflate(R.layout.trade_living_stat_item, null);
        {
            TextView title1 = (TextView) firstPage.findViewById(R.id.title1);
            TextView title2 = (TextView) firstPage.findViewById(R.id.title2);
            TextView title3 = (TextView) firstPage.findViewById(R.id.title3);
            TextView title4 = (TextView) firstPage.findViewById(R.id.title4);
            TextView title5 = (TextView) firstPage.findViewById(R.id.title5);
            TextView title6 = (TextView) firstPage.findViewById(R.id.title6);
            TextView value1 = (TextView) firstPage.findViewById(R.id.value1);
            TextView value2 = (TextView) firstPage.findViewById(R.id.value2);
            TextView value3 = (TextView) firstPage.findViewById(R.id.value3);
            TextView value4 = (TextView) firstPage.findViewById(R.id.value4);
            TextView value5 = (TextView) firstPage.findViewById(R.id.value5);
            TextView value6 = (TextView) firstPage.findViewById(R.id.value6);

            title1.setText("准确率");
            title2.setText("最大开仓");
            title3.setText("总平仓交易");
            title4.setText("盈利订单");
            title5.setText("亏损订单");
            title6.setText("平均持仓时间");
            value1.setText(info == null ? "--" : info.last_profit_close_rate + "%");
            value2.setText(info == null ? "--" : info.last_max_volume + "手");
            value3.setText(info == null ? "--" : info.last_total_close + "笔");
            value4.setText(info == null ? "--" : info.win_count + "笔");
            value5.setText(info == null ? "--" : info.lose_count + "笔");
            value6.setText(info == null ? "--" : info.avg_position_time);

            // The shared list is emptied first, so each call leaves exactly these two pages.
            views.clear();
            views.add(firstPage);
        }

        final View secondPage = LayoutInflater.from(getActivity()).inflate(R.layout.trade_living_stat_item, null);
        {
            TextView title1 = (TextView) secondPage.findViewById(R.id.title1);
            TextView title2 = (TextView) secondPage.findViewById(R.id.title2);
            TextView title3 = (TextView) secondPage.findViewById(R.id.title3);
            TextView title4 = (TextView) secondPage.findViewById(R.id.title4);
            TextView title5 = (TextView) secondPage.findViewById(R.id.title5);
            TextView title6 = (TextView) secondPage.findViewById(R.id.title6);
            TextView value1 = (TextView) secondPage.findViewById(R.id.value1);
            TextView value2 = (TextView) secondPage.findViewById(R.id.value2);
            TextView value3 = (TextView) secondPage.findViewById(R.id.value3);
            TextView value4 = (TextView) secondPage.findViewById(R.id.value4);
            TextView value5 = (TextView) secondPage.findViewById(R.id.value5);
            TextView value6 = (TextView) secondPage.findViewById(R.id.value6);

            title1.setText("成功做多交易");
            title2.setText("成功做空交易");
            title3.setText("上一日交易状况");
            title4.setText("近七日交易状况");
            title5.setText("月平均交易笔数");
            title6.setText("历史复制人数");
            value1.setText(info == null ? "--" : info.win_buy_count + "笔");
            value2.setText(info == null ? "--" : info.win_sell_count + "笔");
            value3.setText(info == null ? "--" : info.last_profit_rate + "％");
            value4.setText(info == null ? "--" : info.last_week_profit_rate + "％");
            value5.setText(info == null ? "--" : info.avg_month_close + "笔");
            value6.setText(info == null ? "--" : info.history_copy_count);

            views.add(secondPage);
        }
        mPageAdapter = new BasePageAdapter(views);
        mViewPager.setAdapter(mPageAdapter);
        // Syncs the index with the pager after the adapter is swapped, so the dots match the page
        // that is shown.
        pageCurIndex = mViewPager.getCurrentItem();
        updateIndicator();
        // Clearing first keeps repeated calls from stacking listeners that would each update the
        // dots.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pageCurIndex = position;
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Index 0 highlights indicator1; any other index highlights indicator2.
     */
    private void updateIndicator() {
        if (pageCurIndex == 0) {
            indicator1.setBackgroundColor(getResources().getColor(R.color.nav_text_selected_color));
            indicator2.setBackgroundColor(getResources().getColor(R.color.hq_list_item_content));
        } else {
            indicator1.setBackgroundColor(getResources().getColor(R.color.hq_list_item_content));
            indicator2.setBackgroundColor(getResources().getColor(R.color.nav_text_selected_color));
        }
    }

    /**
     * Created on the first data callback and reused afterwards, so the ListView keeps one adapter.
     */
    private DocuMonthSymbolAdapter mListAdapter;

    /**
     * Converts each symbol to a LoopInfo with its rate divided by 100, so total_rate 25 becomes
     * 0.25. A null or empty list clears the loop chart and gives the list adapter that same list,
     * or creates an empty adapter the first time.
     */
    private void setLoopChartDatas(List<MonthTradeSymbolInfo.MonthSymbolInfo> list) {
        if (list != null && !list.isEmpty()) {
            List<LoopInfo> loopInfos = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                loopInfos.add(new LoopInfo(list.get(i).symbol, list.get(i).total_rate / 100f, list.get(i).total_count));
            }
            loopchart.setLoopInfos(loopInfos);
            if (mListAdapter == null) {
                mListAdapter = new DocuMonthSymbolAdapter(mActivity, list);
                listview.setAdapter(mListAdapter);
            } else {
                mListAdapter.setList(list, true);
            }
        } else {
            loopchart.setLoopInfos(null);
            if (mListAdapter == null) {
                mListAdapter = new DocuMonthSymbolAdapter(mActivity);
                listview.setAdapter(mListAdapter);
            } else {
                mListAdapter.setList(list);
            }
        }
    }

    /**
     * Result arrives through initTradingProfitInfo.
     */
    public void getMasterProfileInfo() {
        mPresenter.getMasterProfileInfo(userCode);
    }

    /**
     * Result arrives through setMonthChartProfitInfo.
     */
    public void requestMonthProfit() {
        mPresenter.getMonthProfitRates(userCode);
    }

    /**
     * time is a "yyyy-MM" string; the result arrives through setMonthStatInfo.
     */
    public void requestTradeSymbol(String time) {
        mPresenter.getMonthTradeSymbols(userCode, time);
    }

    /**
     * Row adapter for both picker popups; getItem returns the label string read back in the click
     * handlers.
     */
    class SimpleStrignAdapter extends ArrayListAdapter<String> {

        public SimpleStrignAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when there is no recycled view, and the holder stored in its
            // tag saves the findViewById call on reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_date_spiner_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text1.setText(getItem(position));
            return convertView;
        }

        class ViewHolder {
            TextView text1;

            public ViewHolder(View view) {
                text1 = (TextView) view.findViewById(R.id.textView);
            }
        }
    }
}
