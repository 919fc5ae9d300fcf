/*
 * Fills UploadWirtActivity's seven view fields from its layout and clears them in unbind. Each
 * lookup is required, so a missing id or a view of the wrong type throws while binding. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any given root.
 */
package cn.brirevio.artist.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class UploadWirtActivity_ViewBinding implements Unbinder {
  private UploadWirtActivity target;

  @UiThread
  public UploadWirtActivity_ViewBinding(UploadWirtActivity target) {
    // The activity's content view must already be set, or the required lookups find nothing under
    // the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadWirtActivity_ViewBinding(UploadWirtActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTvTitle'", TextView.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.tv_wirt = Utils.findRequiredViewAsType(source, R.id.tv_wirt, "field 'tv_wirt'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // The amount field must be an EditText, because uploadWirt reads its text.
    target.et_recharge = Utils.findRequiredViewAsType(source, R.id.et_recharge, "field 'et_recharge'", EditText.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", FrameLayout.class);
    target.ivWirt = Utils.findRequiredViewAsType(source, R.id.iv_wirt, "field 'ivWirt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadWirtActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping its views after unbinding.
    target.mTvTitle = null;
    target.mIvFinish = null;
    target.tv_wirt = null;
    target.mTvSubmit = null;
    target.et_recharge = null;
    target.llUpload = null;
    target.ivWirt = null;
  }
}
