/*
 * Hands each ButterKnife bind request for a MiddleViewDelegate to a new MiddleViewDelegateUnbinder
 * built from the same target, finder and source.
 */
package com.qualeno.find.Main.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MiddleViewDelegate_ViewBinder implements ViewBinder<MiddleViewDelegate> {

  @Override
  public Unbinder bind(final Finder finder, final MiddleViewDelegate target, Object source) {
    return new MiddleViewDelegateUnbinder<>(target,finder,source);
  }
}
