/*
 * Binds the date and weekday text views of a date-heading row by id and nulls them on unbind;
 * findRequiredView fails during bind if the row layout lacks either id.
 */
package com.fenlafen.news.ui.live.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

/**
 * 对应 TittleItemView 的 ViewBinder
 */

public class TittleItemView$$ViewBinder<T extends TittleItemView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTittle = finder.castView((View) finder.findRequiredView(source, R.id.tv_tittle, "field 'mTittle'"), R.id.tv_tittle, "field 'mTittle'");
        target.mWeek = finder.castView((View) finder.findRequiredView(source, R.id.tv_week, "field 'mWeek'"), R.id.tv_week, "field 'mWeek'");
    }

    @Override
    public void unbind(T target) {
        target.mTittle = null;
        target.mWeek = null;
    }
}
