package com.qualeno.live.fragment;

import com.qualeno.live.R;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import butterknife.BindView;

import cn.brirevio.artist.utils.Utils;
import cn.brirevio.base.adapter.BaseRecycleAdapter;
import cn.brirevio.base.cusview.IconView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.qualeno.live.adapter.holder.LiveNormalAdapter;
import com.qualeno.live.callBack.LiveRecyclerCallBack;
import com.qualeno.live.model.LiveEntity;
import com.qualeno.live.mvp.LiveContracts;
import com.qualeno.live.util.AnimationHelper;
import com.qualeno.live.widget.LiveHeaderOnTouchListener;
import com.qualeno.main.fragment.BaseRecyclerViewFragment;

/**
 * Live feed list with a floating "new messages" counter that tracks how many inserted items lie
 * above the viewport.
 */
public class LiveFragment extends BaseRecyclerViewFragment<LiveEntity, LiveContracts.LivePresenter>
        implements LiveRecyclerCallBack {

    @BindView(R.id.tv_new)
    IconView tvNew;

    private int firstItem = 0;
    int unread = 0;
    private String TAG = "LiveFragment";

    @Override
    public LiveContracts.LivePresenter createPresenter() {
        // If the argument is missing or empty, the presenter falls back to the empty channel
        // string; with no arguments bundle at all this call throws.
        String type=getArguments().getString("channel");
        if (!TextUtils.isEmpty(type)){
            return new LiveContracts.LivePresenter(type);
        }
         return new LiveContracts.LivePresenter("");
    }

    @Override
    public void initData() {
        mPresenter.registerObserver();
        // The adapter must implement StickyRecyclerHeadersAdapter, the sticky-header type, or these casts fail at runtime.
        final StickyRecyclerHeadersDecoration headerDecoration = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter);
        LiveHeaderOnTouchListener liveHeaderOnTouchListener = new LiveHeaderOnTouchListener(recycleView,headerDecoration, (StickyRecyclerHeadersAdapter) adapter);
        liveHeaderOnTouchListener.setOnHeaderClickListener((headerView, position, headerId) -> {

        });
        recycleView.addOnItemTouchListener(liveHeaderOnTouchListener);
        recycleView.addItemDecoration(headerDecoration);
        viewManager.setNetErrorListener(view -> mPresenter.loadData(true));
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Once the user scrolls above the unread items, meaning the first visible position
                // is below the count, they have all been seen and the counter resets.
                firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                //设置阅读数目
                if (firstItem < unread) {
                    seenAll();
                }
            }
        });
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new LiveNormalAdapter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_news;
    }

    public LiveFragment() {
    }


    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        mPresenter.getData();
        if (adapter!=null){
            ((LiveNormalAdapter)adapter).setFont(Utils.getFontIndex());
        }
    }

    @Override
    public void notifyDateRangeChange() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(int page) {
        mPresenter.loadData(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData(true);
    }

    @Override
    public void onLiveDataChange(int i, int position) {
        if (isAdded()) {
            switch (i) {
                case LiveRecyclerCallBack.ITEM_CHANGE:
                    adapter.notifyDataSetChanged();
                    break;
                 case LiveRecyclerCallBack.ITEM_DELETE:
                    // A deleted item reduces the unread count by one, never below zero.
                    setUnread(Math.max(0, unread-1));
                    adapter.notifyDataSetChanged();
                    break;
                case LiveRecyclerCallBack.ITEM_INSERT:
                    Log.i(TAG, String.valueOf(position));
                    adapter.notifyItemChanged();
                    newFeed();
                    break;
                default:
                    break;
            }
        }
    }


    public void newFeed() {
        tvNew.setOnClickListener(view -> scrollToTop());
        // When the list is already at the top, a new item auto-scrolls into view rather than being
        // counted.
        if (firstItem < 1) {
            setUnread(0);
            scrollToTop();
        } else {
            setUnread(unread + 1);
        }
    }

    public void scrollToTop() {
            // The 100 ms delay lets the adapter change settle before the scroll, and the checks
            // skip it if the screen has gone.
            refreshHandler.postDelayed(new Runnable() {

                        @Override

                        public void run() {
                 if (mActivity != null && !mActivity.isFinishing() && recycleView != null) {
                            recycleView.scrollToPosition(0);
                        }

                 }

             }, 100);

}

    private void setUnread(final int count) {
        // The text caps at 99+, so a count of 150 shows "99+".
        tvNew.setText("有" + (count > 99 ? "99+" : count) + "条新消息  " + getString(R.string.icon_newfeed));
        // True only on a transition between zero and nonzero. For example, 0 to 3 gives 0*3=0 and
        // 3>0, so it animates; 2 to 5 does not.
        boolean isChanges = unread * count == 0 && unread + count > 0;

        tvNew.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (isChanges) {
            // The animation shows the counter when it goes from zero and hides it otherwise.
            boolean isFirstTime = unread == 0;

            Animation anim = AnimationHelper.animationAction(tvNew, isFirstTime);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    tvNew.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Visibility is set again at the end so the final state matches the count
                    // after the hide animation.
                    tvNew.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            anim.setRepeatCount(0);
            anim.start();
        }
        // This must be assigned last, because the checks above compare the old value with the new
        // one.
        unread = count;
    }

    private void seenAll() {
        setUnread(0);
    }

    private Handler refreshHandler = new Handler();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with registerObserver in initData, so that events stop after the view is
        // destroyed.
        mPresenter.unRegisterObserver();
    }
}
