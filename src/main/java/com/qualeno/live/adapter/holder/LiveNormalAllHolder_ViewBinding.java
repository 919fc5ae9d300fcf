/*
 * Extends the base binding to find the five extra views of LiveNormalAllHolder by id and to clear
 * them on unbind. The base constructor runs first, so the shared fields are set before the
 * subclass ones, and unbind clears the subclass fields before calling the base unbind.
 */
package com.qualeno.live.adapter.holder;

import com.qualeno.live.R;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;


public class LiveNormalAllHolder_ViewBinding extends BaseLiveNormalHolder_ViewBinding {
  /**
   * Subclass-typed reference kept apart from the base class's private one; both references are
   * cleared on unbind.
   */
  private LiveNormalAllHolder target;

  @UiThread public LiveNormalAllHolder_ViewBinding(LiveNormalAllHolder target, View source) {
    super(target, source);

    this.target = target;

    target.imgContent =
        Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'",
            ImageView.class);
    target.tvImgContent =
        Utils.findRequiredViewAsType(source, R.id.tv_img_content, "field 'tvImgContent'",
            TextView.class);
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'",
        TextView.class);
    target.imgMoreInfo =
        Utils.findRequiredViewAsType(source, R.id.img_more_info, "field 'imgMoreInfo'",
            ImageView.class);
    target.layoutMoreInfo = Utils.findRequiredViewAsType(source, R.id.layout_more_info, "field 'layoutMoreInfo'",
        LinearLayout.class);
  }

  @Override public void unbind() {
    LiveNormalAllHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContent = null;
    target.tvImgContent = null;
    target.tvMoreInfo = null;
    target.imgMoreInfo = null;
    target.layoutMoreInfo = null;

    // The base unbind runs last and applies its own already-cleared check.
    super.unbind();
  }
}
