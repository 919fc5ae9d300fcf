/*
 * Shows a list of hot-property entries with check marks, lets the user check or clear all of them
 * from the title bar, and opens a quote detail screen when a row is tapped. Loading goes through
 * the presenter, which reports back through onDataLoaded or onLoadError; each successful load
 * replaces both the entities list and the adapter. The adapter reports the checked count through a
 * listener, and that count sets the title-bar button text and the bottom bar colour. The
 * select-all button reads the same count to decide whether to check or clear everything. Showing
 * or hiding the page posts a hotPropertyChanged event.
 */
package com.qualeno.quotes.Main;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itemclick.support.ItemClickSupport;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.quotes.QuoteMarketRouteHandler;
import com.qualeno.quotes.R;
import com.qualeno.quotes.Main.adapter.QuotesHotPropertyAdapter;
import com.qualeno.quotes.Main.model.QuotesHotPropertyListEntity;
import com.qualeno.quotes.Main.presenter.QuotesHotPropertyPresenter;
import com.qualeno.quotes.Main.view.QuotesHotPropertyView;
import com.qualeno.rpc.exception.RpcErrorCodes;

import java.util.List;

public class QuotesHotPropertyActivity extends BaseActivity implements ItemClickSupport.OnItemClickListener, IRefreshListener, QuotesHotPropertyView {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.hot_recycleView)
    PullToRefreshCustomRecyclerView ptrRecyclerView;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;

    private CustomRecycleView recycleView;
    QuotesHotPropertyAdapter adapter;
    List<QuotesHotPropertyListEntity.QuotesHotPropertyEntity> entities;

    /**
     * Last checked count reported by the adapter's listener; it stays 0 until the adapter first
     * reports and is compared with entities.size() to pick check-all or uncheck-all.
     */
    int checkedCount;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_activity_hot_property;
    }

    protected QuotesHotPropertyPresenter createPresenter() {
        return new QuotesHotPropertyPresenter();
    }


    @Override
    public void doInitSubViews(View mRoot) {
        super.doInitSubViews(mRoot);
        ButterKnife.bind(this);
        recycleView = ptrRecyclerView.getCustomRecycleView();
        ItemClickSupport.addTo(recycleView).setOnItemClickListener(this);
        // Retry from the network error view reloads through the same presenter call used by the
        // first load and by pull-to-refresh.
        viewManager.setNetErrorListener(v -> ((QuotesHotPropertyPresenter) mPresenter).loadData());
        ptrRecyclerView.setRefreshListener(this);
        recycleView.setIsEndless(false);

        // Toggles between checking and unchecking every item
        titlebar.setRightBtn1OnclickListener(v -> {
            // Fewer checked than total means at least one row is unchecked, so the tap checks
            // everything: 3 of 5 checked gives check-all, 5 of 5 gives uncheck-all. The loops
            // apply the same change to the local entities so the adapter redraws them with the new
            // state.
            if (checkedCount < entities.size()) {
                ((QuotesHotPropertyPresenter) mPresenter).checkAll(entities);
                for (int i = 0; i < entities.size(); i++) {
                    entities.get(i).setCheck(true);
                }
            } else {
                ((QuotesHotPropertyPresenter) mPresenter).uncheckAll(entities);
                for (int i = 0; i < entities.size(); i++) {
                    entities.get(i).setCheck(false);
                }
            }
            adapter.notifyItemChanged();
        });
        mTvBottom.setOnClickListener(v -> finish());
        // The loading dialog opened here is dismissed by both onDataLoaded and onLoadError.
        showDialog();
    }


    @Override
    public void doInitData() {
        super.doInitData();
        ((QuotesHotPropertyPresenter) mPresenter).loadData();
    }


    @Override
    public void onLoadError(int errCode) {
        // Stops the pull-to-refresh indicator before choosing an error view, so a failed refresh
        // does not leave it running.
        ptrRecyclerView.onRefreshComplete();
        // A network failure shows the view that carries the retry listener; every other error code
        // shows the generic load error view.
        if (errCode == RpcErrorCodes.NETWORK_ERROR) {
            viewManager.showNetworkErrorView();
        } else {
            viewManager.showLoadErrorView();
        }
        dismissDialog();
    }


    @Override
    public void onDataLoaded(List<QuotesHotPropertyListEntity.QuotesHotPropertyEntity> data) {
        dismissDialog();
        entities = data;
        viewManager.showContentView();
        ptrRecyclerView.onRefreshComplete();

        // A new adapter is built on every load, refreshes included, so the count listener below is
        // registered again and captures the newly loaded list.
        adapter = new QuotesHotPropertyAdapter();
        recycleView.setAdapter(adapter);
        adapter.setData(data);
        adapter.setOnCheckedCountListener(count -> {
            checkedCount = count;
            // The label changes once every item is checked: with 4 items, counts 0 to 3 choose the
            // first text and 4 chooses the second.
            if (data.size() > checkedCount) {
                titlebar.setRightBtn1Text("\u5168\u9009");
            } else {
                titlebar.setRightBtn1Text("\u53d6\u6d88\u5168\u9009");
            }
            // The bottom bar takes one colour while at least one item is checked and another when
            // none are.
            if (count > 0) {
                mTvBottom.setBackgroundColor(ContextCompat.getColor(this,
                        R.color.color_1482f0));
            } else {
                mTvBottom.setBackgroundColor(ContextCompat.getColor(this,
                        R.color.market_hot_property_bottom_color));
            }
        });
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onPageVisible(boolean isRealVisible) {
        // The same event, with a single empty-string argument, is sent on both showing and hiding.
        EventCenter.getInstance().sendEvent(EventCodes.hotPropertyChanged, new Object[]{""});
    }

    @Override
    public void onPageHidden(boolean isRealHidden) {
        EventCenter.getInstance().sendEvent(EventCodes.hotPropertyChanged, new Object[]{""});
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is null until the first load completes, so a resume before then does
        // nothing; after that every resume redraws all rows.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View v) {
        // The tapped item's symbol and asset type decide which quote detail screen opens.
        QuotesHotPropertyListEntity.QuotesHotPropertyEntity item = adapter.getItemAtPosition(position);
        QuoteMarketRouteHandler.startQuoteDetail(v.getContext(), item.getSymbol(), item.getAssets_type());
    }

    @Override
    public void onRefresh() {
        ((QuotesHotPropertyPresenter) mPresenter).loadData();
    }
}
