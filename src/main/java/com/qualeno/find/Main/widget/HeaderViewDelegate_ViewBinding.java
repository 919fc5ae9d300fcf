/*
 * Attaches the eleven header views found under the given source view to HeaderViewDelegate's
 * fields, and unbind clears all eleven. Each lookup fails at once, quoting the field name, if its
 * id is missing from the layout or the view has another type. A layout change that drops or
 * retypes one of these ids therefore breaks construction. unbind works only once per binding.
 */
package com.qualeno.find.Main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.OverlayImageView;
import com.qualeno.find.R;
import com.qualeno.imageloader.WscnImageView;

public class HeaderViewDelegate_ViewBinding implements Unbinder {
  private HeaderViewDelegate target;

  @UiThread
  public HeaderViewDelegate_ViewBinding(HeaderViewDelegate target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing view stops the rest from being assigned.
    target.overlayIv = Utils.findRequiredViewAsType(source, R.id.overlayIv, "field 'overlayIv'", OverlayImageView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", WscnImageView.class);
    target.unLoginLayout = Utils.findRequiredViewAsType(source, R.id.unLoginLayout, "field 'unLoginLayout'", LinearLayout.class);
    target.screenNameTv = Utils.findRequiredViewAsType(source, R.id.screenNameTv, "field 'screenNameTv'", TextView.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.introTv, "field 'introTv'", TextView.class);
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.registerTv, "field 'registerTv'", TextView.class);
    target.loginMoreTv = Utils.findRequiredViewAsType(source, R.id.loginMoreTv, "field 'loginMoreTv'", TextView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.loginLayout, "field 'loginLayout'", LinearLayout.class);
    target.collectionCountView = Utils.findRequiredViewAsType(source, R.id.collectionCountView, "field 'collectionCountView'", CountView.class);
    target.balanceCountView = Utils.findRequiredViewAsType(source, R.id.balanceCountView, "field 'balanceCountView'", CountView.class);
    target.followCountView = Utils.findRequiredViewAsType(source, R.id.followCountView, "field 'followCountView'", CountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind throw at the check above.
    this.target = null;

    // Dropping the references lets the delegate outlive its views without holding on to them.
    target.overlayIv = null;
    target.avatarIv = null;
    target.unLoginLayout = null;
    target.screenNameTv = null;
    target.introTv = null;
    target.registerTv = null;
    target.loginMoreTv = null;
    target.loginLayout = null;
    target.collectionCountView = null;
    target.balanceCountView = null;
    target.followCountView = null;
  }
}
