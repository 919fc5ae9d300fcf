/*
 * Shows a paged list of live news items, fetching each page as JSON on a background task and
 * marking each item as a favorite or not from a local SQLite table. The page counter mCurrentPager
 * is passed to loadData and then incremented by three triggers: the first time the fragment is
 * shown, a pull-to-refresh (which resets it to 0), and scrolling to the footer while mCanLoadMore
 * is set. Page 0 builds a new adapter, and later pages append to it. loadData and getIsFav depend
 * on the footer and the DBHelper created in onActivityCreated, so they can only run after it.
 * Clicking an item opens a detail screen with the whole list, and on return the favorite flag of
 * the item it reports is re-read.
 */
package com.fenlafen.fragment;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlafen.adapter.LiveListViewAdapter;
import com.fenlafen.db.DBHelper;
import com.fenlafen.model.LiveNewsBean;
import com.fenlafen.news.LiveDetailActivity;
import com.fenlafen.news.R;
import com.fenlafen.utils.JsonUtil;
import com.fenlafen.view.PullRefreshView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 7x24直播页
 * 
 */
public class LiveFragment extends ListFragment {
    private ListView mListView;
    private LiveListViewAdapter mListAdapter;
    private RelativeLayout mActionBar;
    private RelativeLayout mTopLayoutView;
    private String mLastNid;
    private View mDividerLine;
    private TextView mListViewFooter,mListViewHeader;
    private TextView mActionBarTextView;

    /**
     * Next page number to request; each load passes the current value and then increments it.
     */
    private int mCurrentPager;
    /**
     * Adapter position of the last visible row, counting header and footer rows, updated on every
     * scroll.
     */
    private int mVisibleLastIndex;
    private LinearLayout mLoadingProgress;
    private ImageView mLoadErrorView;
    private PullRefreshView mPullRefreshView;
    private boolean mReload;
    /**
     * Gate for scroll paging: cleared when any load starts and set again only when a page returns
     * items.
     */
    private boolean mCanLoadMore;
    private Activity mActivity;
    private DBHelper mDBHelper;
    private TimerTask mTimeTask;
    private Timer mTimer;
    private Handler mHandler;
    /**
     * Public so the host can see it; the first time the fragment is unhidden it triggers the
     * initial load once.
     */
    public Boolean mIsFristIn=true;

    public LiveFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Paging state is reset each time the view is rebuilt.
        mCurrentPager = 0;
        mVisibleLastIndex = 0;
        mListAdapter = null;
        mActivity = this.getActivity();
        mHandler = new Handler();
        return inflater.inflate(R.layout.fragment_live, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadErrorView = (ImageView) view.findViewById(R.id.load_error);
        mLoadingProgress = (LinearLayout) view
                .findViewById(R.id.loading_progress);
        mTopLayoutView = (RelativeLayout) view.findViewById(R.id.top_layout);
        mListView = (ListView) view.findViewById(android.R.id.list);
        mActionBar = (RelativeLayout) view.findViewById(R.id.action_bar);
        mActionBarTextView = (TextView) view.findViewById(R.id.action_bar_text);

        mDividerLine = view.findViewById(R.id.divider_line_live);

        mPullRefreshView = (PullRefreshView) view
                .findViewById(R.id.pull_refresh_view);
        mPullRefreshView.setOnRefreshListener(new PullRefreshView.onRefreshListener() {

            @Override
            public void onRefresh() {
                // Page 0 is requested and the counter is left at 1, and page 0 replaces the
                // adapter, so a refresh restarts the list from the top.
                mReload = true;
                mCurrentPager = 0;
                loadData(mCurrentPager++);
            }
        });
    }

    public void loadData(final int pager) {
        // Cleared first so scrolling during a request cannot start a second one.
        mCanLoadMore = false;
        // During a pull-to-refresh the pull view shows its own indicator, so the full-screen
        // progress and footer text are left alone.
        if (!mReload) {
            if (pager == 0) {
                mLoadingProgress.setVisibility(View.VISIBLE);
                mLoadErrorView.setVisibility(View.GONE);
                mPullRefreshView.setVisibility(View.GONE);
            }
            // mListViewFooter only exists after onActivityCreated, so this needs that callback to
            // have run.
            mListViewFooter.setText("正在加载...");
            // Retry listeners are removed so taps during a load cannot start a duplicate request.
            mTopLayoutView.setOnClickListener(null);
            mListViewFooter.setOnClickListener(null);
        }
        new AsyncTask<Object, Object, ArrayList<LiveNewsBean>>() {
            @Override
            protected ArrayList<LiveNewsBean> doInBackground(Object... params) {
                ArrayList<LiveNewsBean> array=null;

                // The page number goes into the query string; a null return is handled below as a
                // failure.
                array=JsonUtil.getLiveNewsListBeanJSON("http://api.qualeno.com/apiv1/livenews-list-v2.json?tid[]=9497&tid[]=9495&page="+pager);

                return array;
            }

            @Override
            protected void onPostExecute(ArrayList<LiveNewsBean> result) {
                // Called after every load, refresh or not, so the pull indicator never stays open.
                mPullRefreshView.finishRefreshing();
                mReload = false;

                // 隐藏加载动画
                if (pager == 0) {
                    mLoadingProgress.setVisibility(View.GONE);
                }
                // A null result is a failure; retries pass the same pager value, so a failed page
                // is requested again rather than skipped.
                if (result == null) {
                    if(pager == 0) {

                        mLoadErrorView.setVisibility(View.VISIBLE);
                        mPullRefreshView.setVisibility(View.GONE);
                        mTopLayoutView
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadData(pager);
                                    }
                                });
                    }
                    else {
                        // For a later page the list stays visible and the footer becomes a
                        // tap-to-retry control.
                        mListViewFooter.setText("加载失败，点击重试");
                        mListViewFooter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(pager);
                            }
                        });
                    }
                } else {
                    if (result.size() != 0) {
                        mCanLoadMore = true;
                        mLoadErrorView.setVisibility(View.GONE);
                        mPullRefreshView.setVisibility(View.VISIBLE);

                        // mLastNid records the nid of the first item on the first page.
                        if (pager == 0) {
                            mLastNid = result.get(0).getNid();

                            mListAdapter = new LiveListViewAdapter(mActivity,
                                    result);
                            setListAdapter(mListAdapter);
                        } else {
                            // Later pages rely on the adapter created when page 0 arrived.
                            mListAdapter.addItems(result);
                        }
                    } else {
                        // An empty non-null page is the end of the list; later scrolls load
                        // nothing more until the list is refreshed.
                        mListViewFooter.setText("已没有更多数据");
                    }

                    // Flags are recomputed for every item held, not only the new page.
                    setFavoriteList();
                }
            }
        }.execute();
    }

    /**
     * 重置收藏标志位
     */
    public void setFavoriteList() {
        // Runs one database query per item. If no adapter exists yet, as when the fragment is
        // shown before page 0 arrives, the exception is caught and printed and nothing changes.
        try {
            ArrayList<LiveNewsBean> items = mListAdapter.getItems();
            if (items.size() > 0) {
                // 读取收藏资讯ID
                for (LiveNewsBean item : items) {
                    if (getIsFav(item.getNid())) {
                        item.setNodeFav(true);
                    } else {
                        item.setNodeFav(false);
                    }
                }
                // Redraws the rows so their favorite markers match the flags just set.
                mListAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取是否收藏资讯
     */
    public Boolean getIsFav(String news_id) {
        // Matches only rows typed 'live' with this news id; the id is bound as a parameter. Any
        // matching row means the item is a favorite.
        String selectSql = "SELECT * FROM favorite_news WHERE type='live' AND news_id=?";
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectSql, new String[] { String.valueOf(news_id) });

        int count = cursor.getCount();

        cursor.close();

        if (count == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here rather than in onCreateView, so getIsFav cannot be used before this
        // callback.
        mDBHelper = new DBHelper(mActivity);
        setListAdapter(null);

        LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity)
                .inflate(R.layout.list_view_footer, null);
        mListViewFooter = (TextView) layout.findViewById(R.id.list_view_footer);
        // The footer is added once here and holds the loading, retry and end-of-list messages.
        mListView.addFooterView(layout);	// 设置列表底部视图
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
                mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int itemsLastIndex = mListAdapter.getCount() - 1;
                // Position of the footer row. Example: 20 items and no headers give itemsLastIndex
                // 19 and lastIndex 20, so the next page loads when the footer is the last visible
                // row and scrolling stops.
                int lastIndex = itemsLastIndex + 1
                        + mListView.getHeaderViewsCount();

                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && mVisibleLastIndex == lastIndex && mCanLoadMore) {
                    loadData(mCurrentPager++);
                }
            }

        });
    }

    @Override
    public void onListItemClick(ListView l, View v, int index, long id) {
        Intent intent = new Intent(mActivity, LiveDetailActivity.class);

        // Subtracts the header rows to turn the list position into an adapter position.
        LiveNewsBean tempBean=(LiveNewsBean)mListAdapter.getItem(index - mListView.getHeaderViewsCount());
        Bundle bundle = new Bundle();
        // The whole list and the clicked nid are passed so the detail screen can start at that
        // item.
        bundle.putParcelableArrayList("list",mListAdapter.getItems());
        bundle.putString("nid",tempBean.getNid());

        intent.putExtras(bundle);
        // The request code lets onActivityResult recognise the return from this screen.
        startActivityForResult(intent, LiveDetailActivity.CLASS_SERIAL_ID);
        mActivity.overridePendingTransition(R.anim.push_left_in,R.anim.no_anim);  // 进入动画
    }

    /**
     * 从详情界面返回后执行
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            try {
                if (requestCode == LiveDetailActivity.CLASS_SERIAL_ID) {
                    // The detail screen may have changed the favorite, so the flag is read again
                    // from the database and applied to the first item with that nid.
                    String live_nid=data.getExtras().getString("live_nid");
                    boolean node_fav=getIsFav(live_nid);
                    ArrayList<LiveNewsBean> items = mListAdapter.getItems();
                    for (LiveNewsBean item:items){
                        if (item.getNid().equals(live_nid)){
                            item.setNodeFav(node_fav);
                            break;
                        }
                    }

                    mListAdapter.notifyDataSetChanged();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        //设置为可见且标志位为true
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The first unhide loads page 0 and moves the counter to 1; later unhides only refresh
            // the favorite flags, since favorites can change on other screens.
            if(mIsFristIn) {
                loadData(mCurrentPager++);
                mIsFristIn = false;
            }
            setFavoriteList();
        }
    }
}
