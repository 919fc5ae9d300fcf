/*
 * Stock search screen: every edit of the input box sends the full current text to the presenter,
 * which answers through onSearchResult with a list that replaces the adapter contents. Tapping a
 * result opens its quote detail, and the cancel text closes the screen. Views are bound in
 * doInitSubViews and the adapter is created afterwards in doInitData. Subclasses reach the adapter
 * through its protected field.
 */
package com.qualeno.quotes.Main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itemclick.support.ItemClickSupport;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.main.widget.EditTextWithDel;
import com.qualeno.quotes.QuoteMarketRouteHandler;
import com.qualeno.quotes.R;
import com.qualeno.quotes.Main.adapter.SearchStockAdapter;
import com.qualeno.quotes.Main.model.SearchStockEntity;
import com.qualeno.quotes.Main.model.StockListEntity;
import com.qualeno.quotes.Main.presenter.QuotesSearchPresenter;
import com.qualeno.quotes.Main.view.QuotesSearchView;
import wangyuwei.me.marketlibrary.data.utils.HSNameHelper;

public class QuotesSearchActivity extends BaseActivity implements ItemClickSupport.OnItemClickListener, QuotesSearchView {
    /**
     * 输入框
     */
    @BindView(R.id.tv_search)
    EditTextWithDel tvSearch;
    /**
     * 取消
     */
    @BindView(R.id.cancel_text)
    TextView cancelText;
    /**
     * 搜索框 header
     */
    @BindView(R.id.search_box_in_all)
    RelativeLayout searchBoxInAll;
    /**
     * 搜索不到事情产生的图片
     */
    @BindView(R.id.notfound_image)
    RelativeLayout notfoundImage;


    @BindView(R.id.recycleView)
    CustomRecycleView recycleView;

    /**
     * Protected so subclasses can read the tapped item; it is null until doInitData runs.
     */
    protected SearchStockAdapter adapter;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public void doBefore(Bundle savedInstanceState) {
        super.doBefore(savedInstanceState);

    }

    protected QuotesSearchPresenter createPresenter() {
        return new QuotesSearchPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_activity_search;
    }

    @Override
    public void doInitSubViews(View mRoot) {
        super.doInitSubViews(mRoot);
        ButterKnife.bind(this);
        recycleView.setIsEndless(false);
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((QuotesSearchPresenter) mPresenter).search(tvSearch.getText().toString());
            }
        });
        ItemClickSupport.addTo(recycleView).setOnItemClickListener(this);
        // Cancel clicks reach onClick below, which closes the screen.
        cancelText.setOnClickListener(this);
    }


    @Override
    public void doInitData() {
        super.doInitData();
        // Also registers cancel_text with the base class's click handling; onClick finishes
        // whichever view it receives.
        mViewQuery.addClickListener(new int[]{R.id.cancel_text});
        adapter = new SearchStockAdapter();
        recycleView.setAdapter(adapter);
    }

    @Override
    public void doAfter() {
        super.doAfter();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then the screen closes no matter which view was clicked.
        super.onClick(v);
        finish();
    }


    @Override
    public void onSearchResult(StockListEntity routerStockEntity) {
        // Results replace the whole list, followed by a full redraw.
        this.adapter.setData(routerStockEntity.getResults());
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryChanged(String key) {

    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View v) {
        SearchStockEntity item = adapter.getItemAtPosition(position);
        // A null item is ignored, so the tap does nothing.
        if (item != null) {
            Bundle mBundle = new Bundle();
            mBundle.putString("symbol", item.symbol);
            HSNameHelper.transferFromHS(item.symbol);
            // The detail screen is chosen by the item's symbol and type.
            QuoteMarketRouteHandler.startQuoteDetail(v.getContext(), item.symbol, item.type);
        }

    }
}
