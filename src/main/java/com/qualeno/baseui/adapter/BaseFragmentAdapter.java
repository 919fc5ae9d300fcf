/*
 * Holds two parallel lists: the fragments decide the page count, and the titles only name pages.
 * configData replaces both and refreshes the pager; the lists are kept as given, not copied.
 */
package com.qualeno.baseui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pager adapter over a list of fragments, with their tab titles. */
public class BaseFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<T> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void configData(List<String> titles, List<T> fragments) {
        // Null becomes an empty list, so getCount and getPageTitle never see null.
        this.titles = titles == null ? new ArrayList<String>() : titles;
        this.fragments = fragments == null ? new ArrayList<T>() : fragments;
        notifyDataSetChanged();
    }

    public void configData(List<T> fragments) {
        configData(null, fragments);
    }

    public List<T> getFragments() {
        return fragments;
    }

    @Override
    public T getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Fewer titles than pages is allowed; pages past the last title get an empty title.
        // Example: three pages with one title name only page 0.
        return position < titles.size() ? titles.get(position) : "";
    }
}
