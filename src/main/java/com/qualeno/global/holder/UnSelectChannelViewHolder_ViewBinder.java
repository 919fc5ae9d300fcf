/*
 * Hands each ButterKnife bind request for an UnSelectChannelViewHolder to a new
 * UnSelectChannelViewHolderUnbinder built from the same target, finder and source.
 */
package com.qualeno.global.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnSelectChannelViewHolder_ViewBinder implements ViewBinder<UnSelectChannelViewHolder> {

  @Override
  public Unbinder bind(final Finder finder, final UnSelectChannelViewHolder target, Object source) {
    return new UnSelectChannelViewHolderUnbinder<>(target,finder,source);
  }
}
