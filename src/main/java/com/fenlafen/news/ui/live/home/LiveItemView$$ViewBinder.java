/*
 * Binds a live row's title text and share icon by id into its item view and clears both references
 * on unbind; a layout that lacks either id makes findRequiredView fail during bind.
 */
package com.fenlafen.news.ui.live.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

/**
 * 7*24 小时直播中 RecycleView Item 的 ViewBinder
 */

public class LiveItemView$$ViewBinder<T extends LiveItemView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTittle = finder.castView((View) finder.findRequiredView(source, R.id.tv_tittle, "field 'mTittle'"), R.id.tv_tittle, "field 'mTittle'");
        target.mShare = finder.castView((View) finder.findRequiredView(source, R.id.im_share, "field 'mShare'"), R.id.im_share, "field 'mShare'");
    }

    @Override
    public void unbind(T target) {
        target.mTittle = null;
        target.mShare = null;
    }
}
