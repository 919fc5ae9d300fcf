/*
 * Shows one market channel's quotes in a list and hands loading to a presenter that calls back
 * into this fragment. The channel and optional tags come from the arguments that newInstance
 * writes. initView reads them, sets up the base list, keeps its layout manager, creates the
 * presenter and starts the first load. The presenter reports price refreshes through updateQuotes,
 * which touches only the rows on screen, and a header label toggles the adapter between two change
 * columns. The channel "custom" is loaded by its own presenter call and shows an empty view when
 * it has no rows.
 */
package com.fenlafen.news.ui.market.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlafen.news.R;
import com.fenlafen.news.model.MarketQuote;
import com.fenlafen.news.util.Navigator;
import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.fragment.BaseListFragment;
import com.fenlafen.news.ui.market.edit.MarketAddActivity;

import java.util.List;
import java.util.Map;

public class MarketListFragment extends BaseListFragment implements MarketPresenter.QuotesCallback {
    /**
     * Request code passed when opening the add screen, so the result for it can be told apart from
     * other results.
     */
    public static final int REQUEST_CODE_ADD = 1;

    private static final String ARG_CHANNEL = "channel";
    private static final String ARG_TAGS = "tags";

    private String channel;
    private String tags;
    private LinearLayoutManager layoutManager;

    private MarketPresenter presenter;
    private boolean isCustomChannel = false;
    private boolean showAmount = true;
    @BindView(R.id.container_null)
    RelativeLayout containerNull;
    @BindView(R.id.img_add)
    TextView imgAdd;
    @BindView(R.id.tv_percent)
    TextView mTvPercent;


    @Override
    protected BaseAdapter createDataSource() {
        return initFooter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frangment_market_list;
    }

    /**
     * The adapter is built with the current channel, so it sees a value only if it is created
     * after initView has read the arguments.
     */
    protected MarketListAdapter initFooter() {
        return new MarketListAdapter(getActivity(), channel);
    }

    @Override
    protected void initView() {
        // Arguments are read before super.initView() so channel and tags are already set when the
        // base list setup runs.
        if (getArguments().getString(ARG_CHANNEL) != null) {
            channel = getArguments().getString(ARG_CHANNEL);
            isCustomChannel = "custom".equals(channel);
        }
        if (getArguments().getString(ARG_TAGS) != null) {
            tags = getArguments().getString(ARG_TAGS);
        }
        super.initView();
        layoutManager= (LinearLayoutManager) mRvList.getLayoutManager();
        presenter = new MarketPresenter(this);
        loadData(getCurrentPage());
    }

    /**
     * Splits "channel,tags" on commas. "stock,hk" gives channel stock and tags hk, "stock" gives
     * only a channel, and a value with three or more parts keeps only its first part. An empty or
     * null value stores nothing, so channel stays null and the fragment is not custom.
     */
    public static MarketListFragment newInstance(String channelAndTags) {
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(channelAndTags)) {
            String[] arr = channelAndTags.split(",");
            args.putString(ARG_CHANNEL, arr[0]);
            if (arr.length == 2) {
                args.putString(ARG_TAGS, arr[1]);
            }
        }
        MarketListFragment fragment = new MarketListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Returns the presenter's range string for the rows currently on screen, or an empty string
     * when no row is visible.
     */
    public String initLoadMore() {
        int first = (getLayoutManager()).findFirstVisibleItemPosition();
        int last = (getLayoutManager()).findLastVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            return "";
        }
        return presenter.getRangeString(first, last);
    }

    @Override
    protected void loadData(int page) {
        // Nothing is loaded until initView has created the presenter; the page number is not used.
        if (presenter != null) {
            if (isCustomChannel) {
                presenter.loadCustomQuotes();
            } else {
                presenter.loadQuotes(channel, tags);
            }
        }
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // Falls back to a new, unattached manager before initView has stored the list's own
        // manager, so callers never get null.
        return layoutManager != null ? layoutManager : new LinearLayoutManager(getActivity());
    }

    @Override
    public void updateQuotes(Map<String, MarketQuote> map) {

        // Only the visible positions go to the adapter, which applies the quote map to those rows;
        // the whole list is then redrawn.
        int first = (getLayoutManager()).findFirstVisibleItemPosition();
        int last = (getLayoutManager()).findLastVisibleItemPosition();
        ((MarketListAdapter) dataSource).updateVisibleQuotes(first, last, map);
        getAdapter().notifyDataSetChanged();
    }


    @OnClick(R.id.img_add)
    void add() {
        Navigator.startForResult(getActivity(), MarketAddActivity.class, REQUEST_CODE_ADD);
    }


    @Override
    protected boolean isFooterEnabled() {
        return false;
    }

    /**
     * When showAmount is true the header becomes the amount label (涨跌额) and the flag clears. The
     * next call restores the percent label (涨跌幅) and sets the flag again, and the adapter's mode
     * is flipped on every call.
     */
    public void toggleAmountMode() {
        if (showAmount) {
            mTvPercent.setText("涨跌额");
        } else {
            mTvPercent.setText("涨跌幅");
        }
        showAmount = !showAmount;
        ((MarketListAdapter) dataSource).toggleChangeMode();

        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showData(List data) {
        super.showData(data);
        if (containerNull != null) {
            // The empty view appears only for the custom channel with zero rows; other channels
            // always hide it.
            containerNull.setVisibility(isCustomChannel && data.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released here rather than in onDestroyView; it is null if initView
        // never ran.
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
