/*
 * Builds each banner page only when the ViewPager asks for it. The page is inflated, filled from
 * the item's resource, added to the container and returned as its own key. isViewFromObject
 * compares that key by identity, and destroyItem removes the same view. The list is read live, so
 * a caller that changes it must call notifyDataSetChanged for the pager to see the change.
 */
package com.qualeno.newsdetail.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeno.imageloader.ImageLoader;
import com.qualeno.main.R;
import com.qualeno.main.model.news.NewsInfo;
import com.qualeno.main.navigation.LandingPageOpener;
import com.qualeno.newsdetail.model.ResourceArticleEntity;

import java.util.List;

/**
 * Pages of the news banner: each banner item's picture and title; a tap opens the item's uri.
 * The title keeps clear of the page dots, whose width it is given.
 */
public class NewsBannerPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<NewsInfo> banners;
    /**
     * Extra right padding, in pixels, added to every title so its text stops short of the
     * indicator dots.
     */
    private final int indicatorWidth;

    public NewsBannerPagerAdapter(Context context, List<NewsInfo> banners, int indicatorWidth) {
        this.context = context;
        this.banners = banners;
        this.indicatorWidth = indicatorWidth;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so that the page is added to the container once, explicitly,
        // further down.
        View page = LayoutInflater.from(context).inflate(R.layout.news_recycler_item_banner, container, false);
        final ResourceArticleEntity resource = banners.get(position).getResource();
        TextView title = page.findViewById(R.id.newsType);
        // Adds the width to the layout's own right padding rather than replacing it; each page is
        // freshly inflated, so the width is added once per page.
        title.setPadding(title.getPaddingLeft(), title.getPaddingTop(), title.getPaddingRight() + indicatorWidth, title.getPaddingBottom());
        // An item without a resource still gets a page, with the layout's default title, no
        // picture and no tap action.
        if (resource != null) {
            title.setText(resource.title);
            ImageLoader.loadImage(resource.image_uri, (ImageView) page.findViewById(R.id.img), 0);
            page.setOnClickListener(v -> LandingPageOpener.open(resource.uri, context));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view that instantiateItem returned.
        container.removeView((View) object);
    }
}
