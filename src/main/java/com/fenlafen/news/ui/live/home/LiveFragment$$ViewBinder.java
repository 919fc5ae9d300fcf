/*
 * Binds the live list fragment's three header views by resource id after the base list binder has
 * bound its own views, and nulls them again on unbind. findRequiredView fails when an id is
 * missing from the inflated layout, so each id here must exist in the fragment's layout.
 */
package com.fenlafen.news.ui.live.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.fenlafen.news.ui.base.fragment.BaseListFragment$$ViewBinder;

public class LiveFragment$$ViewBinder<T extends LiveFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Runs first so the base-class fields are bound before the header lookups.
        super.bind(finder, target, source);
        target.mRvhead = finder.castView((View) finder.findRequiredView(source, R.id.rv_head, "field 'mRvhead'"), R.id.rv_head, "field 'mRvhead'");
        target.mTittle = finder.castView((View) finder.findRequiredView(source, R.id.tv_tittle, "field 'mTittle'"), R.id.tv_tittle, "field 'mTittle'");
        target.mWeek = finder.castView((View) finder.findRequiredView(source, R.id.tv_week, "field 'mWeek'"), R.id.tv_week, "field 'mWeek'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mRvhead = null;
        target.mTittle = null;
        target.mWeek = null;
    }
}
