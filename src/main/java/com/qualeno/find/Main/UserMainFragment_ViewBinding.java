/*
 * ButterKnife binding for UserMainFragment. The constructor looks up both IconViews in the source
 * view and throws if either is missing or of another type. unbind sets both fields to null once
 * and throws IllegalStateException on a second call, because target has already been cleared.
 */
package com.qualeno.find.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.find.R;

public class UserMainFragment_ViewBinding implements Unbinder {
  private UserMainFragment target;

  @UiThread
  public UserMainFragment_ViewBinding(UserMainFragment target, View source) {
    this.target = target;

    target.fadeBackIv = Utils.findRequiredViewAsType(source, R.id.fadeBackIv, "field 'fadeBackIv'", IconView.class);
    target.settingTv = Utils.findRequiredViewAsType(source, R.id.settingTv, "field 'settingTv'", IconView.class);
  }

  @Override
  @CallSuper public void unbind() {
    UserMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fadeBackIv = null;
    target.settingTv = null;
  }
}
