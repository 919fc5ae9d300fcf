/*
 * Hands each ButterKnife bind request for a HeaderViewDelegate to a new HeaderViewDelegateUnbinder
 * built from the same target, finder and source.
 */
package com.qualeno.find.Main.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderViewDelegate_ViewBinder implements ViewBinder<HeaderViewDelegate> {

  @Override
  public Unbinder bind(final Finder finder, final HeaderViewDelegate target, Object source) {
    return new HeaderViewDelegateUnbinder<>(target,finder,source);
  }
}
