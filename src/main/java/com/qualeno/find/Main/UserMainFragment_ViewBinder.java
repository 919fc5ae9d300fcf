/*
 * Hands each ButterKnife bind request for a UserMainFragment to a new UserMainFragmentUnbinder
 * built from the same target, finder and source.
 */
package com.qualeno.find.Main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserMainFragment_ViewBinder implements ViewBinder<UserMainFragment> {

  @Override
  public Unbinder bind(final Finder finder, final UserMainFragment target, Object source) {
    return new UserMainFragmentUnbinder<>(target,finder,source);
  }
}
