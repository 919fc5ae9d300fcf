/*
 * Shows a list of banner entries in a ViewPager with one indicator dot per entry, and loops by
 * padding both ends of the list with copies. setEntities builds the dots and a wrapped entity
 * list; initPager then installs the adapter and a page listener. That listener moves the selected
 * dot and jumps from an end copy to the matching real page. A Handler message repeats every
 * SCROLL_DELAY_MS while loop is on and the view is attached, advancing only when the pager is
 * idle. Each selected page reports its first impression URI through AdApi on an IO thread.
 */
package com.fenlafen.news.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.orhanobut.logger.Logger;
import com.fenlafen.news.R;
import com.fenlafen.news.api.ApiFactory;
import com.fenlafen.news.api.service.AdApi;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * banner 焦点图控件
 * Usage：
 * 1.通过xml添加控件
 * <pre>
 *    {@code
 *         <com.fenlafen.news.widget.banner.BannerView
 *         android:id="@+id/banner_view"
 *         android:layout_width="match_parent"
 *         android:layout_height="140dp"
 * />
 * }
 * </pre>
 * 2.设置数据
 * <pre>
 *     {@code
 *     bannerView.setEntities(bannerEntities);
 *     }
 * </pre>
 * 3.（可选）设置点击监听器，需在设置数据之后调用
 * <pre>
 *     {@code
 *      bannerView.setOnBannerClickListener(listener);
 *     }
 * </pre>
 * 4.（可选）设置循环滚动模式
 * <pre>
 *     {@code
 *     bannerView.setLoop(true);
 *     }
 * </pre>
 * {@link BannerPageAdapter} 这个类是这个控件独有的Adapter
 */
public class BannerView extends FrameLayout {
    private static final int SCROLL_DELAY_MS = 4000;
    private static final int MSG_AUTO_SCROLL = 11;

    private boolean loop;
    private BannerPageAdapter adapter;
    private ViewPager viewPager;
    private LinearLayout indicator;
    private Context context;
    /**
     * Last state from onPageScrollStateChanged; the auto-scroll tick advances only while it is
     * SCROLL_STATE_IDLE, so it never interrupts a drag or a running scroll.
     */
    private int scrollState;

    /**
     * Holds a blank ImageView at each end around the real dots, so its indices line up with
     * entities and dots.get(position) also works on the end copies.
     */
    private ArrayList<ImageView> dots = new ArrayList<>();
    /**
     * Wrapped list: for entries A, B, C it holds C, A, B, C, A, so its size is the input size plus
     * two.
     */
    private List<BannerEntity> entities = new ArrayList<>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_AUTO_SCROLL:
                    if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                        scrollToNext();
                    }
                    // Rescheduled even when the pager was busy, so a skipped tick just waits one
                    // more interval; scheduleNext stops the chain once loop is off or the view is
                    // detached.
                    scheduleNext();
                    break;
            }
        }
    };

    private AdApi apiService;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(getContext(), R.layout.banner_view, this);

        viewPager = (ViewPager) view.findViewById(R.id.vp_banner);
        indicator = (LinearLayout) view.findViewById(R.id.indicator);
        this.context = context;
        apiService = ApiFactory.create(AdApi.class);
    }

    public void setEntities(List<BannerEntity> Entities) {
        // Expects at least one entity: with an empty list the dots and indicator are cleared, then
        // wrapEntities asks for index -1 and throws.
        dots.clear();
        entities.clear();
        indicator.removeAllViews();

        dots.add(new ImageView(context));
        // 生成小圆点
        for (int i = 0; i < Entities.size(); i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            indicator.addView(dot, layoutParams);
            if (i == 0) {
                dot.setImageDrawable(getResources().getDrawable(R.drawable.banner_dot_choose));
            } else {
                dot.setImageDrawable(getResources().getDrawable(R.drawable.banner_dot_normal));
            }
            dots.add(dot);
        }

        dots.add(new ImageView(context));

        wrapEntities(Entities);
        initPager();
    }

    private void wrapEntities(List<BannerEntity> Entities) {
        entities.add(Entities.get(Entities.size() - 1));

        entities.addAll(Entities);

        entities.add(Entities.get(0));
    }

    private void initPager() {
        adapter = new BannerPageAdapter(getContext(), this.entities);
        viewPager.setAdapter(adapter);
        // Index 1 is the first real entry; index 0 is the copy of the last one.
        viewPager.setCurrentItem(1, false);
        trackImpression(1);
        viewPager.clearOnPageChangeListeners();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // 滚动停止时更新圆点，并在首尾的占位页之间跳转以实现循环
                if (positionOffsetPixels == 0) {

                    // Runs only when positionOffsetPixels is 0, that is, once the page has
                    // settled.
                    resetDots();

                    dots.get(position).setImageDrawable(getResources().getDrawable(R.drawable.banner_dot_choose));

                    // With entries A, B, C the list has five pages: settling on 4, the copy of A,
                    // jumps without animation to 1, and settling on 0, the copy of C, jumps to 3.
                    if (position == entities.size() - 1) {
                        viewPager.setCurrentItem(1, false);
                    } else if (position == 0) {
                        viewPager.setCurrentItem(entities.size() - 2, false);
                    } else {
                        viewPager.setCurrentItem(position);
                    }


                }
            }

            @Override
            public void onPageSelected(int position) {
                trackImpression(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }
        });

    }

    public void setLoop(boolean loop) {
        if (this.loop == loop) {
            return;
        }
        this.loop = loop;
        scheduleNext();
    }

    private void scheduleNext() {

        if (loop && attached) {
            // Removes any pending tick first, so calls from setLoop, attach and the handler itself
            // keep at most one message queued.
            handler.removeMessages(MSG_AUTO_SCROLL);
            handler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, SCROLL_DELAY_MS);
        }
    }

    private boolean attached;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.d("onDetachedFromWindow");
        // Only clears the flag; a message already queued still runs once, and its scheduleNext
        // call then does nothing.
        attached = false;
    }

    private void scrollToNext() {
        if (entities.size() == 0)
            return;

        int nextIndex = viewPager.getCurrentItem() + 1;

        // Moving past the last page wraps to 1: with five pages, current 4 gives 5, which becomes
        // 1. Current 3 gives 4, the end copy, and the page listener then jumps to 1.
        if (nextIndex < 0 || nextIndex >= entities.size()) {
            nextIndex = 1;
        }
        viewPager.setCurrentItem(nextIndex, true);
    }

    private void resetDots() {
        for (ImageView dot : dots) {
            dot.setImageDrawable(getResources().getDrawable(R.drawable.banner_dot_normal));
        }
    }

    private void trackImpression(int position) {
        // Entries with no impression URIs are skipped; for the rest, only the first URI is
        // reported.
        if (entities == null || entities.get(position)==null || entities.get(position).getImpressionUris()==null || entities.get(position).getImpressionUris().length<=0) {
            return;
        }

        Logger.d("@=>getEx " + entities.get(position).getImpressionUris()[0]);
        apiService.reportImpression(entities.get(position).getImpressionUris()[0])
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        handleResponse(s);
                    }

                    public void handleResponse(String s) {
                        Logger.d("@=>请求广告展现成功");
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    // Errors are swallowed, so a failed report has no visible effect.
                    public void handleError(Throwable error) {

                    }
                });
    }

    /**
     * 设置banner点击监听器
     *
     * @param tBannerClickListener 点击监听器
     */
    public void setOnBannerClickListener(BannerListener tBannerClickListener) {
        // Before setEntities there is no adapter and the call does nothing; when it does run, the
        // analytics event is sent at that moment, not on each click.
        if (adapter != null) {
            MobclickAgent.onEvent(getContext(), "newslist_click", "焦点图文章");
            adapter.setListener(tBannerClickListener);
        }
    }

}
