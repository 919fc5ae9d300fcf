/*
 * Binds the five TextViews of a market quote row into MarketItemView: title, change range, price,
 * high and low. Each id must exist in the inflated layout and be a TextView, or bind throws an
 * exception that names the field. unbind nulls the same five fields.
 */
package com.fenlafen.news.ui.market.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class MarketItemView$$ViewBinder<T extends MarketItemView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_range, "field 'mTvRange'");
        target.mTvRange = (TextView) finder.castView(view, R.id.tv_range, "field 'mTvRange'");
        view = (View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
        target.mTvValue = (TextView) finder.castView(view, R.id.tv_value, "field 'mTvValue'");
        view = (View) finder.findRequiredView(source, R.id.tv_max, "field 'mTvMax'");
        target.mTvMax = (TextView) finder.castView(view, R.id.tv_max, "field 'mTvMax'");
        view = (View) finder.findRequiredView(source, R.id.tv_min, "field 'mTvMin'");
        target.mTvMin = (TextView) finder.castView(view, R.id.tv_min, "field 'mTvMin'");
    }

    @Override
    public void unbind(T target) {
        // Any field that is added to bind needs a reset here too, so the row drops every view
        // reference.
        target.mTvTitle = null;
        target.mTvRange = null;
        target.mTvValue = null;
        target.mTvMax = null;
        target.mTvMin = null;
    }
}
