/*
 * Looks up six views under a root view and stores them in a UserViewDelegate's fields, then sets
 * those fields back to null on unbind. The constructor does all the binding, and unbind may run
 * only once per binding object.
 */
package com.qualeno.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources;

public class UserViewDelegate_ViewBinding implements Unbinder {
  private UserViewDelegate target;

  @UiThread
  public UserViewDelegate_ViewBinding(UserViewDelegate target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is the wrong type, and the quoted
    // field description appears in the error message.
    target.ivAvatarClose = Utils.findRequiredViewAsType(source, MainResources.IdRes2.img_avatar, "field 'ivAvatarClose'", ImageView.class);
    target.ivAvatarOpen = Utils.findRequiredViewAsType(source, MainResources.IdRes2.img_avatar_icon, "field 'ivAvatarOpen'", ImageView.class);
    target.tvUsernameClose = Utils.findRequiredViewAsType(source, MainResources.IdRes2.username_textview, "field 'tvUsernameClose'", TextView.class);
    target.tvUserNameOpen = Utils.findRequiredViewAsType(source, MainResources.IdRes2.user_view_collapsing_username_textview, "field 'tvUserNameOpen'", TextView.class);
    target.tvUserDescOpen = Utils.findRequiredViewAsType(source, MainResources.IdRes2.user_view_collapsing_userdesc_textview, "field 'tvUserDescOpen'", TextView.class);
    target.layout = Utils.findRequiredView(source, MainResources.IdRes2.layout_user, "field 'layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserViewDelegate target = this.target;
    // On a second call the target is already null, so the method throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then nulls the delegate's view fields.
    this.target = null;

    target.ivAvatarClose = null;
    target.ivAvatarOpen = null;
    target.tvUsernameClose = null;
    target.tvUserNameOpen = null;
    target.tvUserDescOpen = null;
    target.layout = null;
  }
}
