/*
 * Shows one market list of quotes, chosen by the "marketType" argument given to newInstance, and
 * loads the whole list on a background task, replacing the adapter each time. The "custom" type
 * takes its symbols from the custom_market table on each onResume and yields an empty list without
 * a network request when there are none. While the fragment is visible to the user, a Timer calls
 * updateView every 5 s on the main thread. updateView fetches prices for the rows on screen and
 * rewrites changed prices and changes in place with a fade-in. Hiding or destroying the fragment
 * stops the Timer, and the first load happens once, either in onActivityCreated or on the first
 * visible hint after mMarketType is known.
 */
package com.fenlafen.fragment;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fenlafen.adapter.MarketListViewAdapter;
import com.fenlafen.db.DBHelper;
import com.fenlafen.model.MarketBean;
import com.fenlafen.news.MarketDetailActivity;
import com.fenlafen.news.R;
import com.fenlafen.utils.JsonUtil;
import com.fenlafen.view.PullRefreshView;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 行情页
 *
 */
public class MarketFragment extends ListFragment{
	private Activity mActivity;
	private DBHelper mDBHelper;
	private String mMarketType;
	private ListView mListView;
	private MarketListViewAdapter mListAdapter;
	private RelativeLayout mTopLayoutView;

	private LinearLayout mLoadingProgress;
	private ImageView mLoadErrorView;
	private PullRefreshView mPullRefreshView;
	private boolean mReload;

	/**
	 * Set to false after the first load so later visibility changes only restart polling.
	 */
	public Boolean mIsFristIn=true;

	/**
	 * Last loaded list; rows find their bean here through the index shown in the row, to get its
	 * number format and previous close.
	 */
	private ArrayList<MarketBean> mData = new ArrayList<MarketBean>();
	private TimerTask mTimeTask;
	private Timer mTimer;
	
	// 自定义行情的symbol变量
	private ArrayList<String> mSymbols;

	public static MarketFragment newInstance(String marketType) {
		MarketFragment fragment = new MarketFragment();
		Bundle args = new Bundle();
		// Stored as an argument so it is still available when the framework recreates the
		// fragment.
		args.putString("marketType", marketType);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mListAdapter = null;
		mSymbols = new ArrayList<String>();
		mActivity = this.getActivity();
		// Created here so setCustomSymbols can run in the first onResume.
		mDBHelper = new DBHelper(mActivity);
		return inflater.inflate(R.layout.fragment_market, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// mMarketType is only set here; a visibility hint that arrives earlier sees null and
		// leaves the first load to onActivityCreated.
		mMarketType = getArguments().getString("marketType");
		mLoadErrorView = (ImageView) view.findViewById(R.id.load_error);
		mLoadingProgress = (LinearLayout) view.findViewById(R.id.loading_progress);
		mTopLayoutView = (RelativeLayout) view.findViewById(R.id.top_layout);
		mListView = (ListView)view.findViewById(android.R.id.list);
		
		mPullRefreshView = (PullRefreshView)view.findViewById(R.id.pull_refresh_view);
		mPullRefreshView.setOnRefreshListener(new PullRefreshView.onRefreshListener() {
			
			@Override
			public void onRefresh() {
				mReload = true;
				loadData();
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(null);
		// Covers the case where the fragment is already visible when created, so the hint came
		// before mMarketType was set.
		if (getUserVisibleHint()) {			//设置为可见
			loadData();
			mIsFristIn = false;
		}
	}


	/**
	 * 设置自定义商品
	 */
	public void setCustomSymbols(){
		// Newest custom entry first, so the list shows the most recently added symbols at the top.
		String selectSql = "SELECT * FROM custom_market ORDER BY custom_id DESC";
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectSql, null);

		// 移动到result set的第一行
		cursor.moveToFirst();

		for(int i = 0; i < cursor.getCount(); i++) {

			// Appends without clearing; onResume gives mSymbols a fresh list before calling this
			// so symbols are not duplicated.
			mSymbols.add(cursor.getString(cursor.getColumnIndex("market_symbol")));

			cursor.moveToNext();
		}
		cursor.close();
		db.close();
	}

	/**
	 * 从服务器加载数据
	 */
	public void loadData() {
		// During a pull-to-refresh the current list stays on screen and only the pull indicator
		// shows progress.
		if (!mReload) {
			mLoadingProgress.setVisibility(View.VISIBLE);
			mLoadErrorView.setVisibility(View.GONE);
			mPullRefreshView.setVisibility(View.GONE);
		}
		mTopLayoutView.setOnClickListener(null);
		new AsyncTask<Object, Object, ArrayList<MarketBean>>() {
			@Override
			protected ArrayList<MarketBean> doInBackground(Object... params) {
				ArrayList<String> symbols = new ArrayList<String>();
				if (mMarketType.equals("custom")) {
					symbols =  mSymbols;
				}
				// Custom with no symbols returns an empty list without a network call; other types
				// pass an empty symbol list.
				return (mMarketType.equals("custom") && symbols.size() == 0) ? new ArrayList<MarketBean>() : JsonUtil.getMarketListBeanJSON(mMarketType, symbols);
			}

			@Override
			protected void onPostExecute(ArrayList<MarketBean> result) {
				mPullRefreshView.finishRefreshing();
				// Replaced even by null, which is why updateView checks mData before using it.
				mData = result;
				mLoadingProgress.setVisibility(View.GONE);
				mReload = false;
				if (result != null) {

					// An empty list changes no views, so after a load that was not a refresh
					// neither the list nor the error image is shown.
					if (result.size() != 0) {
						mPullRefreshView.setVisibility(View.VISIBLE);
						mLoadErrorView.setVisibility(View.GONE);

						mListAdapter = new MarketListViewAdapter(mActivity, result);
						setListAdapter(mListAdapter);
					}
				} else {
					mPullRefreshView.setVisibility(View.GONE);
					mLoadErrorView.setVisibility(View.VISIBLE);
					// Tapping the top area retries the full load.
					mTopLayoutView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							loadData();
						}
					});
				}
			}
		}.execute();
	}

	@Override
	public void onListItemClick(ListView l, View v, int index, long id) {
		Intent intent = new Intent(mActivity, MarketDetailActivity.class);
		MarketBean mMarketBean = (MarketBean)mListAdapter.getItem(index - mListView.getHeaderViewsCount());
		Bundle bundle = new Bundle();			// 要传递的数据
		// Passes the bean fields as they were at the last full load, because updateView changes
		// only the row views and never the beans.
		bundle.putString("marketType", mMarketType);
		bundle.putString("title", mMarketBean.getTitle());
		bundle.putString("symbol", mMarketBean.getSymbol());
		bundle.putString("price", mMarketBean.getPrice());
		bundle.putString("change", mMarketBean.getChange());
		bundle.putString("change_rate", mMarketBean.getChangeRate());
		bundle.putString("prev_close", mMarketBean.getPrevClose());
		bundle.putString("open", mMarketBean.getOpen());
		bundle.putString("day_range_high", mMarketBean.getDayRangeHigh());
		bundle.putString("day_range_low", mMarketBean.getDayRangeLow());
		intent.putExtras(bundle);
		startActivity(intent);
		mActivity.overridePendingTransition(R.anim.push_left_in,R.anim.no_anim);  // 进入动画
	}

	/**
	 * 定时更新价格
	 */
	public void updateView() {
		int start = mListView.getFirstVisiblePosition();
		int end = mListView.getLastVisiblePosition();
		final StringBuffer symbolQuery = new StringBuffer();
		for(int i = start; i <= end; i++) {
			// Child views are numbered from the first visible position, so the child index is the
			// position minus start.
			View view = mListView.getChildAt(i - start);
			MarketListViewAdapter.ViewHolder holder = (MarketListViewAdapter.ViewHolder)view.getTag();
			if(holder != null) {
				// Symbols are joined with underscores, and the last one is removed below. Example:
				// rows A and B give "A_B_" and then "A_B". Rows without a holder tag are skipped.
				symbolQuery.append(holder.item_symbol.getText()+"_");
			}
		}
		if(symbolQuery.length() != 0) {
			symbolQuery.deleteCharAt(symbolQuery.length() - 1);

			new AsyncTask<Object, Object,HashMap<String,String>>() {

				protected HashMap<String, String> doInBackground(Object... params) {
					HashMap<String, String> map = null;
					try {
						// Any failure leaves map null, so no row is touched.
						map = JsonUtil.getMapSymbolPrice(symbolQuery.toString());
					} catch (Exception e) {
						// 失败时返回null，不更新报价
					}
					return map;
				}
				protected void onPostExecute(HashMap<String,String> result) {
					if(result != null) {
						// Positions are read again because the list may have scrolled during the
						// request; rows are matched by their symbol text, not by position.
						int start = mListView.getFirstVisiblePosition();
						int end = mListView.getLastVisiblePosition();
						for(int i = start; i <= end; i++) {
							View view = mListView.getChildAt(i - start);
							if(view != null) {
								MarketListViewAdapter.ViewHolder holder = (MarketListViewAdapter.ViewHolder)view.getTag();
								if(holder != null) {
									String price = result.get(holder.item_symbol.getText());
									if (price!=null) {
										// The row's index text is its position in mData.
										int index=Integer.parseInt((String) holder.item_index.getText());
										if(mData != null &&
												mData.get(index) != null &&
												mData.get(index).getNumberFormat()!=null
												) {
											// The fetched price is formatted with the item's own
											// pattern and compared with the shown text, so only
											// changed prices are redrawn and animated.
											DecimalFormat df = new DecimalFormat(mData.get(index).getNumberFormat());
											price = df.format(Float.parseFloat(price));
											if (!holder.item_price.getText().equals(price)) {
												Float prevClose = df.parse(mData.get(index).getPrevClose(), new ParsePosition(0)).floatValue();
												// Change is the new price minus the previous close.
												// Example: previous close 100 and price 101.5 give
												// change 1.5 and a rate of "1.50%".
												Float change = df.parse(price, new ParsePosition(0)).floatValue() - prevClose;
												String changeRate = new DecimalFormat("#0.00%").format(change / prevClose);
												// The same fade, from 0 to 1 over 100 ms after a 200
												// ms delay, is used for both the price and the right
												// column; fillAfter keeps them fully visible when it
												// ends.
												AnimationSet animationSet = new AnimationSet(true);

												AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
												alphaAnimation.setDuration(100);
												alphaAnimation.setStartOffset(200);
												animationSet.addAnimation(alphaAnimation);
												animationSet.setFillBefore(false);
												animationSet.setFillAfter(true);
												holder.item_price.setText(price);
												holder.item_price.startAnimation(animationSet);
												if(mListAdapter != null)
												{
													// The adapter's change type decides whether the
													// right column shows the absolute change or the
													// percentage.
													if(mListAdapter.getChangeType().equals("change"))
													{
														holder.item_right.setText(new DecimalFormat(mData.get(index).getNumberFormat()).format(change));
													}
													else
													{
														holder.item_right.setText(changeRate);
													}
													holder.item_right.startAnimation(animationSet);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}.execute();
		}
	}

	/**
	 * Polling starts only once, while mTimer is null. The first run comes 5 s after start. run
	 * executes on the Timer thread and hands updateView to the main thread.
	 */
	public void startRefresh() {	//每隔5秒更新报价

		if(mTimer == null) {
			mTimer = new Timer();
			mTimeTask = new TimerTask() {
				@Override
				public void run() {
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							updateView();
						}
					});
				}
			};
			mTimer.schedule(mTimeTask, 5000, 5000);
		}
	}

	/**
	 * Both are cancelled and set to null so that startRefresh creates a new Timer, since a
	 * cancelled Timer cannot schedule new tasks.
	 */
	public void stopRefresh() {
		if(mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if(mTimeTask != null) {
			mTimeTask.cancel();
			mTimeTask = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 自定义行情
		if (mMarketType != null && mMarketType.equals("custom")) {
			// Each resume rebuilds the custom symbol list from the database so edits made on other
			// screens appear, and reloads regardless of visibility.
			mSymbols = new ArrayList<String>();
			mListAdapter = null;
			// 设置自定义商品
			setCustomSymbols();
			loadData();
		}
	}

	@Override
	public void onDestroy() {
		// Stops the Timer thread so it no longer posts updates to the activity.
		stopRefresh();
		super.onDestroy();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Becoming visible loads once, if the type is known, and starts polling; becoming hidden
		// stops polling.
		if (isVisibleToUser) {		//设置为可见且为第一次且markettype不为空

			if(mIsFristIn&&mMarketType!=null){
				loadData();
				mIsFristIn= false;
			}
			startRefresh();
		}
		else
			stopRefresh();
	}
}
