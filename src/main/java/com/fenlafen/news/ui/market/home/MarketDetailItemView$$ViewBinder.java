/*
 * Binds the title TextView and the add/remove Button of a quote row into MarketDetailItemView.
 * bind throws an exception naming the field when an id is missing or its view has another type,
 * and unbind nulls both fields.
 */
package com.fenlafen.news.ui.market.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class MarketDetailItemView$$ViewBinder<T extends MarketDetailItemView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.bt_my_chose, "field 'mButton'");
        target.mButton = (Button) finder.castView(view, R.id.bt_my_chose, "field 'mButton'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.mButton = null;
    }
}
