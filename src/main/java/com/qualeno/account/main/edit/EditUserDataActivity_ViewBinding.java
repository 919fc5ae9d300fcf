/*
 * Connects EditUserDataActivity's fields to the views of its layout and disconnects them again.
 * The constructor looks up each of the fifteen views in source by id and casts it to the field's
 * type. unbind drops the target reference and sets the same fields back to null, so the binding
 * holds the activity only between these two calls.
 */
package com.qualeno.account.main.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.R;
import com.qualeno.account.main.widget.BindCheckBox;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.imageloader.WscnImageView;

public class EditUserDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private EditUserDataActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view has another type;
   * the quoted field description names the field in that error.
   */
  @UiThread
  public EditUserDataActivity_ViewBinding(EditUserDataActivity target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", WscnImageView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", SettingItemView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", SettingItemView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", SettingItemView.class);
    target.bindTel = Utils.findRequiredViewAsType(source, R.id.bindTel, "field 'bindTel'", SettingItemView.class);
    target.bindMail = Utils.findRequiredViewAsType(source, R.id.bindMail, "field 'bindMail'", SettingItemView.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", BindCheckBox.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", BindCheckBox.class);
    target.sina = Utils.findRequiredViewAsType(source, R.id.sina, "field 'sina'", BindCheckBox.class);
    target.revisePassword = Utils.findRequiredViewAsType(source, R.id.revisePassword, "field 'revisePassword'", SettingItemView.class);
    target.editMore = Utils.findRequiredViewAsType(source, R.id.edit_more, "field 'editMore'", SettingItemView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", SettingItemView.class);
    target.headImaLayout = Utils.findRequiredViewAsType(source, R.id.headImg_layout, "field 'headImaLayout'", RelativeLayout.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.user_introduce_desc, "field 'introduce'", SettingItemView.class);
    target.btLogout = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'btLogout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserDataActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.headImg = null;
    target.headPic = null;
    target.userName = null;
    target.nickName = null;
    target.bindTel = null;
    target.bindMail = null;
    target.weixin = null;
    target.qq = null;
    target.sina = null;
    target.revisePassword = null;
    target.editMore = null;
    target.logout = null;
    target.headImaLayout = null;
    target.introduce = null;
    target.btLogout = null;
  }
}
