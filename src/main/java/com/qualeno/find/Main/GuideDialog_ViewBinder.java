/*
 * Hands each ButterKnife bind request for a GuideDialog to a new GuideDialogUnbinder built from
 * the same target, finder and source.
 */
package com.qualeno.find.Main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideDialog_ViewBinder implements ViewBinder<GuideDialog> {

  @Override
  public Unbinder bind(final Finder finder, final GuideDialog target, Object source) {
    return new GuideDialogUnbinder<>(target,finder,source);
  }
}
