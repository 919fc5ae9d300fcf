/*
 * Shows a day's list of financial events in a pull-to-refresh list, kept as a single shared
 * fragment. Requests go out on start with today's date, on pull-to-refresh, on a new date from
 * setDate, and each time the fragment is shown again. Each response is stored in full and shown
 * through a freshly built adapter. It is then passed with the last filter text to the presenter,
 * and the filtered list arrives through filterSuccess. After every response, a posted message
 * scrolls to the first event whose publish time has not passed.
 */
package com.qualeno.live.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.text.format.DateFormat;

import butterknife.BindView;

import cn.brirevio.artist.adapter.financaial.FinancialEventAdapter;
import cn.brirevio.artist.listener.OnFinancialSetDateListener;
import cn.brirevio.artist.model.calendar.FinancialEventItemInfo;
import cn.brirevio.artist.utils.IHandler;
import cn.brirevio.artist.utils.TimeUtil;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.widget.pulltorefresh.CustomRecycleView;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import cn.brirevio.reflect.NetworkUtils;
import com.qualeno.live.mvp.LiveContracts;
import com.qualeno.main.R;

import java.util.Calendar;
import java.util.List;

public class FinancialEventFrag extends BaseFrag<LiveContracts.FinanciaEventPresenter> implements OnFinancialSetDateListener, LiveContracts.FinancialEventView {
    @BindView(R.id.pullRecyclerView)
    PullToRefreshCustomRecyclerView pullToRefreshCustomRecyclerView;

    /**
     * Shared instance from getInstance; onDestroy clears it only while it still points here.
     */
    private static FinancialEventFrag financialEventFrag = null;
    protected CustomRecycleView recycleView;
    /**
     * adapter
     */
    private FinancialEventAdapter eventAdapter;
    private String date;
    /**
     * Full last response; filters always run on this list.
     */
    private List<FinancialEventItemInfo> datas;
    /**
     * What the adapter shows now; the scroll search walks this list.
     */
    private List<FinancialEventItemInfo> shownDatas;
    /**
     * Last filter text, reapplied to each new response.
     */
    private StringBuilder mStringBuilder;

    private IHandler<FinancialEventFrag> iHandler = new IHandler<FinancialEventFrag>(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops other pending scroll messages, so repeated responses scroll only once.
            removeMessages(1);
            if (getT() != null) {
                if (shownDatas != null && shownDatas.size() > 0) {
                    for (int i = 0; i < shownDatas.size(); i++) {
                        FinancialEventItemInfo informationTag = shownDatas.get(i);
                        // Events with no date, no time, or the literal time '待定' cannot be placed
                        // in time and are skipped.
                        if (!TextUtils.isEmpty(informationTag.getDate()) && !TextUtils.isEmpty(informationTag.getDatetime()) && !informationTag.getDatetime().equals("待定")) {
                            long time = TimeUtil.getPublicDate(informationTag.getDate(), informationTag.getDatetime());
                            // The first event at or after now is moved to the top. With events at
                            // 08:30, 10:00 and 22:00 and the clock at 12:00, index 2 is chosen.
                            if (time >= System.currentTimeMillis()) {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) recycleView.getLayoutManager();
                                layoutManager.scrollToPositionWithOffset(i, 0);
                                break;
                            }
                        }
                    }
                }
            }
        }
    };

    public static FinancialEventFrag getInstance() {
        if (financialEventFrag == null) {
            synchronized (FinancialDataFragment.class) {
                if (null == financialEventFrag) {
                    financialEventFrag = new FinancialEventFrag();
                }
            }
        }
        return financialEventFrag;
    }

    @Override
    public LiveContracts.FinanciaEventPresenter createPresenter() {
        return new LiveContracts.FinanciaEventPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pullrefresh_recyclerview;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        pullToRefreshCustomRecyclerView.setCanRefresh(true);
        initRecyclerAdapter();
        date = DateFormat.format("yyyyMMdd", Calendar.getInstance().getTimeInMillis()).toString();
        refreshDate();
    }

    private void initRecyclerAdapter() {
        recycleView = pullToRefreshCustomRecyclerView.getCustomRecycleView();
        recycleView.setIsLoadView(false);
        // A vertical linear layout manager, which the scroll handler casts back to.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        eventAdapter = new FinancialEventAdapter();
        recycleView.setAdapter(eventAdapter);
    }

    @Override
    public void setListener() {
        pullToRefreshCustomRecyclerView.setRefreshListener(() -> refreshDate());
    }

    private void refreshDate() {
        if (null != mPresenter && NetworkUtils.isNetworkAvailable(getContext())) {
            mPresenter.getFinanciaEventList(date, false);
        } else if (null != pullToRefreshCustomRecyclerView) {
            // With no presenter or no network, only the refresh indicator is stopped, so it does
            // not keep spinning.
            pullToRefreshCustomRecyclerView.refreshComplete();
        }
    }

    @Override
    public void filterSuccess(List<FinancialEventItemInfo> list) {
        // Filter results that arrive before initDatas are dropped, because no adapter exists yet.
        if (null == eventAdapter) return;
        updateData(list);
    }

    private void updateData(List<FinancialEventItemInfo> list) {
        shownDatas = list;
        eventAdapter.setData(list);
        eventAdapter.notifyItemChanged();
        // Every update also hides the footer and ends the refresh indicator.
        isListFinish(true);
    }

    @Override
    public void onRespSucc(boolean isLoadMore, List<FinancialEventItemInfo> content) {
        // A null response leaves the lists and views unchanged.
        if (content == null) return;
        datas = content;
        viewManager.showContentView();
        // Each response gets a new layout manager and a new adapter before the data is set.
        initRecyclerAdapter();
        updateData(content);
        //调用筛选功能
        filterData(mStringBuilder);
        //当前天数存在数据则滑动到未发布数据条目的上面
        iHandler.sendEmptyMessageDelayed(1, 0);
    }

    @Override
    public void handlerTokenDisable() {

    }

    @Override
    public void onRespFail(boolean isLoadMore, String msg) {
        // A failure swaps to the error view and keeps the old lists.
        viewManager.showLoadErrorView();
    }

    @Override
    public void isListFinish(boolean isFinishing) {
        recycleView.hideFooter(isFinishing);
        pullToRefreshCustomRecyclerView.refreshComplete();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads when the fragment is shown again.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshDate();
        }
    }

    @Override
    public void onDestroy() {
        // Removes any pending scroll message, so none runs after the fragment is destroyed.
        iHandler.removeMessages(1);
        if (financialEventFrag == this) {
            financialEventFrag = null;
        }
        super.onDestroy();
    }

    @Override
    public void setDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            // A date equal to the current one sends no new request.
            if (this.date.equals(date)) {
                return;
            }
            this.date = date;
            refreshDate();
        }
    }

    @Override
    public void filterData(StringBuilder builder) {
        // Stored before filtering, so later responses reuse the same text.
        this.mStringBuilder = builder;
        mPresenter.iFilterList(datas, builder);
    }
}
