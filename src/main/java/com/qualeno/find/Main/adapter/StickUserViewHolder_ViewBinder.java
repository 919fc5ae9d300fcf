/*
 * Hands each ButterKnife bind request for a StickUserViewHolder to a new
 * StickUserViewHolderUnbinder built from the same target, finder and source.
 */
package com.qualeno.find.Main.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StickUserViewHolder_ViewBinder implements ViewBinder<StickUserViewHolder> {

  @Override
  public Unbinder bind(final Finder finder, final StickUserViewHolder target, Object source) {
    return new StickUserViewHolderUnbinder<>(target,finder,source);
  }
}
