/*
 * Wires the views of MarketAddActivity's layout into its fields and clears them again. bind looks
 * up each of the seven ids in the source through the Finder and casts it to the field's declared
 * type. unbind sets the same seven fields back to null so the activity no longer holds the views.
 */
package com.fenlafen.news.ui.market.edit;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.fenlafen.news.ui.setting.home.SettingView;
import com.fenlafen.news.widget.BekHeaderView;

public class MarketAddActivity$$ViewBinder<T extends MarketAddActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field if the id is absent from the
        // layout, and castView does the same if the view is not a BekHeaderView or SettingView.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (BekHeaderView) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.mv_exchange, "field 'mExchange'");
        target.mExchange = (SettingView) finder.castView(view, R.id.mv_exchange, "field 'mExchange'");
        view = (View) finder.findRequiredView(source, R.id.mv_commodity, "field 'mCommodity'");
        target.mCommodity = (SettingView) finder.castView(view, R.id.mv_commodity, "field 'mCommodity'");
        view = (View) finder.findRequiredView(source, R.id.mv_stock, "field 'mStock'");
        target.mStock = (SettingView) finder.castView(view, R.id.mv_stock, "field 'mStock'");
        view = (View) finder.findRequiredView(source, R.id.mv_bond, "field 'mBond'");
        target.mBond = (SettingView) finder.castView(view, R.id.mv_bond, "field 'mBond'");
        view = (View) finder.findRequiredView(source, R.id.mv_shanghai, "field 'mShanghai'");
        target.mShanghai = (SettingView) finder.castView(view, R.id.mv_shanghai, "field 'mShanghai'");
        view = (View) finder.findRequiredView(source, R.id.mv_tianjin, "field 'mTianjin'");
        target.mTianjin = (SettingView) finder.castView(view, R.id.mv_tianjin, "field 'mTianjin'");
    }

    @Override
    public void unbind(T target) {
        // Any field that is added to bind needs a matching reset here.
        target.mToolbar = null;
        target.mExchange = null;
        target.mCommodity = null;
        target.mStock = null;
        target.mBond = null;
        target.mShanghai = null;
        target.mTianjin = null;
    }
}
