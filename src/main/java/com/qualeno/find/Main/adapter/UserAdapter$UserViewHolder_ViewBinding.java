/*
 * Attaches the settingItem view to UserViewHolder. findRequiredViewAsType requires the view to
 * exist and to be a SettingItemView, or construction fails. unbind clears the reference and can
 * run only once.
 */
package com.qualeno.find.Main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.find.R;
import com.qualeno.global.customView.SettingItemView;

public class UserAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private UserAdapter.UserViewHolder target;

  @UiThread
  public UserAdapter$UserViewHolder_ViewBinding(UserAdapter.UserViewHolder target, View source) {
    this.target = target;

    target.settingItemView = Utils.findRequiredViewAsType(source, R.id.settingItem, "field 'settingItemView'", SettingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind throw at the check above.
    this.target = null;

    target.settingItemView = null;
  }
}
