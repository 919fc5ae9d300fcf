/*
 * Feeds a ViewPager with fragments and tab titles from a fragment list and a parallel title array
 * given at construction. The one-argument constructor leaves the list null, so the adapter reports
 * zero pages.
 */
package cn.brirevio.artist.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> list = null;
    private String[] titles;

    public BaseFragPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public BaseFragPageAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null || titles.length == 0) return super.getPageTitle(position);
        CharSequence pageTitle = "";
        try {
            // A title array shorter than the list lands in the empty catch and yields an empty
            // title. For example, 3 pages with 2 titles gives "" for position 2.
            pageTitle = titles[position];
        } catch (Exception e) {
        }
        return pageTitle;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }


}
