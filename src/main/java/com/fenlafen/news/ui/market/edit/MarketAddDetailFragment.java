/*
 * Shows market quotes for one channel, optionally narrowed by tags, on top of BaseListFragment's
 * list handling. newInstance stores channel and tags in the arguments bundle. initView creates the
 * presenter and starts the first load. loadData reads the arguments back each time and chooses
 * which presenter call to make. The presenter is detached in onDestroy.
 */
package com.fenlafen.news.ui.market.edit;

import android.os.Bundle;

import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.fragment.BaseListFragment;

public class MarketAddDetailFragment extends BaseListFragment implements MarketAddDetailPresenter.MarketAddDetailView {


    private MarketAddDetailPresenter presenter;


    /**
     * This overload and the one-argument overload below both write the same "channel" key that
     * loadData reads. Only this one also writes "tags".
     */
    public static MarketAddDetailFragment newInstance(String channel, String tags) {
        Bundle bundle = new Bundle();
        bundle.putString("channel", channel);
        bundle.putString("tags", tags);
        MarketAddDetailFragment fragment = new MarketAddDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MarketAddDetailFragment newInstance(String channel) {
        Bundle bundle = new Bundle();
        bundle.putString("channel", channel);
        MarketAddDetailFragment fragment = new MarketAddDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected MarketAddDetailAdapter createMarketAdapter() {
        return new MarketAddDetailAdapter(getActivity());
    }

    @Override
    protected BaseAdapter createDataSource() {
        return createMarketAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must exist before the loadData call on the next line, because loadData
        // calls it directly.
        presenter = new MarketAddDetailPresenter(this);
        loadData(getCurrentPage());
    }

    @Override
    protected boolean isFooterEnabled() {
        return false;
    }

    @Override
    protected void loadData(int page) {
        String channel = getArguments().getString("channel");
        String tags = "";
        // A null tag and an empty tag are treated the same. For example, newInstance("x") stores
        // no "tags" key, so getString returns null, tags stays "", and the one-argument
        // loadMarkets(channel) is used.
        if (getArguments().getString("tags") != null && !"".equals(getArguments().getString("tags")))
            tags = getArguments().getString("tags");
        if ("".equals(tags)) presenter.loadMarkets(channel);
        else presenter.loadMarkets(channel, tags);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }


}
