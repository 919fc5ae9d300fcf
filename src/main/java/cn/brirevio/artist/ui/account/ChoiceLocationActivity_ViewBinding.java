/*
 * Connects ChoiceLocationActivity's annotated view fields to the views found by id in a root view,
 * and later releases them. Construction fills every field at once from the given source view.
 * unbind clears them and the target, and may run only once.
 */
package cn.brirevio.artist.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class ChoiceLocationActivity_ViewBinding implements Unbinder {
  private ChoiceLocationActivity target;

  @UiThread
  public ChoiceLocationActivity_ViewBinding(ChoiceLocationActivity target) {
    // With no explicit source, it searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceLocationActivity_ViewBinding(ChoiceLocationActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type. The quoted field name
    // identifies which binding failed.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTvTitle'", TextView.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mElProvince = Utils.findRequiredViewAsType(source, R.id.el_province, "field 'mElProvince'", RelativeLayout.class);
    target.mElCity = Utils.findRequiredViewAsType(source, R.id.el_city, "field 'mElCity'", RelativeLayout.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'mTvSubmit'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceLocationActivity target = this.target;
    // A second unbind call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the instance cannot be reused after unbinding even though
    // the fields are nulled afterwards.
    this.target = null;

    target.mTvTitle = null;
    target.mIvFinish = null;
    target.mElProvince = null;
    target.mElCity = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvSubmit = null;
    target.ll_root = null;
  }
}
