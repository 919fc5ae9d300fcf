/*
 * Attaches SplashActivity's five view fields and detaches them again. The constructor looks up
 * each id in source, and findRequiredViewAsType fails if a view is missing or has the wrong type.
 * unbind nulls every field and its own target, so a second unbind throws IllegalStateException.
 */
package com.qualeno.alien.Root;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.alien.R;
import com.qualeno.imageloader.WscnImageView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // These ids come from com.qualeno.alien.R, while SplashActivity's annotations name
    // com.fenlafen.news.R. Both must resolve to the same views for the lookups to match.
    target.logoSplash = Utils.findRequiredViewAsType(source, R.id.logo_splash, "field 'logoSplash'", ImageView.class);
    target.ivSplashAd = Utils.findRequiredViewAsType(source, R.id.iv_splash_ad, "field 'ivSplashAd'", WscnImageView.class);
    target.lyJump = Utils.findRequiredViewAsType(source, R.id.layout_jump, "field 'lyJump'", ViewGroup.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
    target.imgChannel = Utils.findRequiredViewAsType(source, R.id.img_channel, "field 'imgChannel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind reaches the exception above.
    this.target = null;

    target.logoSplash = null;
    target.ivSplashAd = null;
    target.lyJump = null;
    target.tvJump = null;
    target.imgChannel = null;
  }
}
