/*
 * Hosts the news tab pager: the presenter loads channel entities, showChannels turns each selected
 * one into a page fragment, reused from a cache across calls, with its display name as tab title,
 * and hands both lists to a fragment adapter bound to the view pager and tab layout. Page changes
 * and NewsDetailEvent messages from the event bus decide which of two tab color schemes
 * updateTabColors applies, followed by a delayed status bar toggle. Loading and checked-state
 * queries are forwarded to the fragment on the current page, and a successful sync reloads the
 * channels.
 */
package com.qualeno.main.fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brirevio.base.TraceUtils;
import cn.brirevio.base.adapter.BaseFragmentAdapter;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.baseui.LoadingDialogFragment;
import cn.brirevio.base.cusview.IconView;
import cn.brirevio.base.manager.DayNightModeManager;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.WindowHelper;

import com.fenlafen.news.R;
import com.qualeno.main.MainResources;
import com.qualeno.main.listener.Checkable;
import com.qualeno.main.listener.LoadingCallback;
import com.qualeno.main.model.news.ChannelItemEntity;
import com.qualeno.main.mvp.NewsContract;
import com.qualeno.newsdetail.event.NewsDetailEvent;
import com.qualeno.newsdetail.fragment.NewsGlobalFragment;
import com.qualeno.newsdetail.fragment.NewsGlobalFragment2;
import com.qualeno.search.activity.SearchNewsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsMainFragment extends BaseFrag implements ViewPager.OnPageChangeListener, Checkable, LoadingCallback, NewsContract.NewsMainView {
    @BindView(MainResources.IdRes2.iconView)
    IconView iconView;
    @BindView(MainResources.IdRes2.vp_news_main)
    ViewPager mViewPager;
    @BindView(MainResources.IdRes2.tabLayout)
    TabLayout mTabLayout;
    LoadingDialogFragment loadingDialog;
    public ArrayList<Fragment> fragments;
    private List<String> tabTitles;
    /**
     * Keyed by channel uri and key joined with a slash, so a channel keeps the same fragment
     * instance across repeated showChannels calls.
     */
    private HashMap<String, BaseFrag> fragmentCache = new HashMap<>();
    private ArrayList<ChannelItemEntity> selectedChannels = new ArrayList<>();
    private ArrayList<ChannelItemEntity> unselectedChannels = new ArrayList<>();
    private BaseFragmentAdapter pagerAdapter;
    /**
     * Starts at 0, so the first updateTabColors call applies its colors unless the resolved
     * selected color is itself 0.
     */
    private int currentTabColor;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Static, so the last event-reported mode and the last selected page are shared by every
     * instance of this fragment.
     */
    public static boolean nightMode;
    public static int currentPage;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to createMainPresenter so the presenter construction can be overridden
        // separately.
        return createMainPresenter();
    }

    @Override
    public void setListener() {
    }

    @Override
    public void showChannels(List<ChannelItemEntity> channelItemEntities) {
        selectedChannels.clear();
        unselectedChannels.clear();
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        for (int i = 0; i < channelItemEntities.size(); i++) {
            ChannelItemEntity entity = channelItemEntities.get(i);
            // Channels with an empty uri are skipped entirely and end up in neither the selected
            // nor the unselected list.
            if (!TextUtils.isEmpty(entity.uri)) {
                BaseFrag frag;
                // For example uri "news" and key "gold-latest" give the cache key
                // "news/gold-latest".
                String key = entity.uri + "/" + entity.key;
                if (!fragmentCache.containsKey(key)) {
                    if (entity.key.equals("gold-latest")) {
                        frag = NewsGlobalFragment.newInstance(entity.key);
                    } else {
                        frag = NewsGlobalFragment2.newInstance(entity.key);
                    }
                    if (TextUtils.equals(entity.key, "gold-latest")) {
                        // The scroll listener is attached only when the fragment is created, so a
                        // cached fragment is never given a second listener.
                        if (frag instanceof BaseRecyclerViewFragment) {
                            BaseRecyclerViewFragment recyclerViewFragment = (BaseRecyclerViewFragment) frag;
                            recyclerViewFragment.addOnScrollListener(scrollListener);
                        }
                    }
                    fragmentCache.put(key, frag);
                } else {
                    frag = fragmentCache.get(key);
                }
                if (frag != null && entity.is_selected) {
                    tabTitles.add(entity.display_name);
                    fragments.add(frag);
                    selectedChannels.add(entity);
                } else {
                    // Because fragments was recreated at the start of this call, this only removes
                    // an instance already added earlier in the same loop under the same cache key.
                    fragments.remove(frag);
                    unselectedChannels.add(entity);
                }
            }
        }
        // The adapter is created once and reused, and configData replaces its titles and pages on
        // each call.
        if (pagerAdapter == null) {
            pagerAdapter = new BaseFragmentAdapter(getFragmentManager());
        }
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager, true);
        pagerAdapter.configData(tabTitles, fragments);
        updateTabColors(false);
        // Selecting item 0 is skipped when no channel is selected, leaving the pager empty.
        if (fragments.size() > 0) {
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void synSuccess() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        pagerAdapter.detach();
        ((NewsContract.NewsMainPresenter) mPresenter).getChannels(true);
    }

    @Override
    public void synFail() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        showToastMessage("同步失败");
    }

    /**
     * false picks the white-on-dark scheme and always makes the status bar non-light; true picks
     * the other scheme and sets the status bar from the statusBarTextColor resource, but only
     * outside night mode.
     */
    public void updateTabColors(boolean isNightMode) {
        if (!isNightMode) {
            int textColorUnselect = ContextCompat.getColor(this.getContext(), MainResources.ColorRes2.day_mode_text_color_white);
            int textColorSelect = ContextCompat.getColor(this.getContext(), MainResources.ColorRes2.white);
            // The selected color is remembered in currentTabColor, so a repeated call for the same
            // scheme returns here without re-applying colors or posting another status bar toggle.
            if (currentTabColor == textColorSelect) {
                return;
            }
            mTabLayout.setTabTextColors(textColorUnselect, textColorSelect);
            iconView.setTextColor(textColorSelect);
            currentTabColor = textColorSelect;
            // The toggle runs 200 ms later on the main thread; errors in it are only printed.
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
            int textColorSelect = ContextCompat.getColor(this.getContext(), MainResources.ColorRes2.day_mode_text_color);
            if (currentTabColor == textColorSelect) {
                return;
            }
            mTabLayout.setTabTextColors(textColorUnselect, textColorSelect);
            iconView.setTextColor(textColorSelect);
            currentTabColor = textColorSelect;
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

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.news_fragment_main;
    }

    @OnClick(MainResources.IdRes2.iconView)
    public void onClick(View v) {
        if (v.getId() == MainResources.IdRes2.iconView) {
            TraceUtils.onEvent(getContext(), "frontpage_menu");
            startActivity(new Intent(mActivity, SearchNewsActivity.class));
        }
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The page listener is registered before data loads, so page selections after showChannels
        // reach onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        ((NewsContract.NewsMainPresenter) mPresenter).loadData();
    }

    public NewsContract.NewsMainPresenter createMainPresenter() {
        return new NewsContract.NewsMainPresenter();
    }

    @Override
    public void onLoading(boolean isLoading) {
        try {
            Fragment currFragment = pagerAdapter.getItem(mViewPager.getCurrentItem());
            if (currFragment instanceof LoadingCallback) {
                ((LoadingCallback) currFragment).onLoading(isLoading);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (currentPage != position) {
            // Page 0 uses the mode last reported by NewsDetailEvent, while any other page forces
            // the true scheme; for example moving from page 0 to 2 calls updateTabColors(true),
            // and moving back to 0 calls it with the stored nightMode.
            boolean nightMode = position != 0 ? true : NewsMainFragment.nightMode;
            updateTabColors(nightMode);
        }
        if (currentPage != position) {
            currentPage = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTabTextColor(NewsDetailEvent event) {
        nightMode = event.isNightMode();
        // The stored mode is still updated when page 1 is showing, so it takes effect the next
        // time page 0 is selected.
        if (mViewPager.getCurrentItem() == 1) {
            return;
        }
        updateTabColors(nightMode);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean isChecked() {
        try {
            Fragment fragment = fragments.get(mViewPager.getCurrentItem());
            if (fragment instanceof Checkable) {
                return ((Checkable) fragment).isChecked();
            } else {
                return getResources().getBoolean(MainResources.BoolRes2.statusBarTextColor);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
