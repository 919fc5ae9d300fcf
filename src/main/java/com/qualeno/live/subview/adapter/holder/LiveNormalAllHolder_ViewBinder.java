/*
 * Hands each ButterKnife bind request for a LiveNormalAllHolder to a new
 * LiveNormalAllHolderUnbinder built from the same target, finder and source.
 */
package com.qualeno.live.subview.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveNormalAllHolder_ViewBinder implements ViewBinder<LiveNormalAllHolder> {

  @Override
  public Unbinder bind(final Finder finder, final LiveNormalAllHolder target, Object source) {
    return new LiveNormalAllHolderUnbinder<>(target,finder,source);
  }
}
