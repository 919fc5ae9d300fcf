/*
 * Binds MarketAddDetailActivity's fragment container and header view by id. bind throws an
 * exception naming the field if either is missing or has the wrong type, and unbind nulls both
 * fields.
 */
package com.fenlafen.news.ui.market.edit;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.fenlafen.news.widget.HeaderView;

public class MarketAddDetailActivity$$ViewBinder<T extends MarketAddDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
        target.fragmentContainer = (FrameLayout) finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
        view = (View) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = (HeaderView) finder.castView(view, R.id.head_view, "field 'headView'");
    }

    @Override
    public void unbind(T target) {
        // Clears both references so the activity stops holding the views after unbind.
        target.fragmentContainer = null;
        target.headView = null;
    }
}
