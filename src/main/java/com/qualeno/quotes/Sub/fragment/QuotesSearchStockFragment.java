/*
 * Shows stock search results in a RecyclerView fed by QuotesSearchPresenter, which answers through
 * onSearchResult. A query can come before the view exists; search then keeps it in pendingQuery
 * and doInitData replays it, so the last early query is the one searched. A tapped result is
 * written to SearchHistoryStore and then opened in its detail screen.
 */
package com.qualeno.quotes.Sub.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.itemclick.support.ItemClickSupport;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.quotes.Main.adapter.SearchStockAdapter;
import com.qualeno.quotes.Main.model.SearchStockEntity;
import com.qualeno.quotes.Main.model.StockListEntity;
import com.qualeno.quotes.Main.presenter.QuotesSearchPresenter;
import com.qualeno.quotes.Main.view.QuotesSearchView;
import com.qualeno.quotes.QuoteMarketRouteHandler;
import com.qualeno.quotes.R;
import com.qualeno.quotes.Sub.model.QuotesSearchHistoryEntity;
import com.qualeno.quotes.Sub.util.SearchHistoryStore;

/**
 * Results of the stock search typed on the search screen; a tapped result is kept in the search
 * history and opened.
 */
public class QuotesSearchStockFragment extends BaseFragment<QuotesSearchView, QuotesSearchPresenter>
        implements QuotesSearchView, ItemClickSupport.OnItemClickListener {

    private CustomRecycleView recycleView;
    private View emptyView;
    private SearchStockAdapter adapter;
    /**
     * Holds only the latest query typed before setup; each early call overwrites it.
     */
    private String pendingQuery;

    @Override
    protected QuotesSearchPresenter doGetPresenter() {
        return new QuotesSearchPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_fragment_search_stock;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        recycleView = (CustomRecycleView) view.findViewById(R.id.recycleView);
        emptyView = view.findViewById(R.id.notfound_image);
        recycleView.setIsEndless(false);
        recycleView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new SearchStockAdapter();
        recycleView.setAdapter(adapter);
        // Taps go through ItemClickSupport to onItemClick with the adapter position.
        ItemClickSupport.addTo(recycleView).setOnItemClickListener(this);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        if (pendingQuery != null) {
            search(pendingQuery);
        }
    }

    /** Searches the query; one typed before the view exists is searched once it does. */
    public void search(String query) {
        // The adapter exists only after doInitSubViews, so an earlier query is parked instead of
        // searched.
        if (mPresenter == null || adapter == null) {
            pendingQuery = query;
            return;
        }
        // Clearing it keeps doInitData from repeating a query that has already run.
        pendingQuery = null;
        mPresenter.search(query);
    }

    @Override
    public void onSearchResult(StockListEntity routerStockEntity) {
        // The results replace the adapter's data outright, and the empty view shows when the list
        // has no items.
        adapter.setData(routerStockEntity.getResults());
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(adapter.getListItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Query changes need nothing here; only search starts a request.
     */
    @Override
    public void onQueryChanged(String key) {
    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View v) {
        // A null item is ignored, so nothing is saved or opened.
        SearchStockEntity item = adapter.getItemAtPosition(position);
        if (item != null) {
            // History is written before navigation, keeping title, symbol and type so the history
            // list can reopen it with the same type.
            SearchHistoryStore.add(new QuotesSearchHistoryEntity(item.title, item.symbol, item.type));
            QuoteMarketRouteHandler.startQuoteDetail(v.getContext(), item.symbol, item.type);
        }
    }
}
