/*
 * Shows one news feed chosen by the type passed to newInstance, with pull-to-refresh and paged
 * loading. For the "gold-latest" type only, it adds a banner header and a toolbar that reacts to
 * scrolling. The type is read in getLayoutId and drives initDatas, which wires the list and asks
 * the presenter for the first data, and setListener, which adds the scroll behaviour. Results
 * arrive through the NewsGlobalView callbacks, and a breaking-news item can be put at the top of
 * the list. The banner is restarted with startTurning(4000) and stopped whenever the page is
 * paused, hidden or scrolled past the title.
 */
package com.qualeno.newsdetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.brirevio.base.adapter.BaseRecycleAdapter;
import cn.brirevio.base.widget.pulltorefresh.CustomRecycleView;
import cn.brirevio.base.widget.pulltorefresh.IRefreshListener;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;
import cn.brirevio.base.widget.pulltorefresh.endless.ILoadMorePageListener;

import com.qualeno.global.customView.indicator.MagicIndicator;
import com.qualeno.helper.utils.display.DensityUtils;
import com.qualeno.main.MainResources;
import com.qualeno.main.fragment.BaseRecyclerViewFragment;
import com.qualeno.main.listener.Checkable;
import com.qualeno.main.listener.LoadingCallback;
import com.qualeno.main.model.global.BreakNewsEntity;
import com.qualeno.main.model.news.NewsInfo;
import com.qualeno.main.mvp.NewsContract;
import com.qualeno.main.widget.indicator.IndicatorBinder;
import com.qualeno.main.widget.indicator.IndicatorView;
import com.qualeno.newsdetail.adapter.NewsBannerPagerAdapter;
import com.qualeno.newsdetail.adapter.NewsListAdapter;
import com.qualeno.newsdetail.event.ScrollPastTitleEvent;
import com.qualeno.newsdetail.model.ResourceArticleEntity;
import com.qualeno.newsdetail.widget.BannerViewPager;
import com.qualeno.newsdetail.widget.ToolbarAlphaScrollListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 全球
 */
public class NewsGlobalFragment extends BaseRecyclerViewFragment<NewsInfo, NewsContract.NewsGlobalPresenter> implements IRefreshListener, ILoadMorePageListener, Checkable,LoadingCallback,NewsContract.NewsGlobalView {
    @BindView(MainResources.IdRes2.titleBarColor)
    View titleBarColor;

    @BindView(MainResources.IdRes2.recycleView)
    protected PullToRefreshCustomRecyclerView ptrRecyclerView;
    protected CustomRecycleView customRecycleView;
    protected NewsListAdapter newsAdapter;
    /**
     * Empty until getLayoutId reads the argument; initDatas does nothing while it is empty.
     */
    private String newsType = "";
    private View headerView;
    private BannerViewPager bannerPager;
    private MagicIndicator indicator;
    /**
     * True once the list is scrolled more than 100 dp; it drives the banner, onLoading and
     * isChecked.
     */
    private boolean scrolledPastTitle;
    /**
     * Last value sent on the event bus, so an event is posted only when the state flips.
     */
    private boolean wasScrolledPastTitle = false;
    /**
     * The last breaking-news item inserted, used to skip a repeat with the same id.
     */
    private  BreakNewsEntity breakNews;

    @Override
    public NewsContract.NewsGlobalPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Inflated against the list without attaching, then added as the adapter's header; the banner
     * and indicator views are kept for setBannerData.
     */
    private void initHeader() {
        headerView = LayoutInflater.from(getActivity()).inflate(MainResources.LayoutRes.news_header_banner, ptrRecyclerView, false);
        bannerPager = (BannerViewPager) headerView.findViewById(MainResources.IdRes2.grlleryViewContainer);
        indicator= (MagicIndicator) headerView.findViewById(MainResources.IdRes2.indicator);
        newsAdapter.addHeader(headerView);
    }


    @Override
    public int getLayoutId() {
        // Also stores the type for initDatas and setListener, so this must run before them.
        // "gold-latest" gets one layout, every other type the other.
        newsType= getArguments().getString("mNewsType");
        if(newsType.equals("gold-latest")){
            return MainResources.LayoutRes.news_fragment_global;
        }else{
            return MainResources.LayoutRes.news_fragment_global_custom;
        }
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new NewsListAdapter();
    }

    @Override
    public void initData() {
    }

    public static NewsGlobalFragment newInstance(String  type) {
        NewsGlobalFragment fragment = new NewsGlobalFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("mNewsType",type);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void initDatas(Bundle bundle) {
        if(TextUtils.isEmpty(newsType)){
            return;
        }
        customRecycleView = ptrRecyclerView.getCustomRecycleView();
        customRecycleView.setLoadMorePageListener(this);
        ptrRecyclerView.setRefreshListener(this);
        // This adapter, not the one from doInitAdapter, is the one the list shows and the
        // callbacks update.
        newsAdapter=new NewsListAdapter();
        customRecycleView.setAdapter(newsAdapter);
        if(newsType.equals("gold-latest")){
            // The header is built before the banner request, so setBannerData normally finds it
            // ready.
            initHeader();
            mPresenter.getBanner();
        }
        mPresenter.getData(newsType);
    }


    @Override
    public void setListener() {
        if(newsType.equals("gold-latest")){
            customRecycleView.addOnScrollListener(new ToolbarAlphaScrollListener(titleBarColor){
                @Override
                public int getScrollOffset(RecyclerView recyclerView) {
                    int scrollY = super.getScrollOffset(recyclerView);
                    // For example, at 3 px per dp the threshold is 300 px. A scrollY of 250 keeps
                    // the banner turning, while 350 posts one ScrollPastTitleEvent(true) and stops
                    // it. Later scrolls past 300 post nothing until the list comes back under.
                    scrolledPastTitle =scrollY >DensityUtils.dp2px(100.0F);
                    if (wasScrolledPastTitle != scrolledPastTitle) {
                        wasScrolledPastTitle = scrolledPastTitle;
                        EventBus.getDefault().post(new ScrollPastTitleEvent(scrolledPastTitle));
                    }
                    if(!scrolledPastTitle){
                        if (bannerPager != null) {
                            bannerPager.startTurning(4000);
                        }
                    }else{
                        if (bannerPager != null) {
                            bannerPager.stopTurning();
                        }
                    };
                    return scrollY;
                }
            });
        }
        // Retrying from the network-error view runs a full refresh.
        viewManager.setNetErrorListener(view -> onRefresh());
    }


    @Override
    public void autoRefresh() {
        try {
            // The list jumps to the top before the refresh starts. Any exception, including the
            // NullPointerException from calling this before initDatas sets customRecycleView, is
            // printed and ignored.
            customRecycleView.scrollToPosition(0);
            ptrRecyclerView.autoRefresh();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onRefresh() {
        // true asks for the first page again; the banner is refetched only for "gold-latest".
        mPresenter.getFabricateArticles(newsType,true);
        if(newsType.equals("gold-latest")){
            mPresenter.getBanner();
        }
    }

    @Override
    public void onLoadMore(int pageIndex) {
        // false marks a load-more request rather than a refresh; pageIndex is not passed on.
        mPresenter.getFabricateArticles(newsType,false);
    }

    @Override
    public void setBannerData(List<NewsInfo> banner) {
        try {
            IndicatorView indicatorView=new IndicatorView(getActivity());
            // If the header was never built, it is built here before the indicator is wired to it.
            if(indicator==null){
                initHeader();
            }
            indicator.setNavigator(indicatorView);
            IndicatorBinder.bind(indicator,bannerPager);
            // The indicator gets one mark per banner item, and its widget width is passed to the
            // pager adapter as its Height argument.
            indicatorView.setmCount(banner.size());
            int Height=indicatorView.getWidgetWidth();
            NewsBannerPagerAdapter pagerAdapter = new NewsBannerPagerAdapter(getActivity(), banner,Height);
            bannerPager.setAdapter(pagerAdapter);
            bannerPager.startTurning(4000);
        } catch (Exception ex) {
            // Any failure here is printed and ignored.
            ex.printStackTrace();
        }
    }

    @Override
    public void setBreakNews(BreakNewsEntity breakNewsEntity) {
        // The item is added only when it is new. A null entity is ignored, and one whose id equals
        // the last inserted item's id is skipped (TextUtils.equals also matches two null ids), so
        // repeated delivery of the same news adds only one row.
        if (newsAdapter != null && breakNewsEntity != null &&(breakNews==null|| !TextUtils.equals(breakNews.id,breakNewsEntity.id))) {
            // The break news goes first in the list, just below the header (position 0) when
            // there is one.
            newsAdapter.getData().add(0, breakNewsRow(breakNewsEntity));
            newsAdapter.notifyItemInserted(newsAdapter.getHeadViewSize());
            newsAdapter.notifyItemRangeChanged(newsAdapter.getHeadViewSize(),1);
            breakNews=breakNewsEntity;
        }
    }



    /** The break news as a row of the news list. */
    static NewsInfo breakNewsRow(BreakNewsEntity breakNewsEntity) {
        // Maps the breaking-news fields onto an article resource: content becomes the short
        // content and updated_at the display time. The resource is wrapped in a NewsInfo with no
        // other fields set.
        ResourceArticleEntity resource = new ResourceArticleEntity();
        resource.id = breakNewsEntity.id;
        resource.title = breakNewsEntity.title;
        resource.content_short = breakNewsEntity.content;
        resource.uri = breakNewsEntity.uri;
        resource.display_time = breakNewsEntity.updated_at;
        NewsInfo breakNewsInfo = new NewsInfo();
        breakNewsInfo.setResource(resource);
        return breakNewsInfo;
    }

    public NewsContract.NewsGlobalPresenter newPresenter() {
        return new NewsContract.NewsGlobalPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // bannerPager stays null until the header is built, so these checks cover types without a
        // banner.
        if (bannerPager != null) {
            bannerPager.startTurning(4000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerPager != null) {
            bannerPager.stopTurning();
        }
    }

    @Override
    public void onLoading(boolean refresh) {
        // A refresh jumps to the top only while the list is still above the title threshold, so a
        // reader scrolled deep stays in place.
        if(refresh&&!scrolledPastTitle){
            customRecycleView.scrollToPosition(0);
        }
    }

    @Override
    public void doLazyLoad() {
        // The first visible load asks for the first page only; the banner is requested from
        // initDatas instead.
        mPresenter.getFabricateArticles(newsType,true);
    }

    @Override
    public void onGetNewsListSucc(List<NewsInfo> fabricateEntities) {
        // Shows the content view and ends the pull-to-refresh before the new list is set.
        viewManager.showContentView();
        ptrRecyclerView.onRefreshComplete();
        newsAdapter.setData(fabricateEntities);
        newsAdapter.notifyItemChanged();
    }

    @Override
    public void onGetNewsListFail() {
        ptrRecyclerView.onRefreshComplete();
        newsAdapter.notifyItemChanged();
    }

    @Override
    public void onResponseError(int code) {
        ptrRecyclerView.onRefreshComplete();
        // A load error ends both the refresh and the load-more footer; the failed page is asked
        // for again on the next scroll.
        customRecycleView.onLoadingError();
        isListFinish(false);
        // With rows already shown, the error leaves them in place. Only an empty list switches to
        // an error view: the network one for code 600 and the general one for any other code.
        if (newsAdapter != null && newsAdapter.getListItemCount() > 0) {
            return;
        }

        if (code == 600) {
            viewManager.showNetworkErrorView();
        } else {
            viewManager.showLoadErrorView();
        }
    }


    @Override
    public void notifyDateRangeChange() {
        // Guarded so a result arriving after the fragment is detached, or before the adapter
        // exists, does nothing.
        if (isAdded() && newsAdapter != null) {
            newsAdapter.notifyItemChanged();
        }
    }

    @Override
    public void isListFinish(boolean isFinish) {
        // Same guard: a call after detachment is ignored.
        if (isAdded()) {
            customRecycleView.hideFooter(isFinish);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible restarts the banner and becoming hidden stops it, in both cases only
        // once the pager exists.
        if (isVisibleToUser&&bannerPager!=null) {
            bannerPager.startTurning(4000);
        }else{
            if (bannerPager != null) {
                bannerPager.stopTurning();
            }
        }

    }

    @Override
    public boolean isChecked() {
        // Reports whether the list is scrolled past the 100 dp threshold.
        return scrolledPastTitle;
    }
}
