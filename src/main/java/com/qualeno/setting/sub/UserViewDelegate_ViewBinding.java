/*
 * Looks up the six header views of a UserViewDelegate by id, stores them in its fields, and clears
 * them again in unbind. No click listeners are set here; the delegate attaches its own, so unbind
 * leaves those listeners in place.
 */
package com.qualeno.setting.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.setting.R;

public class UserViewDelegate_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind sees null and throws.
   */
  private UserViewDelegate target;

  @UiThread
  public UserViewDelegate_ViewBinding(UserViewDelegate target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has the wrong class.
    // layout is fetched untyped, so for it only presence is checked.
    target.ivAvatarClose = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'ivAvatarClose'", WscnImageView.class);
    target.ivAvatarOpen = Utils.findRequiredViewAsType(source, R.id.img_avatar_icon, "field 'ivAvatarOpen'", WscnImageView.class);
    target.tvUsernameClose = Utils.findRequiredViewAsType(source, R.id.username_textview, "field 'tvUsernameClose'", TextView.class);
    target.tvUserNameOpen = Utils.findRequiredViewAsType(source, R.id.user_view_collapsing_username_textview, "field 'tvUserNameOpen'", TextView.class);
    target.tvUserDescOpen = Utils.findRequiredViewAsType(source, R.id.user_view_collapsing_userdesc_textview, "field 'tvUserDescOpen'", TextView.class);
    target.layout = Utils.findRequiredView(source, R.id.layout_user, "field 'layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatarClose = null;
    target.ivAvatarOpen = null;
    target.tvUsernameClose = null;
    target.tvUserNameOpen = null;
    target.tvUserDescOpen = null;
    target.layout = null;
  }
}
