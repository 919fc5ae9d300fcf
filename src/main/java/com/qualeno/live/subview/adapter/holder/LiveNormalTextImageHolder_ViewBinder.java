/*
 * Hands each ButterKnife bind request for a LiveNormalTextImageHolder to a new
 * LiveNormalTextImageHolderUnbinder built from the same target, finder and source, returned for
 * unbind.
 */
package com.qualeno.live.subview.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveNormalTextImageHolder_ViewBinder implements ViewBinder<LiveNormalTextImageHolder> {

  @Override
  public Unbinder bind(final Finder finder, final LiveNormalTextImageHolder target, Object source) {
    return new LiveNormalTextImageHolderUnbinder<>(target,finder,source);
  }
}
