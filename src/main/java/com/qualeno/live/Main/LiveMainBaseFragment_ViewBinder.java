/*
 * Hands each ButterKnife bind request for a LiveMainBaseFragment to a new
 * LiveMainBaseFragmentUnbinder built from the same target, finder and source.
 */
package com.qualeno.live.Main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveMainBaseFragment_ViewBinder implements ViewBinder<LiveMainBaseFragment> {

  @Override
  public Unbinder bind(final Finder finder, final LiveMainBaseFragment target, Object source) {
    return new LiveMainBaseFragmentUnbinder<>(target,finder,source);
  }
}
