/*
 * Looks up the tapped position in the list it shares with the banner and starts a screen chosen by
 * the banner's type; any type other than article or ad does nothing.
 */
package com.fenlafen.news.ui.news.home;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fenlafen.news.entity.AdsBanner;
import com.fenlafen.news.entity.BannerInfo;
import com.fenlafen.news.ui.news.detail.NewsDetailActivity;

import java.util.List;

/**
 * A tap on a banner page: an article banner opens the article, an ad banner its page.
 */
public class NewsBannerClickListener implements com.fenlafen.news.widget.banner.BannerListener {
    private final Fragment fragment;
    private final List<BannerInfo> banners;

    public NewsBannerClickListener(Fragment fragment, List<BannerInfo> banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void onBannerClick(int position) {
        // A detached fragment has no activity to start from, and a position outside the list is
        // ignored rather than thrown on.
        if (fragment.getActivity() == null || position < 0 || position >= banners.size()) {
            return;
        }
        BannerInfo banner = banners.get(position);
        if ("article".equals(banner.getType())) {
            Intent intent = new Intent(fragment.getActivity(), NewsDetailActivity.class);
            // The detail screen gets the article id under the "id" extra; because of the cast, an
            // article banner must carry a BannerInfo.Resource.
            intent.putExtra("id", ((BannerInfo.Resource) banner.getResource()).getId());
            fragment.startActivity(intent);
        } else if ("ad".equals(banner.getType())) {
            // An ad banner must carry an AdsBanner; its url and title go to the web view screen.
            AdsBanner ad = (AdsBanner) banner.getResource();
            WebViewActivity.start(fragment.getActivity(), ad.getUrl(), ad.getTitle());
        }
    }
}
