/*
 * Wires the edit-profile activity's view fields to views found under a given root, and clears them
 * again. The constructor looks up each id under the root and stores the typed view straight into
 * the activity's fields. unbind nulls those same fields so the activity no longer holds its views,
 * and it can succeed only once per binding.
 */
package com.qualeno.account.main.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds.IdRes;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.global.customView.SettingItemEditTextView;
import com.qualeno.global.customView.SettingItemView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private EditUserInfoActivity activity;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity activity, View view) {
    this.activity = activity;
    // Each lookup is required: a missing id, or a view of another class, makes the lookup throw,
    // and the quoted field text names the culprit in that error.
    activity.titleBar = Utils.findRequiredViewAsType(view, IdRes.titlebar, "field 'titleBar'", TitleBar.class);
    activity.dateOfBirth = Utils.findRequiredViewAsType(view, IdRes.dateOfBirth, "field 'dateOfBirth'", SettingItemView.class);
    activity.sex = Utils.findRequiredViewAsType(view, IdRes.sex, "field 'sex'", SettingItemView.class);
    activity.education = Utils.findRequiredViewAsType(view, IdRes.education, "field 'education'", SettingItemView.class);
    activity.income = Utils.findRequiredViewAsType(view, IdRes.income, "field 'income'", SettingItemView.class);
    activity.userName = Utils.findRequiredViewAsType(view, IdRes.user_name, "field 'userName'", SettingItemEditTextView.class);
    activity.userIntroduce = Utils.findRequiredViewAsType(view, IdRes.user_introduce, "field 'userIntroduce'", SettingItemEditTextView.class);
    activity.userHomepage = Utils.findRequiredViewAsType(view, IdRes.user_homepage, "field 'userHomepage'", SettingItemEditTextView.class);
    activity.userPosition = Utils.findRequiredViewAsType(view, IdRes.user_position, "field 'userPosition'", SettingItemEditTextView.class);
    activity.userInterest = Utils.findRequiredViewAsType(view, IdRes.user_interest, "field 'userInterest'", SettingItemEditTextView.class);
    activity.userPreference = Utils.findRequiredViewAsType(view, IdRes.user_preference, "field 'userPreference'", SettingItemEditTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity activity = this.activity;
    // A second unbind call lands here and throws rather than doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.titleBar = null;
    activity.dateOfBirth = null;
    activity.sex = null;
    activity.education = null;
    activity.income = null;
    activity.userName = null;
    activity.userIntroduce = null;
    activity.userHomepage = null;
    activity.userPosition = null;
    activity.userInterest = null;
    activity.userPreference = null;
  }
}
