/*
 * Shows a fixed set of news categories as tabs: initDatas builds eight NewsTypeInfo entries,
 * creates one list fragment per entry with its title as tab label, and binds them through a
 * child-fragment adapter to the view pager and tab layout. updateTabColors sets the tab text
 * colors and, after a 200 ms delay, the status bar appearance.
 */
package com.qualeno.main.fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.brirevio.base.adapter.BaseFragmentAdapter;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.manager.DayNightModeManager;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.WindowHelper;

import com.qualeno.main.MainResources;
import com.qualeno.main.model.news.NewsTypeInfo;
import com.qualeno.newsdetail.fragment.NewsTBJListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsTBJFragment extends BaseFrag {
    @BindView(MainResources.IdRes2.vp_news_main)
    ViewPager mViewPager;
    @BindView(MainResources.IdRes2.tabLayout)
    TabLayout mTabLayout;
    /**
     * Filled only by initDatas, in the same order as tabTitles, so index i of both lists describes
     * the same page.
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    private BaseFragmentAdapter pagerAdapter;
    private List<String> tabTitles = new ArrayList<String>();
    private int currentTabColor;
    /**
     * initDatas appends to this list, so calling it twice would double every tab.
     */
    List<NewsTypeInfo> typeInfos = new ArrayList<NewsTypeInfo>();

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; all data is built locally in initDatas.
        return null;
    }

    @Override
    public void setListener() {
    }

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.frag_news_tbj;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        typeInfos.add(new NewsTypeInfo("最新", "5", "1"));
        typeInfos.add(new NewsTypeInfo("黄金", "2", "1"));
        typeInfos.add(new NewsTypeInfo("白银", "2", "3"));
        typeInfos.add(new NewsTypeInfo("西德州原油", "2", "17"));
        typeInfos.add(new NewsTypeInfo("布伦特原油", "2", "179"));
        typeInfos.add(new NewsTypeInfo("非农", "1", "62"));
        typeInfos.add(new NewsTypeInfo("AlphaChartist", "1", "39"));
        typeInfos.add(new NewsTypeInfo("美元指数", "2", "16"));

        // Each entry's title becomes both the tab label and a constructor argument of its list
        // fragment, together with the entry's type and type id strings.
        for (NewsTypeInfo info : typeInfos) {
            tabTitles.add(info.getTitile());
            fragments.add(NewsTBJListFragment.newInstance(info.getType(), info.getTypeId(), info.getTitile()));
        }

        if (pagerAdapter == null) {
            // The child fragment manager ties the page fragments to this fragment rather than to
            // the activity.
            pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager());
        }
        // Keeps up to five pages on each side of the current one alive, so switching among nearby
        // tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager, true);
        pagerAdapter.configData(tabTitles, fragments);
        // The true scheme is applied once at startup.
        updateTabColors(true);
    }

    public void updateTabColors(boolean isNightMode) {
        if (!isNightMode) {
            int textColorUnselect = ContextCompat.getColor(this.getContext(), MainResources.ColorRes2.day_mode_text_color_white);
            int textColorSelect = ContextCompat.getColor(this.getContext(), MainResources.ColorRes2.theme_color);
            // Both branches use theme_color as the selected color and remember it in
            // currentTabColor, so after the first call any later call returns here whichever mode
            // is passed.
            if (currentTabColor == textColorSelect) {
                return;
            }
            mTabLayout.setTabTextColors(textColorUnselect, textColorSelect);
            currentTabColor = textColorSelect;
            Observable.just("").delay(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(final String s) throws Exception {
                    WindowHelper.toggleLightStatusBar(getActivity(), false);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
        } else {
            int textColorUnselect = ContextCompat.getColor(this.getContext(), MainResources.ColorRes2.day_mode_time_text);
            int textColorSelect = ContextCompat.getColor(this.getContext(), MainResources.ColorRes2.theme_color);
            if (currentTabColor == textColorSelect) {
                return;
            }
            mTabLayout.setTabTextColors(textColorUnselect, textColorSelect);
            currentTabColor = textColorSelect;
            // The status bar is changed only outside night mode, from the statusBarTextColor
            // resource, 200 ms later on the main thread.
            if (!DayNightModeManager.isNightMode()) {
                Observable.just("").delay(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(final String s) throws Exception {
                        WindowHelper.toggleLightStatusBar(getActivity(), getResources().getBoolean(MainResources.BoolRes2.statusBarTextColor));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

            }
        }
    }

}
