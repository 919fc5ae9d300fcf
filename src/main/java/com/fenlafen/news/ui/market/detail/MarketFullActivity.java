/*
 * Full-screen chart for the symbol in the intent's "symbol" extra, which MarketDetailActivity
 * supplies. initView passes that symbol to the chart view to load.
 */
package com.fenlafen.news.ui.market.detail;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.qualeno.basic.base.BaseActivity;

import wangyuwei.me.marketlibrary.ui.foreign.full.ForexFullView;

public class MarketFullActivity extends BaseActivity {

    @BindView(R.id.forex_view)
    ForexFullView mForexView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_full;
    }

    @Override
    protected void initView() {
        String symbol = getIntent().getStringExtra("symbol");
        mForexView.loadData(symbol);
    }
}
