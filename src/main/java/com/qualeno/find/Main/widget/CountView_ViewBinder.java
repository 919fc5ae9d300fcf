/*
 * Hands each ButterKnife bind request for a CountView to a new CountViewUnbinder built from the
 * same target, finder and source.
 */
package com.qualeno.find.Main.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CountView_ViewBinder implements ViewBinder<CountView> {

  @Override
  public Unbinder bind(final Finder finder, final CountView target, Object source) {
    return new CountViewUnbinder<>(target,finder,source);
  }
}
