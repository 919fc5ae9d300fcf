/*
 * Shows a day's list of financial data items in a pull-to-refresh list, kept as a single shared
 * fragment. initDatas sets today's date and asks the presenter for data. setDate, pull-to-refresh
 * and a successful return from the detail screen ask again. Each response is stored in full and
 * shown, then passed with the last filter text to the presenter; the filtered list arrives through
 * filterSuccess. A message posted after every response then scrolls the list to the first item
 * whose publish time has not passed.
 */
package com.qualeno.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.text.format.DateFormat;

import butterknife.BindView;

import cn.brirevio.artist.adapter.financaial.FinancialDataAdapter;
import cn.brirevio.artist.listener.OnFinancialSetDateListener;
import cn.brirevio.artist.model.calendar.FinancialDataItemInfo;
import cn.brirevio.artist.utils.IHandler;
import cn.brirevio.artist.utils.TimeUtil;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.system.ToastUtils;
import cn.brirevio.base.widget.pulltorefresh.CustomRecycleView;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import cn.brirevio.reflect.NetworkUtils;
import com.qualeno.live.activity.DetailFinancev2Activity;
import com.qualeno.live.mvp.LiveContracts;
import com.qualeno.main.R;

import java.util.Calendar;
import java.util.List;

public class FinancialDataFragment extends BaseFrag<LiveContracts.FinancialDataPresenter> implements OnFinancialSetDateListener, LiveContracts.FinancialDataView {
    /**
     * Shared instance handed out by getInstance and cleared again in onDestroy.
     */
    private static FinancialDataFragment frag = null;
    protected CustomRecycleView recycleView;
    @BindView(R.id.pullRecyclerView)
    PullToRefreshCustomRecyclerView pullToRecyclerView;

    private String date;
    private FinancialDataAdapter mDataAdapter;
    /**
     * Request code for the detail screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    private int goDetailCode = 0x79;
    /**
     * Holds the full last response, and filters always run on this list rather than on what is
     * shown.
     */
    private List<FinancialDataItemInfo> datas;
    /**
     * What the adapter currently shows, filtered or not; the scroll search walks this list.
     */
    private List<FinancialDataItemInfo> shownDatas;
    /**
     * Last filter text, kept so that each new response is filtered the same way.
     */
    private StringBuilder stringBuilder;
    private IHandler<FinancialDataFragment> iHandler = new IHandler<FinancialDataFragment>(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops any other pending scroll message, so a burst of responses scrolls only once.
            removeMessages(1);
            if (getT() != null) {
                if (shownDatas != null && shownDatas.size() > 0) {
                    for (int i = 0; i < shownDatas.size(); i++) {
                        FinancialDataItemInfo itemInfo = shownDatas.get(i);
                        // Items with no date, no time, or the literal time '待定' are skipped,
                        // because no moment can be computed for them.
                        if (!TextUtils.isEmpty(itemInfo.getDate()) && !TextUtils.isEmpty(itemInfo.getDatetime()) && !itemInfo.getDatetime().equals("待定")) {
                            long time = TimeUtil.getPublicDate(itemInfo.getDate(), itemInfo.getDatetime());
                            // The first item at or after now wins. With items at 09:00, 14:30 and
                            // 20:00 and the clock at 15:00, index 2 is scrolled to the top.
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

    /**
     * Lazily created shared instance with a double-checked lock; every caller gets the same
     * fragment and its state until it is destroyed.
     */
    public static FinancialDataFragment getInstance() {
        if (frag == null) {
            synchronized (FinancialDataFragment.class) {
                if (null == frag) {
                    frag = new FinancialDataFragment();
                }
            }
        }
        return frag;
    }


    @Override
    public int getLayoutId() {
        return R.layout.pullrefresh_recyclerview;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        recycleView = pullToRecyclerView.getCustomRecycleView();
        recycleView.setIsLoadView(false);
        recycleView.setEmptyTv("当前没有事件");
        mDataAdapter = new FinancialDataAdapter();
        mDataAdapter.setAdapterItemClickListener((v, item, position) -> {
            // Items without a category id have no detail page, so a short toast is shown instead
            // of opening one.
            if (TextUtils.isEmpty(item.getCateId())) {
                ToastUtils.showToast("该事件无历史数据", 800);
                return;
            }
            Intent intent = new Intent(mActivity, DetailFinancev2Activity.class);
            // The item is passed under its class's simple name as the extra key.
            intent.putExtra(FinancialDataItemInfo.class.getSimpleName(), item);
            startActivityForResult(intent, goDetailCode);
        });
        recycleView.setAdapter(mDataAdapter);
        // Starts on today, written as year, month and day digits with no separators, the same form
        // that setDate compares against.
        date = DateFormat.format("yyyyMMdd", Calendar.getInstance().getTimeInMillis()).toString();
        refreshDate();
    }

    @Override
    public void setDate(String date) {
        // Empty dates are ignored, and a date equal to the current one sends no new request.
        if (!TextUtils.isEmpty(date)) {
            if (this.date.equals(date))
                return;
            this.date = date;
            refreshDate();
        }
    }

    @Override
    public void filterData(StringBuilder builder) {
        // The text is stored before filtering, so later responses reuse it; it is kept even when
        // there is no presenter yet.
        stringBuilder = builder;
        if (mPresenter != null) {
            mPresenter.iFilterList(datas, builder);
        }
    }

    /**
     * No request is sent without a presenter or a network; the pull-to-refresh indicator is then
     * completed here.
     */
    private void refreshDate() {
        if (null != mPresenter && NetworkUtils.isNetworkAvailable(getContext())) {
            mPresenter.reqFinaceData(date, false);
        } else if (null != pullToRecyclerView) {
            pullToRecyclerView.onRefreshComplete();
        }
    }

    @Override
    public void setListener() {
        pullToRecyclerView.setRefreshListener(() -> refreshDate());
    }

    @Override
    public LiveContracts.FinancialDataPresenter createPresenter() {
        return new LiveContracts.FinancialDataPresenter();
    }

    @Override
    public void filterSuccess(List<FinancialDataItemInfo> list) {
        // Only the shown list changes; datas keeps the unfiltered response for the next filter.
        shownDatas = list;
        mDataAdapter.setData(list);
        mDataAdapter.notifyItemChanged();
    }

    @Override
    public void onRespSucc(boolean isLoadMore, List<FinancialDataItemInfo> content) {
        // A null response leaves the lists and views as they were.
        if (content == null) {
            return;
        }
        // Saved before filterData runs, so the filter works on this response rather than the
        // previous one.
        datas = content;

        pullToRecyclerView.onRefreshComplete();

        viewManager.showContentView();
        // Order matters: the full list is shown first, then filtered, then the scroll runs over
        // whatever list is shown by then.
        updateAdapter(content);//更新adapter

        filterData(stringBuilder);//调用筛选功能
        // Sent with zero delay, so the scroll runs on a later pass of the message loop, after this
        // method returns.
        iHandler.sendEmptyMessageDelayed(1, 0);

    }


    private void updateAdapter(List<FinancialDataItemInfo> datas) {
        shownDatas = datas;
        mDataAdapter.setData(datas);
        mDataAdapter.notifyItemChanged();

        // This list has no paging, so the footer stays hidden.
        recycleView.hideFooter(true);
        hideLoading();
    }

    @Override
    public void onDestroy() {
        // Clears the shared reference only if it still points here, so a newer instance is not
        // lost.
        if (frag == this) {
            frag = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == goDetailCode && resultCode == Activity.RESULT_OK) {
            refreshDate();
        }
    }

}
