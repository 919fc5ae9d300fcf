/*
 * Hands each ButterKnife bind request for a Holder to a new HolderUnbinder built from the same
 * target, finder and source.
 */
package com.qualeno.live.subview.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Holder_ViewBinder implements ViewBinder<Holder> {

  @Override
  public Unbinder bind(final Finder finder, final Holder target, Object source) {
    return new HolderUnbinder<>(target,finder,source);
  }
}
