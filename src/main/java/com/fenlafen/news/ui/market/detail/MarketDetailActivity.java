/*
 * Shows details for one forex symbol taken from the intent extra "symbol" and lets the user add it
 * to or remove it from favorites. initView creates the presenter for the symbol, then loads the
 * chart view. On a successful load the entity goes to the presenter, and the title and a
 * current-time stamp fill the header. setFavorite restyles the add button, and add toggles the
 * favorite state based on presenter.isFavorite.
 */
package com.fenlafen.news.ui.market.detail;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlafen.news.R;
import com.fenlafen.news.util.AnalyticsUtils;
import com.fenlafen.news.util.DateUtils;
import com.qualeno.basic.base.BaseActivity;

import java.util.Date;

import com.zaltenia.marketlibrary.callback.OnMarketClickListener;
import com.zaltenia.marketlibrary.entity.forex.ForexInfoEntity;
import com.zaltenia.marketlibrary.ui.foreign.detail.ForexDetailView;

public class MarketDetailActivity extends BaseActivity implements MarketDetailPresenter.FavoriteView {


    @BindView(R.id.forex_view)
    ForexDetailView mForexView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.btn_add)
    Button mBtbAdd;

    private MarketDetailPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_detail;
    }

    @Override
    protected void initView() {
        // The symbol is final because both callbacks below capture it, and it is null if the extra
        // is missing.
        final String symbol = getIntent().getStringExtra("symbol");
        presenter = new MarketDetailPresenter(this, symbol);
        mForexView.loadData(symbol, new ForexDetailView.OnLoadCallback() {
            @Override
            public void onSuccess(ForexInfoEntity entity) {
                // The presenter is handed the loaded entity before the header text is set.
                presenter.setForexInfo(entity);
                mTvTitle.setText(entity.getProd_name());
                // The time shown is when the load succeeded on this device, not a time from the
                // data, formatted as month-day hour:minute.
                mTvTime.setText(DateUtils.format(new Date(), "MM-dd HH:mm"));
            }
        });
        // Tapping the chart opens the full-screen chart for the same symbol.
        mForexView.setOnMarketClickListener(new OnMarketClickListener() {
            @Override
            public void onClick(String value) {
                Intent intent = new Intent(MarketDetailActivity.this, MarketFullActivity.class);
                intent.putExtra("symbol", symbol);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        // The added state gets secondary-colored text on the plain shape, and the not-added state
        // gets white text on the yellow shape.
        if (isFavorite) {
            mBtbAdd.setText("已添加");
            mBtbAdd.setTextColor(ContextCompat.getColor(this, R.color.textSec));
            mBtbAdd.setBackgroundResource(R.drawable.button_radius_shape);
        } else {
            mBtbAdd.setText("+添加");
            mBtbAdd.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBtbAdd.setBackgroundResource(R.drawable.button_radius_shape_yellow);
        }
    }

    @OnClick(R.id.btn_add)
    public void add(View view) {
        // The toggle reads the presenter's state rather than the button text, and each branch logs
        // its own analytics event.
        if (presenter.isFavorite()) {
            presenter.removeFavorite();
            AnalyticsUtils.onEvent(this, "quotation_interaction", "删除自选");
        } else {
            presenter.addFavorite();
            AnalyticsUtils.onEvent(this, "quotation_interaction", "添加自选");
        }
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }


}
