/*
 * Binds the title text, delete icon and drag handle of a chosen-quote row into
 * MarketChooseItemView's fields. Each id is looked up as a required view and cast to the field's
 * type. A layout without one of them, or with a different view class, makes bind throw an
 * exception with the field named in the message.
 */
package com.fenlafen.news.ui.market.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.qualeno.basic.widget.IconView;

public class MarketChooseItemView$$ViewBinder<T extends MarketChooseItemView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.im_delete, "field 'mIcDelete'");
        target.mIcDelete = (IconView) finder.castView(view, R.id.im_delete, "field 'mIcDelete'");
        view = (View) finder.findRequiredView(source, R.id.im_drag, "field 'mDrag'");
        target.mDrag = (ImageView) finder.castView(view, R.id.im_drag, "field 'mDrag'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mIcDelete = null;
        target.mDrag = null;
    }
}
