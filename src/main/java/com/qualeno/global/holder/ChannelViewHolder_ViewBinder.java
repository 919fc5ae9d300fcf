/*
 * Hands each ButterKnife bind request for a ChannelViewHolder to a new ChannelViewHolderUnbinder
 * built from the same target, finder and source.
 */
package com.qualeno.global.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelViewHolder_ViewBinder implements ViewBinder<ChannelViewHolder> {

  @Override
  public Unbinder bind(final Finder finder, final ChannelViewHolder target, Object source) {
    return new ChannelViewHolderUnbinder<>(target,finder,source);
  }
}
