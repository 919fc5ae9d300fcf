/*
 * Shows a live news list that grows at the top, with a floating tip counting messages that arrived
 * while the user was scrolled away. The presenter is built from the "channel" argument,
 * initialized during view setup, started on lazy load and stopped when the view is destroyed. It
 * reports changes through onMessageCountChanged, and the refresh, load-more and net-error hooks
 * call back into its loadData. newMessageCount and firstVisiblePosition are shared by the scroll
 * listener, the tip and the event handler: an insert seen while the list is at the top scrolls
 * back to position 0, otherwise it raises the count, and scrolling into the new items clears it.
 */
package com.qualeno.live.subview.ui;

import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.helper.utils.LiveStyleProvider;
import com.qualeno.helper.utils.subscription.SubscriptionUtils;
import com.qualeno.live.R;
import com.qualeno.live.util.LiveAnimationFactory;
import com.qualeno.live.subview.contract.LiveDataObserver;
import com.qualeno.live.subview.adapter.LiveNewsAdapter;
import com.qualeno.live.subview.presenter.LivePresenter;
import com.qualeno.live.subview.widget.LiveItemTouchListener;

import java.util.concurrent.TimeUnit;

public class LiveFragment extends BaseRecyclerViewFragment implements LiveDataObserver {
    /**
     * Bound by LiveFragment_ViewBinding, so it is null before bind and after onDestroyView
     * unbinds.
     */
    @BindView(R.id.tv_new)
    IconView tvNew;

    /**
     * Updated on every scroll; showNewMessageTip reads it to decide whether the user is at the
     * top.
     */
    private int firstVisiblePosition = 0;
    /**
     * Number of inserted items counted in the tip; inserts land at the head of the list, so
     * positions below this count are the new items.
     */
    int newMessageCount = 0;
    private String TAG = "LiveFragment";
    Unbinder unbinder;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    /**
     * getArguments() must be non-null here; a null or empty channel becomes "", so the presenter
     * always gets a string.
     */
    protected LivePresenter createPresenter() {
        String channel = getArguments().getString("channel");
        if (!TextUtils.isEmpty(channel))
            return new LivePresenter(channel);
        else
            return new LivePresenter("");
    }

    @Override
    public void doInitSubViews(View mBaseContentView) {
        super.doInitSubViews(mBaseContentView);
        ((LivePresenter) mPresenter).initialize();
        unbinder = ButterKnife.bind(this, mBaseContentView);

        // The same decoration instance goes to the touch listener and to the RecyclerView so
        // header hit-testing matches what is drawn; the adapter must implement
        // StickyRecyclerHeadersAdapter or these casts throw.
        com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration headersDecor = new com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration((com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter) adapter);
        LiveItemTouchListener touchListener = new LiveItemTouchListener(recycleView, headersDecor, (com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter) adapter);
        touchListener.setOnHeaderClickListener((header, position, headerId) -> {
            // header clicks are ignored
        });
        recycleView.addOnItemTouchListener(touchListener);
        recycleView.addItemDecoration(headersDecor);
        // A retry from the network error view reloads with the same true flag that onRefresh
        // passes.
        viewManager.setNetErrorListener(v -> ((LivePresenter) mPresenter).loadData(true));
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // Example: with 3 new messages, reaching first visible position 2 means a new item
                // is on screen, so the tip is cleared.
                if (firstVisiblePosition < newMessageCount) {
                    clearNewMessageTip();
                }
            }
        });
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new LiveNewsAdapter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.live_fragment_news;
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        ((LivePresenter) mPresenter).start();

        if (adapter != null) {
            ((LiveNewsAdapter) adapter).setStyle(LiveStyleProvider.getStyle());
        }

    }

    @Override
    public void notifyDateRangeChange() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(int skip) {
        ((LivePresenter) mPresenter).loadData(false);
    }

    @Override
    public void onRefresh() {
        ((LivePresenter) mPresenter).loadData(true);
    }

    @Override
    public void onMessageCountChanged(int eventCode, int positionStart) {
        if (!isAdded()) return;
        switch (eventCode) {
            // 2000 inserts a single item at positionStart and then updates the tip.
            case 2000:
                Log.i(TAG, String.valueOf(positionStart));
                adapter.notifyItemInserted(positionStart);
                showNewMessageTip();
                break;
            // 4000 lowers the count by one, never below zero, and then falls through to the full
            // refresh of 3000.
            case 4000:
                updateNewMessageCount(Math.max(0, newMessageCount - 1));
                // falls through to refresh the whole list
            case 3000:
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The tip's click always scrolls to the top. If the first visible position is 0, or -1 when
     * nothing is laid out, the user already sees the head, so the count resets and the list
     * scrolls to show the inserted item; otherwise the count grows by one.
     */
    public void showNewMessageTip() {
        tvNew.setOnClickListener(v -> scheduleScrollToTop());
        if (firstVisiblePosition < 1) {
            updateNewMessageCount(0);
            scheduleScrollToTop();
        } else {
            updateNewMessageCount(newMessageCount + 1);
        }
    }

    rx.k subscription;

    /**
     * The result is stored so onDestroyView can release it, and each call overwrites the stored
     * subscription; the callback scrolls to position 0 only while recycleView is still set, and
     * errors are printed rather than thrown.
     */
    public void scheduleScrollToTop() {
        subscription = rx.d_2.a(0L, 300L, TimeUnit.MILLISECONDS)
                .c(2)
                .a(rx.a.b.a_2.a())
                .a(new rx.c.b_2<Long>() {
                    @Override
                    public void call(Long tick) {
                        if (recycleView != null)
                            recycleView.scrollToPosition(0);
                    }
                }, Throwable::printStackTrace);

    }

    private void updateNewMessageCount(int count) {
        // Counts above 99 are shown as "99+", followed by the icon glyph from
        // R.string.icon_newfeed.
        tvNew.setText("有" + (count > 99 ? "99+" : count) + "条新消息  " + getString(R.string.icon_newfeed));
        // Animate only when exactly one of the old and new counts is zero, that is when the tip
        // appears or disappears: 0 to 3 gives 0*3 == 0 and 3 > 0, so it animates; 3 to 5 and 0 to
        // 0 do not.
        boolean isStartAnimation = (newMessageCount * count) == 0 && (newMessageCount + count) > 0;
        tvNew.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (isStartAnimation) {
            // Coming from zero means the tip is appearing, so the animation runs in the bottom-up
            // direction.
            boolean isBottomUp = newMessageCount == 0;
            Animation translateAnimation = LiveAnimationFactory.createAnimation(tvNew, isBottomUp);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Forces the view visible while animating, so a hide that already set GONE
                    // above still shows its exit motion.
                    tvNew.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Restores the final visibility from the captured new count once the motion
                    // ends.
                    tvNew.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            translateAnimation.setRepeatCount(0);
            translateAnimation.start();
        }
        // Must be assigned last, because the checks above compare the old count with the new one.
        newMessageCount = count;
    }

    private void clearNewMessageTip() {
        updateNewMessageCount(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        SubscriptionUtils.unsubscribe(subscription);
        ((LivePresenter) mPresenter).stop();
    }
}
