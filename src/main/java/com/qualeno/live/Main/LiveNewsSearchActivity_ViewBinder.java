/*
 * Hands each ButterKnife bind request for a LiveNewsSearchActivity to a new
 * LiveNewsSearchActivityUnbinder built from the same target, finder and source.
 */
package com.qualeno.live.Main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveNewsSearchActivity_ViewBinder implements ViewBinder<LiveNewsSearchActivity> {

  @Override
  public Unbinder bind(final Finder finder, final LiveNewsSearchActivity target, Object source) {
    return new LiveNewsSearchActivityUnbinder<>(target,finder,source);
  }
}
