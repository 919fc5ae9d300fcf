/*
 * Shows the news-flash list and keeps it current. While the fragment is shown, refreshHandler asks
 * the presenter for the latest news every 5 seconds. Pull-to-refresh requests a full reload and
 * load-more a further page, with results returned through onRespSucc and onRespFail. setUnread
 * drives the tvNew banner, which on tap loads the presenter's data and scrolls to the top.
 */
package com.qualeno.live.subview.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;

import butterknife.BindView;

import cn.brirevio.reflect.LogUtils;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.cusview.IconView;
import cn.brirevio.base.widget.pulltorefresh.CustomRecycleView;
import cn.brirevio.base.widget.pulltorefresh.IRefreshListener;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;
import cn.brirevio.base.widget.pulltorefresh.endless.ILoadMorePageListener;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.qualeno.helper.utils.ViewAnimationUtils;
import com.qualeno.live.R;
import com.qualeno.live.mvp.LiveContractV2;
import com.qualeno.live.mvp.model.NewsFlashInfo;
import com.qualeno.live.subview.adapter.LiveListV2Adapter;
import com.qualeno.live.widget.LiveHeaderOnTouchListener;

import java.util.List;

public class LiveV2Fragment extends BaseFrag<LiveContractV2.LivePresenter> implements LiveContractV2.LiveView {

    /**
     * Not bound by id; initDatas takes it from ptrRecyclerView, so it is null before that.
     */
    CustomRecycleView recycleView;
    @BindView(R.id.recycleView)
    PullToRefreshCustomRecyclerView ptrRecyclerView;
    @BindView(R.id.tv_new)
    IconView tvNew;
    private int firstItem = 0;
    /**
     * Count last passed to setUnread; the first that many positions count as new, so scrolling one
     * of them into view clears the count.
     */
    int unread = 0;
    /**
     * Checked by the handler before queuing the next poll; stopRefresh clears it.
     */
    private boolean refreshing = true;
    private LiveListV2Adapter adapter;

    /**
     * Message 10 is the only code used: each one fetches the latest news and, while refreshing is
     * true, queues the next one 5000 ms later.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    LogUtils.log("java refreshHandler", "refreshHandler");
                    mPresenter.getLatestNews();
                    if (refreshing) {
                        refreshHandler.sendEmptyMessageDelayed(10, 5000);
                    }
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_news_v2;
    }

    @Override
    public void initDatas(Bundle savedState) {


        //添加事件监听器
        recycleView = ptrRecyclerView.getCustomRecycleView();
        // Load more asks for a further page with false, and pull-to-refresh for a full reload with
        // true.
        recycleView.setLoadMorePageListener(new ILoadMorePageListener() {
            @Override
            public void onLoadMore(int page) {
                mPresenter.reqNewFlashList(false);
            }
        });
        ptrRecyclerView.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.reqNewFlashList(true);
            }
        });
        // The decoration and the touch listener share this adapter for header ids and views.
        // setListener uses recycleView and adapter, so it must run after this method.
        adapter = new LiveListV2Adapter();
        StickyRecyclerHeadersDecoration headerDecoration = new StickyRecyclerHeadersDecoration(adapter);
        LiveHeaderOnTouchListener touchListener = new LiveHeaderOnTouchListener(recycleView, headerDecoration, adapter);
        touchListener.setOnHeaderClickListener((headView, position, headerId) -> {
        });
        recycleView.addOnItemTouchListener(touchListener);
        recycleView.addItemDecoration(headerDecoration);
        recycleView.setAdapter(adapter);
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        // A full request is made only if the presenter has no data; polling starts regardless.
        if (mPresenter.getData() == null || mPresenter.getData().isEmpty()) {
            mPresenter.reqNewFlashList(true);
        }
        startRefresh();
    }

    @Override
    protected void doDismiss() {
        super.doDismiss();
        stopRefresh();
    }

    public void startRefresh() {
        refreshing = true;
        // Removing a pending poll first keeps a single chain; otherwise each call would add
        // another chain and poll more often.
        if (refreshHandler.hasMessages(10)) {
            refreshHandler.removeMessages(10);
        }
        refreshHandler.sendEmptyMessageDelayed(10, 5000);
    }


    public void stopRefresh() {
        refreshing = false;
        if (refreshHandler.hasMessages(10)) {
            refreshHandler.removeMessages(10);
        }
        refreshHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setListener() {
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with unread 3, a first visible position of 2 is below 3, so the count
                // resets to 0.
                firstItem = layoutManager.findFirstVisibleItemPosition();
                if (firstItem < unread) {
                    seenAll();
                }
            }
        });

        tvNew.setOnClickListener(view -> {
            adapter.setData(mPresenter.getData());
            adapter.notifyItemChanged();
            scrollToTop();
            tvNew.setVisibility(View.GONE);
        });
    }

    @Override
    public void setUnread(final int count) {
        // Counts above 99 read as 99+, for example 150.
        tvNew.setText("有" + (count > 99 ? "99+" : count) + "条新消息  " + getString(R.string.icon_newfeed));
        // True only when the count moves between zero and non-zero. Unread 0 to count 5 gives
        // product 0 and sum 5, so the banner animates in. Unread 3 to count 5 gives product 15, so
        // only the text changes.
        boolean needAnim = unread * count == 0 && unread + count > 0;
        tvNew.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (needAnim) {
            // True means the banner is appearing, since unread still holds the previous count
            // here.
            Animation anim = ViewAnimationUtils.createFadeSlideAnimation(tvNew, unread == 0 ? true : false);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Kept visible while animating so a hide animation can be seen; onAnimationEnd
                    // then applies the final visibility.
                    tvNew.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tvNew.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            anim.setRepeatCount(0);
            anim.start();
        }
        // Stored last because the checks above compare against the previous count.
        unread = count;
    }

    private void seenAll() {
        setUnread(0);
    }

    @Override
    public LiveContractV2.LivePresenter createPresenter() {
        return new LiveContractV2.LivePresenter();
    }

    public void scrollToTop() {
        // Queued on refreshHandler, so stopRefresh and onDestroy cancel it while it is pending.
        // The guards skip it once the activity is finishing or recycleView is null.
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                if (null == recycleView) {
                    return;
                }
                recycleView.scrollToPosition(0);
            }
        }, 100);

    }

    @Override
    public void isListFinish(boolean finish) {

    }


    @Override
    public void onRespSucc(boolean isRefresh, List<NewsFlashInfo> dataList) {
        hideLoading();
        viewManager.showContentView();
        // Only a refresh ends the pull indicator; either way dataList replaces the adapter's data.
        if (isRefresh) {
            ptrRecyclerView.onRefreshComplete();
        }
        adapter.setData(dataList);
        adapter.notifyItemChanged();
    }

    @Override
    public void onRespFail(boolean isRefresh, String desription) {
        // Any failure ends the refresh indicator and marks load-more as failed.
        ptrRecyclerView.onRefreshComplete();
        recycleView.onLoadingError();
        isListFinish(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued polls and scrolls so none of them run after destruction.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }
}
