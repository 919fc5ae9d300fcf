/*
 * Hands each ButterKnife bind request for a SettingItemEditTextView to a new
 * SettingItemEditTextViewUnbinder built from the same target, finder and source.
 */
package com.qualeno.global.customView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingItemEditTextView_ViewBinder implements ViewBinder<SettingItemEditTextView> {

  @Override
  public Unbinder bind(final Finder finder, final SettingItemEditTextView target, Object source) {
    return new SettingItemEditTextViewUnbinder<>(target,finder,source);
  }
}
