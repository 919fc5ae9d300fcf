/*
 * A paged list of live entries filtered by a search mode: type 0 searches by date and type 2 by
 * keyword. A caller may request a search before the presenter exists; the date or keywords are
 * then kept in fields and replayed from initData. Refresh, load-more and network-error retry all
 * push the current type into the presenter before asking it to load, with true starting from the
 * first page and false loading the next one. The list uses a LiveNormalAdapter with sticky
 * headers.
 */
package com.qualeno.live.fragment;

import com.qualeno.live.R;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.brirevio.artist.utils.Utils;
import cn.brirevio.base.adapter.BaseRecycleAdapter;
import cn.brirevio.base.system.ToastUtils;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.qualeno.live.activity.LiveNewsSearchActivity;
import com.qualeno.live.adapter.holder.LiveNormalAdapter;
import com.qualeno.live.callBack.BreakNewsRecyclerCallBack;
import com.qualeno.live.model.LiveEntity;
import com.qualeno.live.mvp.LiveContracts;
import com.qualeno.live.widget.LiveHeaderOnTouchListener;
import com.qualeno.main.fragment.BaseRecyclerViewFragment;

import java.util.ArrayList;
import java.util.Calendar;

public class SearchFragment extends BaseRecyclerViewFragment<LiveEntity, LiveContracts.SearchPresenter>
        implements BreakNewsRecyclerCallBack<LiveEntity> {
    /**
     * Stays -1 until a search is requested; loadData does nothing for -1, while refresh passes it
     * on to the presenter unchanged.
     */
    private int type = -1;
    private Calendar calendar;
    private String keywords;

    @Override
    public LiveContracts.SearchPresenter createPresenter() {
        // Expects arguments to have been set; SearchResultFragment sets a "channel" argument
        // before it uses this fragment.
        Bundle arguments = getArguments();
        // The channel is stored with putString; a missing one falls back to the empty-string
        // channel.
        String channel = arguments.getString("channel");
        if (channel != null) {
            return new LiveContracts.SearchPresenter(channel);
        }
        return new LiveContracts.SearchPresenter("");
    }

    @Override
    public void initData() {
        // The list starts empty until the first search result arrives.
        setData(new ArrayList<>(), false);
        // A date or keywords requested before the presenter existed were stashed in calendar or
        // keywords. loadData replays them when type is already 0 or 2.
        notifyDateRangeChange();

        loadData();

        recycleView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.day_mode_bg_color_fbfbfb));

        // The decoration and the touch listener share the adapter cast to
        // StickyRecyclerHeadersAdapter, so the adapter from doInitAdapter must implement it;
        // header clicks do nothing.
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter);
        LiveHeaderOnTouchListener listener = new LiveHeaderOnTouchListener(recycleView, decoration, (StickyRecyclerHeadersAdapter) adapter);
        listener.setOnHeaderClickListener((v, pos, headId) -> {
        });
        recycleView.addOnItemTouchListener(listener);
        recycleView.addItemDecoration(decoration);
        // A retry after a network error follows the same keyword check as onRefresh.
        viewManager.setNetErrorListener(v -> {
            if (type == 2) {
                loadDataByKeyword();
            } else {
                mPresenter.setType(type);
                mPresenter.loadSearchData(true);
            }
        });
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new LiveNormalAdapter();
    }

    private void loadData() {
        if (type == 0) { //日历
            newsSearchByTime(calendar);
        } else if (type == 2) {
            newsSearchByKeywords(keywords);
        }
    }

    @Override
    public void onLoadMore(int page) {
        mPresenter.setType(type);
        // false asks the presenter for the next page instead of restarting.
        mPresenter.loadSearchData(false);
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        // Each lazy load asks the presenter for data and applies the current font index to the
        // adapter again.
        mPresenter.getData();
        if (adapter != null) {
            ((LiveNormalAdapter) adapter).setFont(Utils.getFontIndex());
        }
    }

    @Override
    public void onRefresh() {
        // Keyword mode checks the host activity's input before reloading.
        if (type == 2) {
            loadDataByKeyword();
        } else {
            mPresenter.setType(type);
            mPresenter.loadSearchData(true);
        }
    }

    /**
     * Acts only when hosted by LiveNewsSearchActivity. With empty keywords it ends the refresh
     * indicator and shows a prompt toast instead of loading.
     */
    private void loadDataByKeyword() {
        FragmentActivity activity = getActivity();
        if (activity instanceof LiveNewsSearchActivity) {
            LiveNewsSearchActivity liveNewsSearchActivity = (LiveNewsSearchActivity) activity;
            if (TextUtils.isEmpty(liveNewsSearchActivity.getKeywords())) {
                ptrRecyclerView.onRefreshComplete();
                ToastUtils.showToast("请输入关键字");
            } else {
                mPresenter.setType(type);
                mPresenter.loadSearchData(true);
            }
        }
    }

    /**
     * 根据日期搜索
     */
    public void newsSearchByTime(Calendar calendar) {
        // type is set first in both branches, so a later loadData from initData replays a date
        // search.
        type = 0;
        if (mPresenter != null) {
            mPresenter.setType(type);
            mPresenter.setCalendar(calendar);
            autoRefresh();
        } else {
            this.calendar = calendar;
        }
    }

    /**
     * 按关键字搜索
     *
     * @param keywords 搜索的关键字
     */
    public void newsSearchByKeywords(String keywords) {
        // Without a presenter, the keywords are kept for loadData to replay later.
        type = 2;
        // With a presenter the search runs at once; otherwise it waits in keywords.
        if (mPresenter != null) {
            mPresenter.setType(type);
            mPresenter.setKeywords(keywords);
            autoRefresh();
        } else {
            this.keywords = keywords;
        }
    }
}
