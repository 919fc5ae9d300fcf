/*
 * ButterKnife binding for GuideDialog. The constructor fills animationView from the source view
 * and throws if the layout lacks a LottieAnimationView with that id. unbind clears the field, and
 * a second call throws IllegalStateException because target is already null.
 */
package com.qualeno.find.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.qualeno.find.R;

public class GuideDialog_ViewBinding implements Unbinder {
  private GuideDialog target;

  @UiThread
  public GuideDialog_ViewBinding(GuideDialog target, View source) {
    this.target = target;

    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper public void unbind() {
    GuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
  }
}
