/*
 * Finds the image and count-label views of LiveNormalTextImageHolder by id on top of the base
 * binding, and clears them on unbind, subclass fields first and base fields last.
 */
package com.qualeno.live.adapter.holder;

import com.qualeno.live.R;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;


public class LiveNormalTextImageHolder_ViewBinding extends BaseLiveNormalHolder_ViewBinding {
  private LiveNormalTextImageHolder target;

  @UiThread public LiveNormalTextImageHolder_ViewBinding(LiveNormalTextImageHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.imgContent =
        Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'",
            ImageView.class);
    target.tvImgContent =
        Utils.findRequiredViewAsType(source, R.id.tv_img_content, "field 'tvImgContent'",
            TextView.class);
  }

  @Override public void unbind() {
    LiveNormalTextImageHolder target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContent = null;
    target.tvImgContent = null;

    super.unbind();
  }
}
