/*
 * Pager adapter that builds a GestureImageView for each image url on demand. It applies the
 * optional setup listener, links the view's controller to the pager, adds it full size and loads
 * the url with GlideImageLoader. destroyItem detaches the view again.
 */
package com.qualeno.live.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.alexvasilkov.gestures.views.GestureImageView;

import cn.brirevio.base.GlideImageLoader;

import com.qualeno.live.callBack.GestureSettingsSetupListener;

/**
 * One zoomable page per image url of the gallery; each page is set up by the given listener and
 * lets the pager take over horizontal swipes.
 */
public class PaintingsPagerAdapter extends PagerAdapter {
    private final ViewPager viewPager;
    private final String[] images;
    private final GestureSettingsSetupListener setupListener;

    public PaintingsPagerAdapter(ViewPager viewPager, String[] images, GestureSettingsSetupListener setupListener) {
        this.viewPager = viewPager;
        this.images = images;
        this.setupListener = setupListener;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GestureImageView imageView = new GestureImageView(container.getContext());
        if (setupListener != null) {
            // Gesture settings are applied before the page is attached and before its image starts
            // loading.
            setupListener.onSetupGestureView(imageView);
        }
        imageView.getController().enableScrollInViewPager(viewPager);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GlideImageLoader.showImage(images[position], imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are dropped, not cached, so returning to one builds a new view and loads its url
        // again.
        container.removeView((View) object);
    }
}
