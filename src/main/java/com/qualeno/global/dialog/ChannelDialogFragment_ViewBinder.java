/*
 * Hands each ButterKnife bind request for a ChannelDialogFragment to a new
 * ChannelDialogFragmentUnbinder built from the same target, finder and source.
 */
package com.qualeno.global.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelDialogFragment_ViewBinder implements ViewBinder<ChannelDialogFragment> {

  @Override
  public Unbinder bind(final Finder finder, final ChannelDialogFragment target, Object source) {
    return new ChannelDialogFragmentUnbinder<>(target,finder,source);
  }
}
