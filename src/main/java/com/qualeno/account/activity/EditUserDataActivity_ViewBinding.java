/*
 * Binds the edit-user-data screen's views into fields of the activity and clears those fields
 * again. The one-argument constructor searches the whole window. The two-argument constructor
 * finds each view by id and assigns it to the matching field. unbind nulls every field it set and
 * can run once per binding.
 */
package com.qualeno.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.global.customView.SettingItemView;
import com.qualeno.main.MainResources.IdRes2;

public class EditUserDataActivity_ViewBinding implements Unbinder {
  private EditUserDataActivity target;

  @UiThread
  public EditUserDataActivity_ViewBinding(EditUserDataActivity target) {
    // Passes the activity's decor view as the root, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserDataActivity_ViewBinding(EditUserDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the given type. The
    // quoted text names the field in that error.
    target.headImg = Utils.findRequiredViewAsType(source, IdRes2.headImg, "field 'headImg'", ImageView.class);
    target.headPic = Utils.findRequiredViewAsType(source, IdRes2.headPic, "field 'headPic'", SettingItemView.class);
    target.userName = Utils.findRequiredViewAsType(source, IdRes2.userName, "field 'userName'", SettingItemView.class);
    target.nickName = Utils.findRequiredViewAsType(source, IdRes2.nickName, "field 'nickName'", SettingItemView.class);
    target.revisePassword = Utils.findRequiredViewAsType(source, IdRes2.revisePassword, "field 'revisePassword'", SettingItemView.class);
    // The field is headImaLayout but the id is headImg_layout. The error text uses the field name.
    target.headImaLayout = Utils.findRequiredViewAsType(source, IdRes2.headImg_layout, "field 'headImaLayout'", RelativeLayout.class);
    target.btLogout = Utils.findRequiredViewAsType(source, IdRes2.logout_button, "field 'btLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserDataActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views the activity was holding.
    target.headImg = null;
    target.headPic = null;
    target.userName = null;
    target.nickName = null;
    target.revisePassword = null;
    target.headImaLayout = null;
    target.btLogout = null;
  }
}
