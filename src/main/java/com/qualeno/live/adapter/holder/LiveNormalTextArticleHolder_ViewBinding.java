/*
 * Finds the three article-card views of LiveNormalTextArticleHolder by id after the base binding
 * has set the shared fields, and clears them on unbind before handing off to the base unbind. Each
 * lookup throws if the id is absent or the widget type differs.
 */
package com.qualeno.live.adapter.holder;

import com.qualeno.live.R;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;


public class LiveNormalTextArticleHolder_ViewBinding extends BaseLiveNormalHolder_ViewBinding {
  private LiveNormalTextArticleHolder target;

  @UiThread public LiveNormalTextArticleHolder_ViewBinding(LiveNormalTextArticleHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'",
        TextView.class);
    target.imgMoreInfo =
        Utils.findRequiredViewAsType(source, R.id.img_more_info, "field 'imgMoreInfo'",
            ImageView.class);
    target.layoutMoreInfo = Utils.findRequiredViewAsType(source, R.id.layout_more_info, "field 'layoutMoreInfo'",
        LinearLayout.class);
  }

  @Override public void unbind() {
    LiveNormalTextArticleHolder target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoreInfo = null;
    target.imgMoreInfo = null;
    target.layoutMoreInfo = null;

    super.unbind();
  }
}
