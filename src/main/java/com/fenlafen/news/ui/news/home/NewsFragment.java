/*
 * Shows the news feed with a banner carousel as the list header. loadData asks the presenter for a
 * page of news and for the banners. onBannersLoaded creates the header once, turns each BannerInfo
 * into a BannerEntity for the carousel, and gives the original list to the click listener. The
 * presenter is created in initView and detached in onDestroy.
 */
package com.fenlafen.news.ui.news.home;

import android.view.View;
import android.widget.FrameLayout;

import com.fenlafen.news.R;
import com.fenlafen.news.entity.AdsBanner;
import com.fenlafen.news.entity.BannerInfo;
import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.fragment.BaseListFragment;
import com.fenlafen.news.util.DimenUtils;
import com.fenlafen.news.widget.banner.BannerEntity;
import com.fenlafen.news.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseListFragment implements NewsPresenter.NewsView {
    private static final int STATE_INIT = 0;
    private static final int STATE_LOAD_MORE = 1;
    private static final int PAGE_SIZE = 10;
    private BannerView bannerView;
    private NewsPresenter presenter;

    @Override
    protected BaseAdapter createDataSource() {
        return createNewsAdapter();
    }

    protected NewsAdapter createNewsAdapter() {
        return new NewsAdapter(getActivity());
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is created here, so loadData can only run once initView has been called.
        presenter = new NewsPresenter(this);
    }

    public int getSpanCount() {
        return 1;
    }

    @Override
    protected void loadData(int page) {
        // Banners are requested on every page load, not just the first. Each reply replaces the
        // carousel's entities on the existing header rather than adding another one.
        presenter.loadNews(page,10);
        presenter.loadBanners();
    }

    /**
     * 初始化banner
     */
    @Override
    public void onBannersLoaded(List<BannerInfo> bannerInfoList) {
        // The null check makes sure the header view is added to the adapter only once across
        // repeated banner replies.
        if (null == bannerView) {
            initBannerHeader();
        }

        // Only "ad" and "article" banners produce an entity. Any other type is skipped, so this
        // list can be shorter than bannerInfoList, which is passed whole to the click listener.
        List<BannerEntity> bannerEntityList = new ArrayList<>();
        for (BannerInfo bannerInfo : bannerInfoList) {

            BannerEntity entity=new BannerEntity();

            if ("ad".equals(bannerInfo.getType())) {
                //广告的banner
                AdsBanner adBanner = (AdsBanner) bannerInfo.getResource();
                entity.setmImgUrl(adBanner.getImg().getUrl());
                entity.setmTitle(adBanner.getTitle());
                // The entity type is 0 for an ad banner and 1 for an article banner.
                entity.setmType(0);
                bannerEntityList.add(entity);
            } else if ("article".equals(bannerInfo.getType())) {

                //文章的banner
                BannerInfo.Resource resource = (BannerInfo.Resource) bannerInfo.getResource();
                entity.setmImgUrl(resource.getImg().getUrl());
                entity.setmTitle(resource.getTitle());
                entity.setmType(1);
                bannerEntityList.add(entity);
            }
        }

        bannerView.setEntities(bannerEntityList);
        bannerView.setOnBannerClickListener(new NewsBannerClickListener(this, bannerInfoList));
    }

    /**
     * 初始化头部bannerView
     */
    private void initBannerHeader() {
        bannerView = (BannerView) View.inflate(getActivity(), R.layout.rv_item_frontpage_head, null);
        // The header fills the parent's width, and its height is 180 dp converted to pixels for
        // the current screen.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DimenUtils.dp2px(getActivity(), 180.0F));
        bannerView.setLayoutParams(layoutParams);
        getAdapter().addHeaderView(bannerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
