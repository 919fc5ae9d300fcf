/*
 * Shows the economic calendar for one selected day. That day is kept as formatted text in
 * dateView, and its items are loaded from a JSON endpoint on a background AsyncTask. The items are
 * grouped by calendar type with a heading row for known groups, weight-sorted and shown in a
 * ListView. Every date change goes through setDate, which writes the text and reloads with a
 * spinner; the prev, next and today buttons and a CalendarView popup all feed it. While the
 * fragment is visible a Timer quietly re-requests today's list, and hiding or destroying the
 * fragment cancels it.
 */
package com.fenlafen.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlafen.adapter.CalendarListViewAdapter;
import com.fenlafen.comparator.CalendarTypeComparator;
import com.fenlafen.model.CalendarItemBean;
import com.fenlafen.news.R;
import com.fenlafen.utils.JsonUtil;
import com.fenlafen.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CalendarFragment extends Fragment implements View.OnClickListener {

	private CalendarListViewAdapter FDAdapter;
	private ListView FDListView;
	private View dividerLine;
	private View mLoadError;
	private View mNoData;
	private View mLoadingProgress;
	/**
	 * Latest load, kept so that a new load can cancel one still running; a cancelled task's
	 * onPostExecute then never runs.
	 */
	private AsyncTask<Object, Object, ArrayList<CalendarItemBean>> task;

	private TextView dateView, dayView;
	private View prevDate, nextDate;
	private ImageButton calendarImg, todayBtn;

	private Calendar mCalendar;
	private Activity mActivity;
	private Date selectedDate;
	/**
	 * Scratch list for the group being started in onPostExecute; the merged list there is a
	 * separate local with the same name.
	 */
	private ArrayList<CalendarItemBean> newList;

	private TimerTask mTimeTask;
	private Timer mTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Starts on the current day; onActivityCreated shows it through setDate.
		mCalendar = new GregorianCalendar();
		mCalendar.setTimeInMillis(System.currentTimeMillis());
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_calendar_main,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.dividerLine = view.findViewById(R.id.divider_line);
		this.mLoadError = view.findViewById(R.id.load_error);
		this.mNoData = view.findViewById(R.id.noData);
		this.mLoadingProgress = view.findViewById(R.id.loading_progress);
		this.dateView = (TextView) view.findViewById(R.id.date);
		this.dayView = (TextView) view.findViewById(R.id.weekday);
		this.prevDate = view.findViewById(R.id.prevDate);
		this.nextDate = view.findViewById(R.id.nextDate);
		this.FDListView = (ListView) view.findViewById(R.id.FDlist);
		this.calendarImg = (ImageButton) view.findViewById(R.id.calendarImg);
		this.todayBtn = (ImageButton) view.findViewById(R.id.todayBtn);

		FDListView.setHeaderDividersEnabled(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// setDate must come after the view lookups in onViewCreated, since it writes dateView and
		// starts the first load.
		this.mActivity = getActivity();
		this.setDate();
		prevDate.setOnClickListener(this);
		nextDate.setOnClickListener(this);
		todayBtn.setOnClickListener(this);
		calendarImg.setOnClickListener(this);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			updateView();
		} else {
			stopRefreshView();
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onDestroy() {
		// Stops the timer so its task cannot post loads to the activity after the fragment is
		// gone.
		stopRefreshView();
		super.onDestroy();
	}

	/**
	 * Refreshes only while the fragment is visible. The first run comes after 5 s, then every 10
	 * s, and only when the shown day is today. Each run is handed from the Timer thread to the
	 * main thread. mReload = false keeps the list on screen with no spinner.
	 */
	public void updateView() {
		// Guards against a second Timer when the fragment is shown repeatedly without being hidden
		// in between.
		if (mTimer == null) {
			// 定时刷新
			mTimer = new Timer();
			mTimeTask = new TimerTask() {

				@Override
				public void run() {
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (isToday()) {
								mReload = false;
								loadData();
							}
						}
					});
				}
			};
			mTimer.schedule(mTimeTask, 5000, 10000);
		}
	}

	public void stopRefreshView() {
		if (mTimer != null) {
			mTimer.cancel();
			// A cancelled Timer cannot schedule again, so it is dropped and updateView builds a
			// fresh one next time.
			mTimer = null;
		}
		if (mTimeTask != null) {
			mTimeTask.cancel();
			mTimeTask = null;
		}
	}

	/**
	 * Compares only the year, month and day of the shown date (parsed from dateView) with the
	 * clock, so the time of day plays no part.
	 */
	private boolean isToday() {
		Calendar tempCalendar = new GregorianCalendar();
		tempCalendar.setTimeInMillis(System.currentTimeMillis());
		int tempYear = tempCalendar.get(Calendar.YEAR);
		int tempMonth = tempCalendar.get(Calendar.MONTH);
		int tempDay = tempCalendar.get(Calendar.DATE);
		tempCalendar.setTime(this.getDate());
		if (tempYear == tempCalendar.get(Calendar.YEAR)
				&& tempMonth == tempCalendar.get(Calendar.MONTH)
				&& tempDay == tempCalendar.get(Calendar.DATE)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True means the next load hides the list and shows the spinner; false, set only by the timer,
	 * leaves the list visible while data is fetched. setDate resets it to true.
	 */
	private boolean mReload = true;

	private void loadData() {
		// Replaces any in-flight request so that a slower response for a previous day cannot
		// overwrite this one.
		if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		}
		if (mReload) {
			mLoadingProgress.setVisibility(View.VISIBLE);
			mLoadError.setVisibility(View.GONE);
			mNoData.setVisibility(View.GONE);
			FDListView.setVisibility(View.GONE);
		}
		task = new AsyncTask<Object, Object, ArrayList<CalendarItemBean>>() {

			@Override
			protected ArrayList<CalendarItemBean> doInBackground(
					Object... params) {
				Calendar tempCalendar = new GregorianCalendar();
				tempCalendar.setTime(getDate());
				// Requests a one-day window: for selected day D, start=D and end=D+1, both
				// formatted as yyyy-MM-dd by getDay.
				String param = "start=" + getDay(tempCalendar);
				tempCalendar.add(Calendar.DAY_OF_MONTH, 1);
				param += "&end=" + getDay(tempCalendar);
				return JsonUtil
						.getCalendarItemBeanJSON("http://api.quote-feed.example/v1/calendar.json?"
								+ param);
			}

			@Override
			protected void onPostExecute(ArrayList<CalendarItemBean> result) {
				mLoadingProgress.setVisibility(View.GONE);
				// null means the request failed and shows the error view; an empty list shows the
				// no-data view.
				if (null != result) {
					if (result.size() > 0) {
						Iterator<CalendarItemBean> iter = result.iterator();
						Map<String, List<CalendarItemBean>> map = new HashMap<String, List<CalendarItemBean>>();
						while (iter.hasNext()) {
							CalendarItemBean item = iter.next();
							String type = item.getCalendarType();
							// Groups items by type. The first item of FE, SR, BI or VN is preceded
							// by a heading bean whose only content is a label set as its type;
							// other types, such as FD, get no heading.
							if (map.containsKey(type)) {
								map.get(type).add(item);
							} else {
								newList = new ArrayList<CalendarItemBean>();
								if (type.equals("FE")) {
									CalendarItemBean one = new CalendarItemBean();
									one.setCalendarType("财经大事");
									newList.add(one);
								} else if (type.equals("SR")) {
									CalendarItemBean one = new CalendarItemBean();
									one.setCalendarType("股票财报");
									newList.add(one);
								} else if (type.equals("BI")) {
									CalendarItemBean one = new CalendarItemBean();
									one.setCalendarType("国债发行");
									newList.add(one);
								} else if (type.equals("VN")) {
									CalendarItemBean one = new CalendarItemBean();
									one.setCalendarType("假期预告");
									newList.add(one);
								}
								newList.add(item);
								map.put(type, newList);
							}
						}
						// HashMap order is arbitrary, so the groups are concatenated and then
						// sorted by type weight; Collections.sort is stable, so items with equal
						// weights keep their group order.
						ArrayList<CalendarItemBean> newList = new ArrayList<CalendarItemBean>();
						for (Map.Entry<String, List<CalendarItemBean>> entry : map
								.entrySet()) {
							Object key = entry.getKey();
							List<CalendarItemBean> list = map.get(key);
							newList.addAll(list);
						}
						CalendarTypeComparator comparator = new CalendarTypeComparator(
								mActivity);
						Collections.sort(newList, comparator);
						if (mReload) {
							FDAdapter = new CalendarListViewAdapter(mActivity,
									newList);
							FDListView.setAdapter(FDAdapter);
						}
						// move "FD" items released within the last five minutes to the top
						int hasLive = 0;
						for (int i = 0; i < newList.size(); i++) {
							CalendarItemBean one = newList.get(i);
							if (one.getCalendarType().equals("FD")
									&& one.getLocalTime() != null) {
								long t;
								try {
									t = new SimpleDateFormat(
											"yyyy-MM-dd HH:mm:ss",
											Locale.getDefault()).parse(
											one.getLocalTime()).getTime();
									// Whole minutes since the item's local time. For example, a
									// time 3 minutes ago gives 180000 / 60000 = 3 and is moved,
									// while a time 7 minutes ago or any future time is not.
									int minute = (int) (System
											.currentTimeMillis() - t) / 60000;
									if (minute >= 0 && minute <= 5) {
										hasLive++;
										// Each match is taken out and put at index 0, so the last
										// match found ends up first.
										newList.remove(i);
										newList.add(0, one);
									}
								} catch (ParseException e) {
									e.printStackTrace();
								}
							}
						}
						// A reordered list, or a timed refresh's new list, gets a new adapter;
						// otherwise the current one, built above from this list, is only told to
						// redraw.
						if (hasLive > 0 || !mReload) {
							FDAdapter = new CalendarListViewAdapter(mActivity,
									newList);
							FDListView.setAdapter(FDAdapter);
						} else {
							FDAdapter.notifyDataSetChanged();
						}
						FDListView.setVisibility(View.VISIBLE);
					} else {
						FDListView.setVisibility(View.GONE);
						mNoData.setVisibility(View.VISIBLE);
					}
				} else {
					FDListView.setVisibility(View.GONE);
					mLoadError.setVisibility(View.VISIBLE);
					// Tapping the error view retries with whatever mReload value is current.
					mLoadError.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							loadData();
						}
					});
				}
				super.onPostExecute(result);
			}

			@Override
			protected void onCancelled() {
				super.onCancelled();
			}

		};
		task.execute();
	}

	public void showDatePicker(View v) {
		try {
			final View parent = v.getRootView();
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View popupView = inflater.inflate(
					R.layout.popupwindow_calendar, null, false);
			final PopupWindow mWindow = new PopupWindow(popupView,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, true);
			// The popup needs a background drawable for outside taps to dismiss it.
			mWindow.setBackgroundDrawable(new BitmapDrawable());
			mWindow.showAtLocation(parent,
					Gravity.CENTER, 0, 0);
			mWindow.setFocusable(true);
			mWindow.setOutsideTouchable(true);
			mWindow.update();

			final CalendarView calendarView = (CalendarView) popupView
					.findViewById(R.id.calendarView);

			Button okBtn = (Button) popupView.findViewById(R.id.okBtn);
			Button cancelBtn = (Button) popupView.findViewById(R.id.cancelBtn);

			cancelBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mWindow.isShowing()) {
						mWindow.dismiss();
					}
				}
			});

			okBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mWindow.isShowing()) {
						mWindow.dismiss();
					}
					// Takes the day picked in the CalendarView; setDate then shows it and reloads.
					mCalendar.setTimeInMillis(calendarView.getDate());
					setDate();
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private String getDay(Calendar tempCalendar) {
		SimpleDateFormat sdf_DB = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		return sdf_DB.format(tempCalendar.getTime());
	}

	/**
	 * The text shown in dateView is the source of the selected day. It is parsed back with the
	 * same pattern setDate writes, and a parse failure returns null.
	 */
	private Date getDate() {
		this.selectedDate = null;
		String tempDate = this.dateView.getText().toString();
		if (tempDate == null) {
			this.selectedDate.setTime(System.currentTimeMillis());
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy年MM月dd日", Locale.getDefault());
			try {
				this.selectedDate = formatter.parse(tempDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return this.selectedDate;
	}

	private void setDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日",
				Locale.getDefault());
		String selectedDate = formatter.format(mCalendar.getTime());
		// The text must be written before isToday runs, because isToday reads the date back from
		// dateView.
		dateView.setText(selectedDate);
		dayView.setText(Util.weekdayConvert(mCalendar));
		if (isToday()) {
			this.todayBtn.setVisibility(View.GONE);
		} else {
			this.todayBtn.setVisibility(View.VISIBLE);
		}
		// A user-driven date change always reloads with the spinner.
		mReload = true;
		loadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.prevDate: {
			// Starts from the shown day rather than from mCalendar's own time, so the step is one
			// calendar day from midnight of that day.
			mCalendar.setTime(this.getDate());
			mCalendar.add(Calendar.DATE, -1);
			this.setDate();
			break;
		}
		case R.id.nextDate: {
			mCalendar.setTime(this.getDate());
			mCalendar.add(Calendar.DATE, 1);
			this.setDate();
			break;
		}
		case R.id.calendarImg: {
			this.showDatePicker(v);
			break;
		}
		case R.id.todayBtn: {
			// Back to the current moment; setDate then hides this button because the shown day is
			// today.
			mCalendar.setTimeInMillis(System.currentTimeMillis());
			this.setDate();
			break;
		}
		default:
			break;
		}
	}

}
