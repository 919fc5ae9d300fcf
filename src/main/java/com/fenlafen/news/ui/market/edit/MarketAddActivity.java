/*
 * Shows a menu of six quote categories, opens MarketAddDetailActivity for the chosen one, and
 * reports completion to the screen that started it. All category rows share one click handler.
 * That handler records an analytics event and passes the category's channel string in a Bundle to
 * a detail screen started for result. When the detail screen comes back with "done", or the
 * toolbar back icon is pressed, finishWithResult sets RESULT_OK with REQUEST_COMPLETE_EXTRA true
 * and then finishes.
 */
package com.fenlafen.news.ui.market.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.AnalyticsUtils;
import com.fenlafen.news.util.Navigator;
import com.fenlafen.news.ui.setting.collection.CollectionSettings;
import com.fenlafen.news.ui.setting.home.SettingView;
import com.fenlafen.news.widget.BekHeaderView;
import com.qualeno.basic.base.BaseActivity;

public class MarketAddActivity extends BaseActivity implements View.OnClickListener {
    public static final String REQUEST_COMPLETE_EXTRA = "REQUEST_COMPLETE";
    /**
     * Used both when starting MarketAddDetailActivity and when matching its result in
     * onActivityResult, so the two uses must stay equal.
     */
    public static final int REQUEST_CODE_DETAIL = 1000;
    @BindView(R.id.toolbar)
    BekHeaderView mToolbar;
    @BindView(R.id.mv_exchange)
    SettingView mExchange;
    @BindView(R.id.mv_commodity)
    SettingView mCommodity;
    @BindView(R.id.mv_stock)
    SettingView mStock;
    @BindView(R.id.mv_bond)
    SettingView mBond;
    @BindView(R.id.mv_shanghai)
    SettingView mShanghai;
    @BindView(R.id.mv_tianjin)
    SettingView mTianjin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        mExchange.setOnClickListener(this);
        mCommodity.setOnClickListener(this);
        mStock.setOnClickListener(this);
        mBond.setOnClickListener(this);
        mShanghai.setOnClickListener(this);
        mTianjin.setOnClickListener(this);
        mToolbar = (BekHeaderView) findViewById(R.id.toolbar);
        // The toolbar back icon finishes with RESULT_OK and the completion flag rather than with a
        // plain finish.
        mToolbar.setStartImageAction(this, R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        mToolbar.setCenterText(this, "添加");
        mToolbar.setEndText(this, "", null);
        mToolbar.setLine(this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // If the clicked id matches none of the six cases, this stays empty and the detail screen
        // is still started with an empty channel.
        String channel = "";
        switch (v.getId()) {

            case R.id.mv_exchange:
                channel = getString(R.string.forex);
                AnalyticsUtils.onEvent(this, "quotation_self_add", "外汇");
                break;
            case R.id.mv_commodity:
                channel = getString(R.string.commodity);
                AnalyticsUtils.onEvent(this, "quotation_self_add", "商品");
                break;
            case R.id.mv_stock:
                channel = getString(R.string.indice);
                AnalyticsUtils.onEvent(this, "quotation_self_add", "股指");
                break;
            case R.id.mv_bond:
                channel = getString(R.string.bond);
                AnalyticsUtils.onEvent(this, "quotation_self_add", "债券");
                break;
            case R.id.mv_shanghai:
                channel = getString(R.string.shge);
                AnalyticsUtils.onEvent(this, "quotation_self_add", "上海黄金交易所");
                break;
            case R.id.mv_tianjin:
                channel = getString(R.string.tjme);
                AnalyticsUtils.onEvent(this, "quotation_self_add", "天津黄金交易所");
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString(MarketAddDetailActivity.CHANNEL_EXTRA, channel);
        Navigator.startForResult(this, MarketAddDetailActivity.class, REQUEST_CODE_DETAIL, bundle);
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(REQUEST_COMPLETE_EXTRA, true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20112 is handled separately from the detail screen. Its two int extras,
        // each -1 when missing, are passed unchanged to CollectionSettings.update.
        if (requestCode == 20112 && data != null) {
            updateCollectionStatus(data.getIntExtra("extra_show_channel", -1), data.getIntExtra("extra_share_status", -1));
        }
        // The detail screen's back icon finishes without setting a result, so data is null and
        // this screen stays open. Only the detail screen's end action sets "done" to true, which
        // closes this screen as well.
        if (requestCode == REQUEST_CODE_DETAIL && data != null) {
            if (data.getBooleanExtra("done", false)) {
                finishWithResult();
            }
        }
    }

    private void updateCollectionStatus(int showChannel, int shareStatus) {
        new CollectionSettings().update(showChannel, shareStatus);
    }
}
