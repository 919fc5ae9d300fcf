/*
 * Shows a paged news list for one fixed feed: each page is fetched by number on a background task
 * and then marked with favourite and read flags from local SQLite tables. Page 1 replaces the
 * adapter and moves its first item into a gallery header. Later pages load when the list is
 * scrolled to the footer, and are appended. Pull-to-refresh, the refresh button and the page-1
 * error view all reset mCurrentPager to 1 and reload. Tapping a row or the gallery opens the
 * detail screen, and its result updates that row's favourite flag.
 */
package com.fenlafen.fragment;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlafen.adapter.NewsListViewAdapter;
import com.fenlafen.db.DBHelper;
import com.fenlafen.model.NewsBean;
import com.fenlafen.news.NewsChannelOrderActivity;
import com.fenlafen.news.NewsDetailActivity;
import com.fenlafen.news.R;
import com.fenlafen.utils.JsonUtil;
import com.fenlafen.view.GalleryView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsMainFragment extends ListFragment {
	private Activity mActivity;
	private ListView mListView;
	private NewsListViewAdapter mListAdapter;
	private RelativeLayout mTopLayoutView;

	public String[] mTabTitle;
	public ArrayList<NewsFragment> mArrayListFragment = new ArrayList<NewsFragment>();
	public HashMap<String, NewsFragment> mHashMapFragment = new HashMap<String, NewsFragment>();

	private String mNewsType;
	private String mUrl;
	private PullToRefreshListView mPullRefreshView;
	public Boolean mLoaded = false;
	private TextView mListViewFooter;
	private ImageView mLoadErrorView;
	private LinearLayout mLoadingProgress;
	/**
	 * Next page number to request; callers pass it with a post-increment, so after a refresh loads
	 * page 1 it already holds 2 for the next scroll load.
	 */
	private int mCurrentPager = 1;
	/**
	 * Adapter position of the last visible row, updated on every scroll and checked when scrolling
	 * stops.
	 */
	private int mVisibleLastIndex;
	private boolean mReload;
	private ImageButton refreshBtn;

	private DBHelper dbHelper;

	private GalleryView mGalleryView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		mActivity = getActivity();

		dbHelper = new DBHelper(mActivity);

		return inflater
				.inflate(R.layout.fragment_news_main, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mNewsType = "global";
		// The page number is appended to this string, e.g. pager 3 makes the URL end in "page=3".
		mUrl = "http://api.news-service.example/v2/posts?cid=1&order=-sort_order&page=";
		mLoadErrorView = (ImageView) view.findViewById(R.id.load_error);
		mLoadingProgress = (LinearLayout) view
				.findViewById(R.id.loading_progress);
		mTopLayoutView = (RelativeLayout) view
				.findViewById(R.id.fragment_news_main);
		mListView = (ListView) view.findViewById(android.R.id.list);
		mListView.setSelector(R.drawable.list_item_selected);

		refreshBtn = (ImageButton) view.findViewById(R.id.refresh);

		mPullRefreshView = (PullToRefreshListView) view
				.findViewById(R.id.pull_refresh_view);

		// gallery setting
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		mGalleryView = new GalleryView(mActivity, dm);
		mGalleryView.setOnGalleryIntentListener(new GalleryView.onGalleryIntentListener() {

			@Override
			public void intentToActivity(String nid) {
				intentToNewsDetail(nid);
			}
		});
		
		mPullRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				mReload = true;
				mCurrentPager = 1;
				// Loads page 1 and leaves mCurrentPager at 2.
				loadData(mCurrentPager++);
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The list has no adapter until page 1 arrives; onPostExecute then sets one.
		setListAdapter(null);

		LinearLayout footer = (LinearLayout) LayoutInflater.from(mActivity)
				.inflate(R.layout.list_view_footer, null);
		mListViewFooter = (TextView) footer.findViewById(R.id.list_view_footer);
		mListView.addFooterView(footer);

		// If the fragment is already visible here, the first load starts now; clearing mIsFristIn
		// stops setUserVisibleHint from starting it again.
		if (this.getUserVisibleHint()) {
			loadAllData();
			mIsFristIn = false;
		}

		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int itemsLastIndex = mListAdapter.getCount() - 1; // 数据集最后一项的索引
				// Positions count headers and footers, so with 20 items, one gallery header and
				// the footer this is 21, the footer's position.
				int lastIndex = itemsLastIndex + mListView.getHeaderViewsCount()
						+ mListView.getFooterViewsCount(); // FooterView的索引
				// Reaching the footer while idle requests the next page; any other scroll state
				// only resets the footer hint.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& mVisibleLastIndex == lastIndex) {
					mListViewFooter.setText("正在加载...");
					loadData(mCurrentPager++);
				} else {
					mListViewFooter.setText("上拉加载...");
				}
			}
		});

		refreshBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mReload = true;
				mCurrentPager = 1;
				loadData(mCurrentPager++);
				mPullRefreshView.setRefreshing();
			}
		});

	}

	public void intentToNewsChannel() {
		Intent intent = new Intent(getActivity(), NewsChannelOrderActivity.class);
		startActivityForResult(intent, NewsChannelOrderActivity.CLASS_TAG);
		getActivity().overridePendingTransition(R.anim.push_down_in,
				R.anim.no_anim);
	}

	public void loadAllData() {
		loadData(mCurrentPager++);
	}

	/**
	 * The page is fetched off the UI thread, and the callback runs on it; pager is captured so
	 * retries reuse the same number even after mCurrentPager has moved on.
	 */
	public void loadData(final int pager) {
		new AsyncTask<Object, Object, ArrayList<NewsBean>>() {

			@Override
			protected ArrayList<NewsBean> doInBackground(Object... params) {
				ArrayList<NewsBean> newsBeanArray = null;
				newsBeanArray = JsonUtil.getNewsListBeanJSON(mUrl + pager);
				return newsBeanArray;
			}

			@Override
			protected void onPostExecute(final ArrayList<NewsBean> result) {
				mPullRefreshView.onRefreshComplete();
				mReload = false;
				// Only page 1 shows the full-screen loading indicator, so only page 1 hides it
				// here.
				if (pager == 1) {
					mLoadingProgress.setVisibility(View.GONE);
				}
				// A null result is treated as a failed request: page 1 shows the error view, and
				// later pages turn the footer into a retry button.
				if (result == null) {
					Log.d("黄金头条", "pager: " + pager);
					if (pager == 1) {
						mLoadErrorView.setVisibility(View.VISIBLE);
						mLoadErrorView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Log.d("黄金头条", "click!");
								mReload = true;
								mCurrentPager = 1;
								loadData(mCurrentPager++);
								mPullRefreshView.setRefreshing();
							}
						});
					} else {
						mListViewFooter.setText("加载失败，点击重试");
						mListViewFooter
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// Retries the failed page itself instead of mCurrentPager,
										// which was already incremented.
										loadData(pager);

									}
								});
					}

				} else if (result.size() != 0) {
					mLoaded = true;
					mPullRefreshView.setVisibility(View.VISIBLE);
					mLoadingProgress.setVisibility(View.GONE);
					mLoadErrorView.setVisibility(View.GONE);
					ArrayList<NewsBean> arrayList = getFavoriteAndReadList(result);
					// Page 1 puts its first item in the gallery and builds a new adapter from the
					// rest, e.g. 20 results become 1 gallery item and 19 rows; later pages are
					// appended to the existing adapter.
					if (pager == 1) {
						loadGalleryData(arrayList.get(0)); //轮转图片
						arrayList.remove(0);
						mListAdapter = new NewsListViewAdapter(mActivity,
								arrayList);
						mListAdapter.setNewsType(mNewsType);
						setListAdapter(mListAdapter);
					} else {
						mListAdapter.addItems(arrayList);
					}
				} else {
					// An empty list means there are no more pages.
					mListViewFooter.setText("已没有更多数据");
				}
			}
		}.execute();
	}
	
	public void loadGalleryData(NewsBean newsBean){
		// Removes the gallery before adding it again, so repeated page-1 loads do not stack copies
		// of it; the check assumes any header present is the gallery.
		if(mListView.getHeaderViewsCount()>0) mListView.removeHeaderView(mGalleryView);
		mListView.addHeaderView(mGalleryView);
		
		// The gallery always gets a one-item list holding the first news of page 1.
		ArrayList<NewsBean> galleryArrayList = new ArrayList<NewsBean>();
		galleryArrayList.add(newsBean);
		mGalleryView.setParams(galleryArrayList);
		mGalleryView.init();
	}

	/**
	 * Updates the beans in place and returns the same list; each item costs two database queries.
	 */
	public ArrayList<NewsBean> getFavoriteAndReadList(ArrayList<NewsBean> result) {
		for (int i = 0; i < result.size(); i++) {
			String nid = result.get(i).getNid();
			if (getIsFav(nid)) {
				result.get(i).setIsFav("1");
			} else {
				result.get(i).setIsFav("0");
			}
			if (getIsRead(nid)) {
				result.get(i).setIsRead("1");
			} else {
				result.get(i).setIsRead("0");
			}
		}
		return result;
	}

	/**
	 * True when favorite_news has at least one row for this id.
	 */
	public Boolean getIsFav(String nid) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"SELECT * FROM favorite_news WHERE news_id=?", new String[] { nid });
		int count = cursor.getCount();
		cursor.close();
		return count == 0 ? false : true;
	}

	/**
	 * True when news_read has at least one row for this id.
	 */
	public Boolean getIsRead(String nid) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM news_read WHERE news_id=?",
				new String[] { nid });
		int count = cursor.getCount();
		cursor.close();
		return count == 0 ? false : true;
	}

	/**
	 * Inserts without checking for an existing row; onListItemClick calls it only when getIsRead
	 * returned false.
	 */
	public void addNewsRead(String nid) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("INSERT INTO news_read (`type`, `news_id`) VALUES ('news', ?)",
				new Object[] { nid });
	}

	@Override
	public void onListItemClick(ListView l, View v, int index, long id) {
		// Clicked positions include header rows, so the header count is subtracted; the bounds
		// check skips clicks on the gallery and the footer.
		if (mListView != null && mListAdapter != null
				&& index - mListView.getHeaderViewsCount() >= 0
				&& index - mListView.getHeaderViewsCount() <= mListAdapter.getCount() - 1) {
			NewsBean mNewsBean = (NewsBean) mListAdapter.getItem(index - mListView.getHeaderViewsCount());
			String nid = mNewsBean.getNid();
			Boolean isReadBoolean = getIsRead(nid);
			// Only an unread item is written to news_read and re-flagged in the adapter; an item
			// already read goes straight to the detail screen.
			if (!isReadBoolean) {
				addNewsRead(nid);
				String isRead = "0";
				if (!isReadBoolean) {
					isRead = "1";
				}
				// Only the first bean with this id is updated, and the list is then redrawn.
				ArrayList<NewsBean> items = mListAdapter.getItems();
				for (NewsBean item : items) {
					if (item.getNid().equals(nid)) {
						item.setIsRead(isRead);
						break;
					}
				}
				mListAdapter.notifyDataSetChanged();
			}
			intentToNewsDetail(nid);
		}

	}

	/**
	 * Passes the clicked id and the ids of every adapter row, in list order, to the detail screen.
	 * This path is also used by the gallery, so the adapter must exist before it is called.
	 */
	public void intentToNewsDetail(String nid) {
		Intent intent = new Intent(mActivity, NewsDetailActivity.class);
		ArrayList<String> nidArray = new ArrayList<String>();
		ArrayList<NewsBean> items = mListAdapter.getItems();
		for (NewsBean item : items) {
			nidArray.add(item.getNid());
		}
		Bundle bundle = new Bundle();
		bundle.putString("nid", nid);
		bundle.putStringArrayList("nid_array", nidArray);
		intent.putExtras(bundle);
		startActivityForResult(intent, NewsDetailActivity.CLASS_TAG);
		mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Favourite state is re-read from the database for the returned id, since it may have
		// changed on the detail screen.
		if (data != null) {
			if (NewsDetailActivity.CLASS_TAG == requestCode) {
				Bundle bundle = data.getExtras();
				String nid = bundle.getString("nid");
				String isFav = "0";
				if (getIsFav(nid)) {
					isFav = "1";
				}
				ArrayList<NewsBean> items = mListAdapter.getItems();
				for (NewsBean item : items) {
					if (item.getNid().equals(nid)) {
						item.setIsFav(isFav);
						break;
					}
				}
				mListAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Set to false once the first load has started, so switching the fragment visible again does
	 * not reload it.
	 */
	public Boolean mIsFristIn = true;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// mNewsType is set in onViewCreated, so a visibility change before the view exists starts
		// no load; onActivityCreated then covers that case.
		if (isVisibleToUser && mIsFristIn && mNewsType != null) {
			loadAllData();
			mIsFristIn = false;
		}
	}
}
