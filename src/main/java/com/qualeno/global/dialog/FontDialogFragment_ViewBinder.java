/*
 * Hands each ButterKnife bind request for a FontDialogFragment to a new FontDialogFragmentUnbinder
 * built from the same target, finder and source.
 */
package com.qualeno.global.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FontDialogFragment_ViewBinder implements ViewBinder<FontDialogFragment> {

  @Override
  public Unbinder bind(final Finder finder, final FontDialogFragment target, Object source) {
    return new FontDialogFragmentUnbinder<>(target,finder,source);
  }
}
