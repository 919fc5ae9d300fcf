/*
 * Shows a ranked list of quotes whose order can be flipped between ascending and descending. The
 * "isAsc" extra sets the starting order (default true). doAfter sets the title and asks the
 * presenter for that ranking. The presenter reports back through onDataUpdated, which moves the
 * model's items into the adapter. Tapping the drop layout flips the order and reloads. Tapping a
 * quote row opens its detail page.
 */
package com.qualeno.quotes.Main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.quotes.QuoteMarketRouteHandler;
import com.qualeno.quotes.R;
import com.qualeno.quotes.Sub.adapter.QuotesAdapter;
import com.qualeno.quotes.Sub.contract.QuotesPresenter;
import com.qualeno.quotes.Sub.contract.QuotesView;
import com.qualeno.quotes.Sub.model.QutesItemEntity;
import wangyuwei.me.marketlibrary.data.utils.HSNameHelper;

public class QuotesChangeActivity extends BaseActivity implements QuotesView {

    /**
     * One adapter serves as both the list adapter and the sticky-header source, so rows and
     * headers stay in step.
     */
    QuotesAdapter adapter = new QuotesAdapter();
    /**
     * Holds the same instance createPresenter returns to the base class. This lets doInitData call
     * showLoading before any data arrives.
     */
    private QuotesPresenter quotesPresenter;
    private PullToRefreshCustomRecyclerView recyclerView;
    private boolean ascending;
    private TitleBar titleBar;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_activity_change;
    }


    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        recyclerView = (PullToRefreshCustomRecyclerView) mViewQuery.findViewById(R.id.recycleView);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        mViewQuery.setVisible(R.id.head_right_arrow, View.VISIBLE);
        // Clicks on the drop layout reach this class's onClick, which flips the order.
        mViewQuery.addClickListener(new int[]{R.id.drop_layout});
        // The list is not endless, so there is no paging and the footer can stay hidden.
        recyclerView.getCustomRecycleView().setIsEndless(false);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        quotesPresenter.showLoading(true);
        ascending = getIntent().getExtras().getBoolean("isAsc", true);
        recyclerView.getCustomRecycleView().setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = new com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration(adapter);
        recyclerView.getCustomRecycleView().addItemDecoration(itemDecoration);
        // Header rows fail the instanceof check and are ignored. Quote rows open the detail page
        // with the symbol converted by transferToCommon and the row's type.
        com.itemclick.support.ItemClickSupport.addTo(recyclerView.getCustomRecycleView()).setOnItemClickListener((parent, position, itemView) -> {
            Object item = adapter.getItemAtPosition(position);
            if (item instanceof QutesItemEntity) {
                QuoteMarketRouteHandler.startQuoteDetail(itemView.getContext(),
                        HSNameHelper.transferToCommon(((QutesItemEntity) item).symbol),
                        ((QutesItemEntity) item).type);
            }
        });
    }

    @Override
    public void doAfter() {
        super.doAfter();
        // The first ranking is loaded here, after the views and "ascending" have been set up.
        updateTitle();
    }

    protected QuotesPresenter createPresenter() {
        quotesPresenter = new QuotesPresenter();
        return quotesPresenter;
    }

    private void updateTitle() {
        // The title and the request always follow the same flag. ascending true shows the first
        // title and loads ascending order.
        titleBar.setTitle(ascending ? "涨幅榜" : "跌幅榜");
        ((QuotesPresenter) mPresenter).loadRanking(ascending);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.drop_layout == id) {
            // Each tap flips the order. Starting from true, one tap loads the descending ranking
            // under the second title, and a second tap returns to ascending.
            ascending = !ascending;
            updateTitle();
        }
    }

    @Override
    public void onDataUpdated(Object data) {
        ((QuotesPresenter) mPresenter).getModel().reset();
        adapter.setData(((QuotesPresenter) mPresenter).getModel().items);
        recyclerView.onRefreshComplete();
        // Hides the footer and ends the pull-to-refresh state, because each update delivers the
        // full list.
        adapter.setFooterVisible(false);
        recyclerView.getCustomRecycleView().hideFooter(true);
        adapter.notifyDataSetChanged();
    }

}
