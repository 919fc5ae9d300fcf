/*
 * Binds a HeaderViewHolder via HeaderViewHolder_ViewBinding with source as its root view; the
 * finder is ignored, and a source that is not a View makes the cast throw.
 */
package com.qualeno.quotes.Sub.adapter.viewholder;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderViewHolder_ViewBinder implements ViewBinder<HeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HeaderViewHolder target, Object source) {
    return new HeaderViewHolder_ViewBinding(target, (View) source);
  }
}
