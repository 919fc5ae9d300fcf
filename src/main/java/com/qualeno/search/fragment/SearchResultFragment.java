/*
 * Hosts search results in a tab-linked ViewPager whose single page is a SearchListFragment, with a
 * sort label above it. search forwards a query to currentSearchReceiver, and page selection
 * updates that receiver. The list fragment redraws the sort label through the ToggleCallback it is
 * given, and page changes reach an optional PageListener. Searches and sort taps take effect only
 * after initDatas has created the list fragment.
 */
package com.qualeno.search.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brirevio.base.adapter.BaseFragmentAdapter;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.cusview.IconView;
import cn.brirevio.base.mvp.BasePresenter;

import com.qualeno.helper.utils.text.SpanTextUtils;
import com.qualeno.main.MainResources;
import com.qualeno.main.listener.ResultCallback;
import com.qualeno.main.listener.ToggleCallback;
import com.qualeno.search.activity.SearchNewsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索结果页面
 */

public class SearchResultFragment extends BaseFrag implements ViewPager.OnPageChangeListener {
    @BindView(2131493573) TabLayout tabLayout;
    @BindView(2131493551) IconView sortTv;
    @BindView(2131493866) ViewPager viewPager;
    BaseFragmentAdapter pagerAdapter;
    SearchListFragment resultFragment;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts as the list fragment; a page selection replaces it only when the page implements
     * ResultCallback.
     */
    ResultCallback currentSearchReceiver;//当前要回调执行搜索的类
    /**
     * Initial sort label text; each popup selection replaces it with the chosen short content.
     */
    String sortOrder = "最新发布";
    private PageListener pageListener;


    @OnClick(2131493551)
    void responseToSortTv() {
        // resultFragment stays null until initDatas, so a tap before then does nothing.
        if (resultFragment != null) {
            resultFragment.showSortPopup();
        }
    }

    @Override public void initDatas(Bundle savedInstanceState) {

        // The tabs take their titles from the pager adapter, including the one set further down.
        tabLayout.setupWithViewPager(viewPager);
        updateSortLabel(true);
        pagerAdapter = new BaseFragmentAdapter(getFragmentManager());

        resultFragment = createResultFragment();
        currentSearchReceiver = resultFragment;
        fragments.add(resultFragment);
        // Titles and fragments pair up by index, here one title for one fragment.
        pagerAdapter.configData(Arrays.asList("资讯"), fragments);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(this);
        int index = 0;
        // An "index" argument picks the opening page, and a missing bundle or key gives 0. The
        // listener is told before setCurrentItem, so it learns the start page even if no selection
        // event follows.
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("index");
        }
        if (pageListener != null) {
            pageListener.onPageChanged(index);
        }

        viewPager.setCurrentItem(index);
        // This second listener only forwards positions to pageListener, while this fragment's own
        // listener updates the receiver and the sort label.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                if (pageListener != null) {
                    pageListener.onPageChanged(position);
                }
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override public int getLayoutId() {
        return MainResources.LayoutRes.search_fragment_search_result;
    }

    @Override public BasePresenter createPresenter() {
        return null;
    }

    private SearchListFragment createResultFragment() {
        SearchListFragment articleResultFragment = new SearchListFragment();
        articleResultFragment.setSortListener(new ToggleCallback() {
            @Override public void onItemToggle(String order, boolean sortDown) {
                sortOrder = order;
                updateSortLabel(sortDown);
            }

            @Override public void onToggle(boolean sortDown) {
                updateSortLabel(sortDown);
            }
        });
        return articleResultFragment;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override public void onPageSelected(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment instanceof ResultCallback) {
            currentSearchReceiver = (ResultCallback) fragment;
        }
        // The sort control shows only on page 0, which holds the list fragment.
        sortTv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        //如果父类是搜索Activity的话，需要检查输入框是否有内容，如果输入框有内容，则重新搜索
        if (getActivity() instanceof SearchNewsActivity) {
            String queryText = ((SearchNewsActivity) getActivity()).getQueryText();
            if (!TextUtils.isEmpty(queryText)) {
                search(queryText);
            }
        }
    }

    @Override public void onPageScrollStateChanged(int state) {

    }

    @Override public void setListener() {

    }

    /**
     * Exceptions thrown by the receiver are printed and not rethrown to the caller.
     */
    public void search(String query) {
        try {
            if (currentSearchReceiver != null) {
                currentSearchReceiver.onResult(query);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateSortLabel(boolean sortDown) {
        // When true, the label is sortOrder, a space and the down icon, with setColoredText given
        // sortOrder and a second color; when false, the whole label takes the blue color and shows
        // the up icon.
        if (sortDown) {
            sortTv.setTextColor(ContextCompat.getColor(getContext(), MainResources.ColorRes2.day_mode_text_dark_light_color));
            String sortStr = SpanTextUtils.concat(sortOrder, " ", getString(MainResources.StringRes2.icon_sort_down));
            SpanTextUtils.setColoredText(sortStr,sortTv, sortOrder, ContextCompat.getColor(getContext(), MainResources.ColorRes2.day_mode_time_author));
        } else {
            sortTv.setTextColor(ContextCompat.getColor(getContext(), MainResources.ColorRes2.day_mode_text_color_1482f0));
            String sortStr = SpanTextUtils.concat(sortOrder, " ", getString(MainResources.StringRes2.icon_sort_up));
            sortTv.setText(sortStr);
        }
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }


    /**
     * Receives the index of the page shown, once at start-up and then on each selection.
     */
    public interface PageListener {
        void onPageChanged(int index);
    }
}
