/*
 * Shows a search landing screen with two lists: hot items in a three-column grid and past searches
 * in a vertical list. doInitData asks QuotesSearchPresenter to load hot items, and
 * showHotProperties, part of QuotesSearchView, fills the grid. History first comes from the
 * fragment arguments and is reloaded from SearchHistoryStore after the user clears it. Both
 * adapters are created in doInitSubViews, so doInitData, showHistory and onResume depend on that
 * having run first.
 */
package com.qualeno.quotes.Sub.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.quotes.Main.model.QuotesHotPropertyListEntity;
import com.qualeno.quotes.R;
import com.qualeno.quotes.R2;
import com.qualeno.quotes.Sub.adapter.QuotesSearchHistoryAdapter;
import com.qualeno.quotes.Sub.adapter.QuotesSearchHotAdapter;
import com.qualeno.quotes.Sub.model.QuotesSearchHistoryEntity;
import com.qualeno.quotes.Sub.presenter.QuotesSearchPresenter;
import com.qualeno.quotes.Sub.util.SearchHistoryStore;
import com.qualeno.quotes.Sub.view.QuotesSearchView;

import java.util.ArrayList;
import java.util.List;

public class QuotesSearchPreviewFragment extends BaseFragment implements QuotesSearchView {
    @BindView(R2.id.recyclerView_hot)
    CustomRecycleView mRecyclerViewHot;
    @BindView(R2.id.ll_search_hot)
    LinearLayout mLlSearchHot;
    @BindView(R2.id.recyclerView_history)
    CustomRecycleView mRecyclerViewHistory;
    @BindView(R2.id.ll_search_history)
    LinearLayout mLlSearchHistory;
    @BindView(R2.id.ic_delete_stock)
    TextView mIconViewDelete;

    private QuotesSearchHotAdapter hotAdapter;
    QuotesSearchHistoryAdapter historyAdapter;
    /**
     * The last list passed to showHistory; the same list object is handed to the history adapter.
     */
    private ArrayList<QuotesSearchHistoryEntity> historyEntities;

    @Override
    protected BasePresenter doGetPresenter() {
        // createPresenter is protected and can be overridden; doGetPresenter returns whatever it
        // builds.
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_fragment_search_preview;
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        ButterKnife.bind(this, rootView);
        // Both lists switch off the endless mode of CustomRecycleView.
        mRecyclerViewHot.setIsEndless(false);
        // Three columns, so for example seven hot items lay out in rows of 3, 3 and 1.
        mRecyclerViewHot.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        hotAdapter = new QuotesSearchHotAdapter();
        mRecyclerViewHot.setAdapter(hotAdapter);
        mRecyclerViewHistory.setIsEndless(false);
        mRecyclerViewHistory.setLayoutManager(new LinearLayoutManager(this.getContext()));
        historyAdapter = new QuotesSearchHistoryAdapter();
        mRecyclerViewHistory.setAdapter(historyAdapter);
        // clear the stored search history and refresh the list
        mIconViewDelete.setOnClickListener(v -> {
            // The store is cleared and then read again, so the list and the section visibility
            // both reflect the emptied history.
            SearchHistoryStore.clearHistory();
            showHistory(SearchHistoryStore.getHistory());
        });

    }

    protected QuotesSearchPresenter createPresenter() {
        return new QuotesSearchPresenter();
    }

    @Override
    public void doInitData() {
        super.doInitData();
        ((QuotesSearchPresenter) this.mPresenter).loadHotProperties();
        // The initial history is read from the argument list under history_data, not from
        // SearchHistoryStore; the cast above requires that createPresenter built a
        // QuotesSearchPresenter.
        showHistory(getArguments().getParcelableArrayList("history_data"));
    }

    @Override
    public void setHotCount(int hotSearchCount) {
    }

    @Override
    public void showHotProperties(List<QuotesHotPropertyListEntity.QuotesHotPropertyEntity> result) {
        hotAdapter.setData(result);
        // Refreshes the grid after its data is replaced.
        hotAdapter.notifyItemChanged();
    }

    public void showHistory(ArrayList<QuotesSearchHistoryEntity> stringList) {
        historyEntities = stringList;
        // The history section is hidden when the list is empty, e.g. GONE after clearing, VISIBLE
        // with two entries.
        mLlSearchHistory.setVisibility(historyEntities.size() > 0 ? View.VISIBLE : View.GONE);
        historyAdapter.setData(historyEntities);
        historyAdapter.notifyItemChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the history on return to the fragment using the list already held, without
        // reading the store again.
        historyAdapter.notifyItemChanged();
    }
}
