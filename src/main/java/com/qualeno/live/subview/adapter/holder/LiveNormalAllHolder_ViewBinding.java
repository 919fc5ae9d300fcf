/*
 * Links LiveNormalAllHolder's image, count label and related-article views to the fields it reads,
 * and clears them on unbind. The constructor requires each view to exist with the expected class.
 * unbind nulls the target reference first, so a repeat call throws IllegalStateException.
 */
package com.qualeno.live.subview.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.R;

public class LiveNormalAllHolder_ViewBinding implements Unbinder {
  private LiveNormalAllHolder target;

  @UiThread
  public LiveNormalAllHolder_ViewBinding(LiveNormalAllHolder target, View source) {
    this.target = target;

    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", WscnImageView.class);
    target.tvImgContent = Utils.findRequiredViewAsType(source, R.id.tv_img_content, "field 'tvImgContent'", TextView.class);
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
    target.imgMoreInfo = Utils.findRequiredViewAsType(source, R.id.img_more_info, "field 'imgMoreInfo'", WscnImageView.class);
    target.layoutMoreInfo = Utils.findRequiredViewAsType(source, R.id.layout_more_info, "field 'layoutMoreInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only this holder's own five fields are cleared here. Fields declared in its parent class are
    // left untouched.
    LiveNormalAllHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContent = null;
    target.tvImgContent = null;
    target.tvMoreInfo = null;
    target.imgMoreInfo = null;
    target.layoutMoreInfo = null;
  }
}
