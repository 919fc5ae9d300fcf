/*
 * Hands each ButterKnife bind request for a LiveNormalTextArticleHolder to a new
 * LiveNormalTextArticleHolderUnbinder built from the same target, finder and source, returned for
 * unbind.
 */
package com.qualeno.live.subview.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveNormalTextArticleHolder_ViewBinder implements ViewBinder<LiveNormalTextArticleHolder> {

  @Override
  public Unbinder bind(final Finder finder, final LiveNormalTextArticleHolder target,
      Object source) {
    return new LiveNormalTextArticleHolderUnbinder<>(target,finder,source);
  }
}
