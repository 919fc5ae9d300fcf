/*
 * Shows economic calendar events for a day chosen on a sliding date tab. initTitles builds a
 * 61-day strip of tabs around a date; a tab click, a date event or the lazy load then asks the
 * presenter for that day's events. onRespSucc keeps the raw list in sourceItems and shows it
 * through filter, which applies the country and importance conditions stored by
 * notityByFilterCondition. A new condition re-filters sourceItems without sending a new request.
 * The two @Subscribe handlers receive date-jump and filter events on the main thread.
 */
package cn.brirevio.artist.ui.frag;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.adapter.news.CalendarEventAdapter;
import cn.brirevio.artist.data.CountryInfoModel;
import cn.brirevio.artist.data.calendar.FilterImportModel;
import cn.brirevio.artist.data.calendar.FinanceDateTabInfo;
import cn.brirevio.artist.event.calendar.FinanceTimeEvent;
import cn.brirevio.artist.event.calendar.UpdateCalendarByConditionEvent;
import cn.brirevio.artist.event.calendar.UpdateDateEvent;
import cn.brirevio.artist.model.calendar.CalendarDetailResponse;
import cn.brirevio.artist.model.calendar.CalendarItem;
import cn.brirevio.artist.mvp.StrategyContract;
import cn.brirevio.artist.ui.DetailFinanceActivity;
import cn.brirevio.artist.widget.FinanceMonthView;
import cn.brirevio.artist.widget.SlidingDateTab;
import cn.brirevio.base.baseui.BaseAppFragment;
import cn.brirevio.base.system.ToastUtils;
import cn.brirevio.base.widget.pulltorefresh.CustomRecycleView;
import cn.brirevio.base.widget.pulltorefresh.DividerItemDecoration;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarFragment extends BaseAppFragment<StrategyContract.CalendarPresenter> implements
		StrategyContract.StrategyListView {

	/**
	 * Inner list of ptrRecyclerView, used for the adapter, the footer and scrolling.
	 */
	protected CustomRecycleView recycleView;
	private CalendarEventAdapter mEventAdapter;

	@BindView(R.id.categroyTab)
	SlidingDateTab slidingTab;

	@BindView(R.id.dateMonth)
	FinanceMonthView monthView;

	@BindView(R.id.pullRecyclerView)
	PullToRefreshCustomRecyclerView ptrRecyclerView;

	/**
	 * Unfiltered events from the last successful response; filter always starts from this list.
	 */
	private List<CalendarItem> sourceItems;

	/**
	 * Day format shared by the tab strip and its parsing, for example "yyyy-MM-dd" text in
	 * FinanceDateTabInfo.time.
	 */
	private  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Fallback date for updateCalendarPopupContent when no tab is selected; initDateAdapter sets
	 * it to now.
	 */
	Calendar mCalendar = Calendar.getInstance();

	@Override
	public StrategyContract.CalendarPresenter createPresenter() {
		return new StrategyContract.CalendarPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_calendar;
	}

	@Override
	public void initDatas(Bundle savedInstanceState) {
		// the layout hides the views of every fragment that inflates it: this one shows its own
		slidingTab.setVisibility(View.VISIBLE);
		monthView.setVisibility(View.VISIBLE);
		ptrRecyclerView.setVisibility(View.VISIBLE);
        ptrRecyclerView.setCanRefresh(false);
		recycleView = ptrRecyclerView.getCustomRecycleView();
		recycleView.addItemDecoration(new DividerItemDecoration
				(1, ContextCompat.getColor(getActivity(), R
						.color.line_color)));
		recycleView.setEmptyTv("当日没有重大财经信息公布");
		mEventAdapter = new CalendarEventAdapter();
		recycleView.setAdapter(mEventAdapter);
		initDateAdapter();
	}

	private void initDateAdapter(){
		mCalendar.setTimeInMillis(System.currentTimeMillis());
		// A null date makes initTitles centre the strip on today.
		List<FinanceDateTabInfo> listInfo = initTitles(null);
		slidingTab.updateDates(listInfo);

		 // Hands the month view to the tab strip after the dates are set.
		 slidingTab.setMonthView(monthView);
	}


	/**
	 * Builds 61 tabs running from 31 days before currentDate to 29 days after it, so index 31 is
	 * currentDate itself. A null currentDate means today. The first tab's month goes into month1
	 * of both the strip and the month view.
	 */
	private List<FinanceDateTabInfo> initTitles(String currentDate) {
		Calendar calendar;
		if(currentDate == null){
			currentDate = sdf.format(new Date());
		}
		FinanceDateTabInfo befLastInfo = null;
		int day = 31;
		List<FinanceDateTabInfo> list = new ArrayList<>(61);
		try {
			Date date = sdf.parse(currentDate);
			calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.add(Calendar.DAY_OF_YEAR, -day);//当前时间减去31天，即一个月前的时间
			// Divider indices are reset so that values from a previous strip do not survive a
			// rebuild.
			slidingTab.dividerIndex1 =0;
			slidingTab.dividerIndex2 =0;
			for(int i =0; i<61;i++){
				FinanceDateTabInfo tmp=dayForWeek(sdf.format(calendar.getTime()));

				if(i==0){
					slidingTab.month1 = tmp.month;
					monthView.strMonth1 = tmp.month;
				}
				// When the month changes at index i, the previous tab is marked as a divider. The
				// first change records i as dividerIndex1 and the new month as month2; every later
				// change overwrites dividerIndex2 and month3.
				if(befLastInfo!=null && !befLastInfo.month.equals(tmp.month)){
					befLastInfo.isDivider = true;
					if(slidingTab.dividerIndex1 <=0){
						slidingTab.month2= tmp.month;
						monthView.strMonth2 = tmp.month;
						slidingTab.dividerIndex1 = i;
					}else{
						slidingTab.month3= tmp.month;
						slidingTab.dividerIndex2 = i;
					}
				}
				befLastInfo = tmp;
				list.add(tmp);
				calendar.add(Calendar.DAY_OF_YEAR, 1);//加1天，即以指定的当前时间开始向下滑。
			}

		}  catch (ParseException e) {
			// A parse failure returns the tabs built so far, which may be none.
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public void doLazyLoad() {
		super.doLazyLoad();
		// Requests events for the calendar field, whose time was taken when the fragment was
		// created, then scrolls the strip to the selected tab and syncs the month view.
		mPresenter.reqList(calendar,0);
		slidingTab.scrollToSelectIndex();
		slidingTab.updateMonthViewByL(slidingTab.getLastScrollX());
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void setListener() {
		// Only events with a wscn_ticker open the detail screen; the ticker, the event title and
		// the item itself are passed as extras.
		mEventAdapter.setAdapterItemClickListener((v, data, pos) -> {
			if (data != null) {
				if (TextUtils.isEmpty(data.wscn_ticker)) {
					ToastUtils.showToast("该事件无历史数据", 800);
				} else {
					Intent intent = new Intent(getActivity(), DetailFinanceActivity.class);
					intent.putExtra("wscn_ticker", data.wscn_ticker);
					intent.putExtra("title", data.event);
					intent.putExtra("item", data);
					startActivity(intent);
				}
			}
		});

		// A tap on a date tab requests events for that tab's day; an unknown position does
		// nothing.
		this.slidingTab.setCusOnItemListener(pos->{
			FinanceDateTabInfo dateInfo = slidingTab.getClickInfoByPosition(pos);
			if(dateInfo!=null){
				reqData(dateInfo.getCalendar(), 0);
			}
		});
	}

	/**
	 * Date used by doLazyLoad's first request.
	 */
	Calendar calendar = Calendar.getInstance();

	@Override
	public void onRespSucc(boolean isLoadMore, List<CalendarItem> datas) {
		// Stores the raw response, then shows the filtered result. A non-empty result is sorted by
		// CalendarItem's own ordering and the list scrolls to the top. When filter returns
		// sourceItems itself, the sort also reorders the stored list. A null or empty result is
		// still passed to the adapter.
		isListFinish(true);
		this.sourceItems = datas;
		viewManager.showContentView();
		hideLoading();
		ptrRecyclerView.refreshComplete();
		List<CalendarItem> perDatas=filter();
		if (perDatas != null && perDatas.size() > 0)  {
			Collections.sort(perDatas);
			mEventAdapter.setData(perDatas);
			mEventAdapter.notifyDataSetChanged();
			LinearLayoutManager layoutManager = (LinearLayoutManager) recycleView.getLayoutManager();
			layoutManager.scrollToPositionWithOffset(0, 0);
		} else {
			mEventAdapter.setData(perDatas);
			mEventAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Filter conditions. The "all" flags start as true, so a response is shown unfiltered until
	 * notityByFilterCondition is called.
	 */
	public List<CountryInfoModel> countrys = new ArrayList<>();
	public List<FilterImportModel> impdatas = new ArrayList<>();
	private boolean isAllCurrency = true; // 是否筛选所有货币
	private boolean isAllImport = true; // 是否是筛选所有重要性

	/**
	 * Stores the conditions and re-filters the current sourceItems without a new request, then
	 * shows the result the same way onRespSucc does.
	 */
	public void notityByFilterCondition(List<CountryInfoModel> countrys, List<FilterImportModel> impdatas, boolean isAllCurrency, boolean isAllImport) {
		this.countrys = countrys;
		this.impdatas = impdatas;
		this.isAllCurrency = isAllCurrency;
		this.isAllImport = isAllImport;
		List<CalendarItem> perDatas=filter();
		if (perDatas != null && perDatas.size() > 0)  {
			Collections.sort(perDatas);
			mEventAdapter.setData(perDatas);
			mEventAdapter.notifyDataSetChanged();
			LinearLayoutManager layoutManager = (LinearLayoutManager) recycleView.getLayoutManager();

			layoutManager.scrollToPositionWithOffset(0, 0);
		} else {
			mEventAdapter.setData(perDatas);
			mEventAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 筛选匹配到的数据
	 */
	public List<CalendarItem> filter() {
		// Returns sourceItems unfiltered when there is nothing to filter, when impdatas is null,
		// or when both "all" flags are set. Otherwise an item is kept once for each matching
		// condition entry, so a duplicated entry adds it more than once.
		List<CalendarItem> filterList = new ArrayList<>();
		if (sourceItems == null || sourceItems.isEmpty() || impdatas == null) {
			return sourceItems;
		}

		// 都是全部
		if (isAllCurrency && isAllImport) {
			return sourceItems;
		}

		if (isAllCurrency) {
			// 货币全部，筛重要性
			String importanceName = "";
			for (int i = 0; i < sourceItems.size(); i++) {
				for (int j = 0; j < impdatas.size(); j++) {
					// Importance 1, 2 and 3 map to 低, 中 and 高, and that name is compared with each
					// selected entry's typename. For example, an item with importance 3 is kept if
					// an entry named 高 is selected.
					int importance = sourceItems.get(i).importance; // 1,低 2，中，3，高
					if (importance == 1) {
						importanceName = "低";
					} else if (importance == 2) {
						importanceName = "中";
					} else if (importance == 3) {
						importanceName = "高";
					}

					if (impdatas.get(j).getTypename().equals(importanceName)) {
						filterList.add(sourceItems.get(i));
					}
				}
			}
		} else if (isAllImport) {
			// 重要性全部，筛国家
			for (int i = 0; i < sourceItems.size(); i++) {
				for (int j = 0; j < countrys.size(); j++) {
					// An item is kept when its country equals getCn() of a selected country.
					if (countrys.get(j).getCn().equals(sourceItems.get(i).country)) {
						filterList.add(sourceItems.get(i));
					}
				}
			}

		} else {

			// 都筛选，既筛国家，又筛重要性
			String importanceName = "";
			for (int i = 0; i < sourceItems.size(); i++) {
				for (int j = 0; j < countrys.size(); j++) {
					for (int k = 0; k < impdatas.size(); k++) {
						int importance = sourceItems.get(i).importance; // 1,低 2，中，3，高
						if (importance == 1) {
							importanceName = "低";
						} else if (importance == 2) {
							importanceName = "中";
						} else if (importance == 3) {
							importanceName = "高";
						}

						// Both conditions must match on the same country entry and importance
						// entry for the item to be added.
						if (countrys.get(j).getCn().equals(sourceItems.get(i).country) && impdatas.get(k).getTypename().equals(importanceName)) {
							filterList.add(sourceItems.get(i));
						}
					}
				}
			}

		}
		return filterList;
	}

	@Override
	public void isListFinish(boolean isFinish) {
		// Hiding the footer marks the list as having no more pages to load.
		recycleView.hideFooter(isFinish);
	}

	@Override
	public void onRespFail(boolean isLoadMore, String errorInfo) {
		// On failure the error view is shown and the list is emptied, so no events from a previous
		// day remain.
		isListFinish(true);
		viewManager.showLoadErrorView();
		ptrRecyclerView.refreshComplete();
		recycleView.hideFooter(true);
		mEventAdapter.setData(null);
		mEventAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDetailSucc(CalendarDetailResponse.DetailFinanceContent item) {
	}

	private void reqData(Calendar calendar, int type) {
		mPresenter.reqList(calendar, type);
	}

	/**
	 * Fills a tab from a date string in "yyyy-MM-dd" form. Calendar.DAY_OF_WEEK counts Sunday as
	 * 1, so Sunday is moved to 7 and every other day is shifted down by one, giving Monday 1
	 * through Sunday 7. For example, Wednesday (4) becomes differ 3, and weekDays[2] gives 周三.
	 * getMonth is zero-based, so it indexes monArr directly.
	 */
	public FinanceDateTabInfo dayForWeek(String pTime) throws ParseException {
		String[] weekDays = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
		String[] monArr = {"一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
		int differ=0;
		FinanceDateTabInfo info =new FinanceDateTabInfo();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.setTime(format.parse(pTime));
		if(c.get(Calendar.DAY_OF_WEEK) == 1) {
			differ = 7;
		} else {
			differ = c.get(Calendar.DAY_OF_WEEK) - 1;
		}
		int month = c.getTime().getMonth();
		int date = c.getTime().getDate();
		info.time = pTime;
		info.month = monArr[month];
		info.day = ""+date;
		info.week = weekDays[differ-1];
		return info;
	}


	@Override
	public boolean useEventBus() {
		return true;
	}


	/**
	 * 指定日期跳转事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(UpdateDateEvent event) {
		// Jumps only when the event carries a date.
		if (event != null && event.getDate()!=null) {
			updateContent(event.getDate());
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(UpdateCalendarByConditionEvent event) {
		if (event != null) {
			// Applies the country and importance conditions carried by the event.
			notityByFilterCondition(event.getCountrys(), event.getImportants(), event.isAllCurrency(), event.isAllImport());
		}
	}

	public void updateContent(Date date) {
		// Rebuilds the tabs around the date, then after 100 ms on the main thread selects index
		// 31, which initTitles places at the date itself, and scrolls to it. The delayed step is
		// skipped once the activity is gone. A request for the date's events is sent straight
		// away.
		List<FinanceDateTabInfo> listInfo = initTitles(sdf.format(date));
		slidingTab.updateDates(listInfo);
		Observable.just("").delay(100L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String s) throws Exception {
						if(getActivity() == null || getActivity().isFinishing()){
							return;
						}
						slidingTab.setCurrentPosition(31);
						slidingTab.scrollToSelectIndex();
						slidingTab.updateMonthView();
					}
				});
        Calendar calendar= Calendar.getInstance();
        calendar.setTime(date);
		reqData(calendar, 0);
	}

	public void updateCalendarPopupContent() {
		FinanceDateTabInfo info = this.slidingTab.getCurSelectCalender();
		// Posts the selected tab's day, or mCalendar when no tab is selected.
		EventBus.getDefault().post(new FinanceTimeEvent(info != null ? info.getCalendar() : this.mCalendar));
	}

	public FinanceDateTabInfo getCurSelectCalendar() {
		// Returns null when the tab view is not bound.
		if(this.slidingTab==null){
			return null;
		}
		return slidingTab.getCurSelectCalender();
	}
}
