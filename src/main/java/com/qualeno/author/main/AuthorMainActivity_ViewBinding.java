/*
 * Connects AuthorMainActivity to its layout. The constructor finds each required view in source,
 * stores it in the activity's matching field, and attaches debouncing click listeners that call
 * the activity's avatar and follow handlers. It keeps the three clickable views so unbind can
 * remove their listeners. unbind clears everything and can run only once per binding.
 */
package com.qualeno.author.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.author.AuthorResourceIds;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.imageloader.WscnImageView;

public class AuthorMainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private AuthorMainActivity target;

  private View viewImgAvatar;

  private View viewTvFollow;

  private View viewFollowIv;

  @UiThread
  public AuthorMainActivity_ViewBinding(final AuthorMainActivity target, View source) {
    this.target = target;

    View view;
    // The find helpers throw if the id is missing or the view has another type; the quoted
    // description goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, AuthorResourceIds.Id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, AuthorResourceIds.Id.img_avatar, "field 'imgAvatar' and method 'responseToImgAvatar'");
    target.imgAvatar = Utils.castView(view, AuthorResourceIds.Id.img_avatar, "field 'imgAvatar'", WscnImageView.class);
    // Kept so unbind can remove this listener after the activity's field is cleared.
    viewImgAvatar = view;
    // The debouncing listener drops a click that arrives while a previous debounced click is still
    // being handled, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responseToImgAvatar();
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, AuthorResourceIds.Id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, AuthorResourceIds.Id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, AuthorResourceIds.Id.tv_follow, "field 'tvFollow' and method 'responseToTvFollow'");
    target.tvFollow = Utils.castView(view, AuthorResourceIds.Id.tv_follow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responseToTvFollow();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, AuthorResourceIds.Id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, AuthorResourceIds.Id.followIv, "field 'followIv' and method 'responseToFollowIv'");
    target.followIv = Utils.castView(view, AuthorResourceIds.Id.followIv, "field 'followIv'", IconView.class);
    viewFollowIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responseToFollowIv();
      }
    });
    target.authorPushToggle = Utils.findRequiredViewAsType(source, AuthorResourceIds.Id.authorPushToggle, "field 'authorPushToggle'", SettingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorMainActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgAvatar = null;
    target.tvFansCount = null;
    target.tvDesc = null;
    target.tvFollow = null;
    target.viewPager = null;
    target.followIv = null;
    target.authorPushToggle = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which still
    // reference the activity.
    viewImgAvatar.setOnClickListener(null);
    viewImgAvatar = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewFollowIv.setOnClickListener(null);
    viewFollowIv = null;
  }
}
