/*
 * Shows a paged list of news items of one type fetched as JSON, and for the "global" type also a
 * header gallery of top news. Loading starts once, when the fragment is first visible to the user,
 * from either onActivityCreated or setUserVisibleHint; mIsFristIn keeps it from starting twice.
 * Later pages load when scrolling stops on the footer, while pull-to-refresh and the activity's
 * refresh button restart at page 0. Each page is fetched on an AsyncTask background thread and
 * applied on the UI thread, where favorite and read flags from local SQLite tables are merged into
 * the items before they reach the adapter. Clicking an item marks it read and opens the detail
 * activity, whose result updates that item's favorite flag.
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
import com.fenlafen.news.NewsDetailActivity;
import com.fenlafen.news.R;
import com.fenlafen.utils.JsonUtil;
import com.fenlafen.view.GalleryView;
import com.fenlafen.view.PullRefreshView;

import java.util.ArrayList;

public class NewsFragment extends ListFragment {

	private DBHelper dbHelper;
	private Activity mActivity;
	private String mNewsType;
	private String mUrl;
	/**
	 * Next page number to request; callers pass mCurrentPager++, so the field is already one ahead
	 * while the request runs, e.g. the first load requests page 0 and leaves 1.
	 */
	private int mCurrentPager = 0;
	/**
	 * Position of the last visible row, counting header rows, as last reported by the scroll
	 * listener.
	 */
	private int mVisibleLastIndex = 0;
	private TextView mListViewFooter;
	private LinearLayout mLoadingProgress;
	private ImageView mLoadErrorView;
	private GalleryView mGalleryView;
	private ListView mListView;
	private RelativeLayout mTopLayoutView;
	public Boolean mLoaded = false;
	private NewsListViewAdapter mListAdapter;
	private ImageButton refreshBtn;
	private PullRefreshView mPullRefreshView;
	/**
	 * True while a user-started refresh runs, so loadData keeps the current list on screen instead
	 * of switching to the full-screen progress view; onPostExecute clears it.
	 */
	private boolean mReload;
	/**
	 * Set when any page request starts and cleared when it finishes; only the scroll-triggered
	 * load checks it.
	 */
	private boolean mPageLoading;
	private View.OnClickListener mRefreshListener;
	/**
	 * True until the first load has started; onCreateView resets it so a recreated view loads
	 * again.
	 */
	public Boolean mIsFristIn = true;

	/**
	 * The type travels in the arguments bundle under "newsType", which onViewCreated reads back,
	 * so it survives re-creation of the fragment.
	 */
	public static NewsFragment newInstance(String NewsType) {
		NewsFragment newsFragmentInstance = new NewsFragment();
		Bundle args = new Bundle();
		args.putString("newsType", NewsType);
		newsFragmentInstance.setArguments(args);
		return newsFragmentInstance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The fragment instance can outlive its view, so paging state is reset and the new view
		// starts again from page 0 with no adapter.
		mIsFristIn = true;
		mCurrentPager = 0;
		mVisibleLastIndex = 0;
		mListAdapter = null;
		mActivity = getActivity();
		dbHelper = new DBHelper(mActivity);
		return inflater.inflate(R.layout.fragment_news, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mNewsType = getArguments().getString("newsType");
		setServerAPIUrl();
		mLoadErrorView = (ImageView) view.findViewById(R.id.load_error);
		mLoadingProgress = (LinearLayout) view
				.findViewById(R.id.loading_progress);
		mTopLayoutView = (RelativeLayout) view
				.findViewById(R.id.top_layout_news);
		mListView = (ListView) view.findViewById(android.R.id.list);
		mListView.setSelector(R.drawable.list_item_selected);
		// Built in code rather than from the layout; it only becomes a list header once
		// loadGalleryData gets top news.
		mGalleryView = new GalleryView(mActivity, getResources().getDisplayMetrics());
		mGalleryView.setOnGalleryIntentListener(new GalleryView.onGalleryIntentListener() {
			@Override
			public void intentToActivity(String nid) {
				intentToNewsDetail(nid);
			}
		});
		mPullRefreshView = (PullRefreshView) view
				.findViewById(R.id.pull_refresh_view);
		mPullRefreshView
				.setOnRefreshListener(new PullRefreshView.onRefreshListener() {
					@Override
					public void onRefresh() {
						// Restarts paging: page 0 is requested and mCurrentPager becomes 1, while
						// the old list stays visible until the result replaces it.
						mReload = true;
						mCurrentPager = 0;
						loadData(mCurrentPager++);
						if (mNewsType.equals("global")) {
							loadGalleryData();
						}
					}
				});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The refresh button belongs to the hosting activity and is shared with sibling fragments,
		// so only the fragment visible to the user binds it, here and in setUserVisibleHint.
		refreshBtn = (ImageButton) mActivity.findViewById(R.id.refresh);
		if (getUserVisibleHint()) {
			refreshBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					System.out.println("refresh!");
				}
			});
		}

		// Clears any adapter before the footer is added; the real adapter is set when page 0
		// arrives.
		setListAdapter(null);
		LinearLayout footer = (LinearLayout) LayoutInflater.from(mActivity)
				.inflate(R.layout.list_view_footer, null);
		mListViewFooter = (TextView) footer
				.findViewById(R.id.list_view_footer);
		mListView.addFooterView(footer);

		// If already visible, load now; otherwise setUserVisibleHint starts the load when the user
		// reaches this fragment.
		if (getUserVisibleHint()) {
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
				int itemsLastIndex = mListAdapter.getCount() - 1;
				// lastIndex is the footer's position, e.g. 20 items plus 1 gallery header give 21,
				// so a new page is requested only when the footer is the last visible row and
				// scrolling has stopped.
				int lastIndex = itemsLastIndex + 1 + mListView.getHeaderViewsCount();
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& mVisibleLastIndex == lastIndex && !mPageLoading) {
					loadData(mCurrentPager++);
				}
			}
		});

		ImageButton refreshBtn = (ImageButton) mActivity
				.findViewById(R.id.refresh);
		// Same restart as pull-to-refresh, kept in a field so setUserVisibleHint can rebind it
		// when this fragment becomes visible again.
		mRefreshListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mReload = true;
				mCurrentPager = 0;
				loadData(mCurrentPager++);
				if (mNewsType.equals("global")) {
					loadGalleryData();
				}
			}
		};
		if (getUserVisibleHint()) {
			refreshBtn.setOnClickListener(mRefreshListener);
		}
	}

	/**
	 * The gallery request and the page request run independently of each other.
	 */
	public void loadAllData() {

		// 全球头条
		if (mNewsType.equals("global")) {
			loadGalleryData();
		}

		// 新闻
		loadData(mCurrentPager++);

	}

	/**
	 * pager is appended to mUrl. Outside a refresh, page 0 swaps the whole list area for the
	 * progress view, while later pages only change the footer text; retry click listeners are
	 * removed so they can't start the same request again while it runs.
	 */
	public void loadData(final int pager) {
		mPageLoading = true;
		if (!mReload) {
			if (pager == 0) {
				mLoadingProgress.setVisibility(View.VISIBLE);
				mLoadErrorView.setVisibility(View.GONE);
				mPullRefreshView.setVisibility(View.GONE);
			}
			mListViewFooter.setText("正在加载...");
			mTopLayoutView.setOnClickListener(null);
			mListViewFooter.setOnClickListener(null);
		}

		new AsyncTask<Object, Object, ArrayList<NewsBean>>() {
			@Override
			protected ArrayList<NewsBean> doInBackground(Object... params) {
				// A null result means the request or parse failed; an empty list means there are
				// no more pages.
				return JsonUtil.getNewsListBeanJSON(mUrl + pager);
			}

			@Override
			protected void onPostExecute(ArrayList<NewsBean> result) {
				mPullRefreshView.finishRefreshing();
				mPageLoading = false;
				mReload = false;
				if (pager == 0) {
					mLoadingProgress.setVisibility(View.GONE);
				}
				if (result == null) {
					// failure!
					if (pager == 0) {
						// When page 0 fails, the error image replaces the list and the top layout
						// becomes a tap target that retries page 0 and, for "global", the gallery.
						mPullRefreshView.setVisibility(View.GONE);
						mLoadErrorView.setVisibility(View.VISIBLE);
						mTopLayoutView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loadData(pager);
								if (mNewsType.equals("global")) {
									loadGalleryData();
								}
							}
						});
					} else {
						// Rolls the counter back to the failed page so the footer retry requests
						// it again, e.g. page 3 fails, mCurrentPager becomes 3, and a tap requests
						// 3 and leaves 4.
						mCurrentPager = pager;
						mListViewFooter.setText("加载失败，点击重试");
						mListViewFooter.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loadData(mCurrentPager++);
							}
						});
					}
				} else if (result.size() == 0) {
					// no data
					mListViewFooter.setText("已没有更多数据");
					return;
				} else {
					// success!
					mLoaded = true;

					mPullRefreshView.setVisibility(View.VISIBLE);
					ArrayList<NewsBean> current = getFavoriteAndReadList(result);

					// Page 0 replaces the adapter and drops earlier pages, which is how a refresh
					// resets the list; later pages append to it.
					if (pager == 0) {
						mListAdapter = new NewsListViewAdapter(
								mActivity, current);
						mListAdapter.setNewsType(mNewsType);
						setListAdapter(mListAdapter);
					} else {
						mListAdapter.addItems(current);
					}
				}
			}
		}.execute();
	}

	public void loadGalleryData() {
		new AsyncTask<Object, Object, ArrayList<NewsBean>>() {
			@Override
			protected ArrayList<NewsBean> doInBackground(Object... params) {
				return JsonUtil
						.getNewsListBeanJSON("http://api.qualeno.com/apiv1/topnews-list.json");
			}

			@Override
			protected void onPostExecute(ArrayList<NewsBean> result) {
				// A failed or empty gallery result leaves any existing header as it is.
				if (result == null|| result.size() == 0) {

				} else {
					// Removing the gallery before adding it again keeps repeated refreshes from
					// stacking duplicate headers.
					if (mListView.getHeaderViewsCount() > 0) {
						mListView.removeHeaderView(mGalleryView);
					}
					mListView.addHeaderView(mGalleryView);
					int num = result.size();
					if (num > 5) {
						num = 5;
					}
					ArrayList<NewsBean> galleryArrayList = new ArrayList<NewsBean>();
					for (int i = 0; i < num; i++) {
						// Only the id, title and image address are copied into new beans, capped
						// at five entries.
						NewsBean tempNewsBean = new NewsBean();
						tempNewsBean.setNid(result.get(i).getNid());
						tempNewsBean.setNodeTitle(result.get(i).getNodeTitle());
						String imgUrl = result.get(i)
								.getFileManagedFileUsageUri();
						if (imgUrl != null) {
							// Rewrites the image host to a thumbnail path and inserts fill and
							// 320x180 size options before the extension.
							imgUrl = imgUrl.replaceAll(
									"http://api.qualeno.com",
									"http://thumbnail.qualeno.com/thumb")
									.replaceAll(".jpg",
											",c_fill,h_180,w_320.jpg");
						}
						tempNewsBean.setFileManagedFileUsageUri(imgUrl);
						galleryArrayList.add(tempNewsBean);
					}
					mGalleryView.setParams(galleryArrayList);
					mGalleryView.init();
				}
			}
		}.execute();
	}

	/**
	 * Mutates and returns the same list, setting "1" or "0" for the favorite and read flags; each
	 * item costs two database queries on the UI thread.
	 */
	public ArrayList<NewsBean> getFavoriteAndReadList(ArrayList<NewsBean> result) {
		for (int i = 0; i < result.size(); i++) {
			String nid = result.get(i).getNid();
			Boolean itemIsFav = getIsFav(nid);
			if(itemIsFav){
				result.get(i).setIsFav("1");
			}else{
				result.get(i).setIsFav("0");
			}
			Boolean itemIsRead = getIsRead(nid);
			if(itemIsRead){
				result.get(i).setIsRead("1");
			}else{
				result.get(i).setIsRead("0");
			}
		}
		return result;
	}

	/**
	 * True when at least one favorite_news row has this id; the cursor is closed before returning.
	 */
	public Boolean getIsFav(String nid) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"SELECT * FROM favorite_news WHERE news_id=?",
				new String[] { String.valueOf(nid) });
		int count = cursor.getCount();
		cursor.close();
		if(count == 0){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Same row-count check as getIsFav, against news_read.
	 */
	public Boolean getIsRead(String nid) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM news_read WHERE news_id=?",
				new String[] { String.valueOf(nid) });
		int count = cursor.getCount();
		cursor.close();
		if(count == 0){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Inserts one read row of type 'news'; onListItemClick checks getIsRead first, so an id is
	 * inserted only when it is not yet marked.
	 */
	public void addNewsRead(String nid) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("INSERT INTO news_read (`type`, `news_id`) VALUES ('news', ?)",
				new Object[] { String.valueOf(nid) });
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// List positions include header rows, so the header count is subtracted, e.g. position 1
		// with the gallery shown is adapter item 0.
		NewsBean mNewsBean = (NewsBean) mListAdapter.getItem(position - mListView.getHeaderViewsCount());
		String nid = mNewsBean.getNid();
		Boolean isReadBoolean = getIsRead(nid);
		if(!isReadBoolean){
			addNewsRead(nid);
			String isRead = "0";
			if(!isReadBoolean){
				isRead = "1";
			}
			// Marks the first matching in-memory item so the list redraws it as read without
			// reloading.
			ArrayList<NewsBean> items = mListAdapter.getItems();
			for (NewsBean item : items) {
				if(item.getNid().equals(nid)){
					item.setIsRead(isRead);
					break;
				}
			}
			mListAdapter.notifyDataSetChanged();
		}
		intentToNewsDetail(nid);
	}

	public void intentToNewsDetail(String nid) {
		Intent intent = new Intent(mActivity, NewsDetailActivity.class);
		// Passes the ids of every loaded item in list order along with the chosen id.
		ArrayList<String> nidArray = new ArrayList<String>();
		ArrayList<NewsBean> items = mListAdapter.getItems();
		for (NewsBean item : items) {
			nidArray.add(item.getNid());
		}
		Bundle bundle = new Bundle();
		bundle.putString("nid", nid);
		bundle.putStringArrayList("nid_array", nidArray);

		intent.putExtras(bundle);
		// The result comes back to onActivityResult, matched by CLASS_TAG.
		startActivityForResult(intent, NewsDetailActivity.CLASS_TAG);
		mActivity.overridePendingTransition(R.anim.push_left_in,
				R.anim.no_anim);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from the detail activity that carry data are used, and the favorite state
		// is re-read from the database rather than taken from the intent.
		if (data == null || NewsDetailActivity.CLASS_TAG != requestCode) {
			return;
		} else {
			String nid = data.getExtras().getString("nid");
			String isFav = "0";
			Boolean itemIsFav = getIsFav(nid);
			if(itemIsFav){
				isFav = "1";
			}
			ArrayList<NewsBean> items = mListAdapter.getItems();
			for (NewsBean item : items) {
				if(item.getNid().equals(nid)){
					item.setIsFav(isFav);
					break;
				}
			}
			mListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && refreshBtn != null && mRefreshListener != null) {
			refreshBtn.setOnClickListener(mRefreshListener);
		}
		// 如果Fragment可见，则加载数据
		if (isVisibleToUser && mIsFristIn && mNewsType != null) {
			loadAllData();
			mIsFristIn = false;
		}
	}

	public void setServerAPIUrl() {
		// loadData appends the page number, e.g. page 2 requests this address followed by "2".
		mUrl = "http://api.qualeno.com/apiv1/news-list.json?page=";
	}
}
