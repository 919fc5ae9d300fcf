/*
 * Wires the article bottom bar's views into NewsBottomView fields and connects taps to its
 * handlers. Each action has an icon and a text label bound to the same method, so tapping either
 * one triggers text size, star or share. The share row's container is bound as a field only, and
 * unbinding clears all seven fields.
 */
package com.fenlafen.news.ui.news.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlafen.news.R;

public class NewsBottomView$$ViewBinder<T extends NewsBottomView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message when the id is missing from the
    // layout, and castView fails the same way when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_word_type, "field 'mIvWordType' and method 'textTypeClick'");
    target.mIvWordType = finder.castView(view, R.id.iv_word_type, "field 'mIvWordType'");
    // The debouncing listener drops a tap that follows another before its queued re-enable has run
    // on the main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textTypeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_word_type, "field 'mTvWordType' and method 'textTypeClick'");
    target.mTvWordType = finder.castView(view, R.id.tv_word_type, "field 'mTvWordType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textTypeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star, "field 'mIvStar' and method 'starClick'");
    target.mIvStar = finder.castView(view, R.id.iv_star, "field 'mIvStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.starClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_star, "field 'mTvStar' and method 'starClick'");
    target.mTvStar = finder.castView(view, R.id.tv_star, "field 'mTvStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.starClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'shareClick'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'shareClick'");
    target.mTvShare = finder.castView(view, R.id.tv_share, "field 'mTvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_text_share, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.rl_text_share, "field 'mRelativeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views.
    target.mIvWordType = null;
    target.mTvWordType = null;
    target.mIvStar = null;
    target.mTvStar = null;
    target.mIvShare = null;
    target.mTvShare = null;
    target.mRelativeLayout = null;
  }
}
