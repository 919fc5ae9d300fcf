/*
 * Serves a ViewPager from a list of Views, where each page's object is the View itself.
 */
package cn.brirevio.artist.base;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BasePageAdapter extends PagerAdapter {

    private List<View> mListViews;

    public BasePageAdapter(List<View> mListViews) {
        // Copies the argument, so a null list becomes an empty list rather than null.
        this.mListViews = new ArrayList<>();
        if (mListViews != null) {
            this.mListViews.addAll(mListViews);
        }
    }

    public void setViews(List<View> mListViews) {
        // Keeps the caller's list itself, unlike the copy the constructor makes.
        this.mListViews = mListViews;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page after setViews calls
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(mListViews.get(position), 0);//添加页卡
        // The same View is returned so that isViewFromObject can match it by identity.
        return mListViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
