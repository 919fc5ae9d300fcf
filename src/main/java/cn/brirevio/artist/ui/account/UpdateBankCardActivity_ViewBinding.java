/*
 * Fills the view fields of UpdateBankCardActivity from its layout and later clears them again.
 * Each constructor looks up ten views by id under a root view, and unbind nulls those same fields.
 * Butterknife's required lookups throw if an id is missing or the view has the wrong type, so the
 * layout must contain every listed id. After binding, unbind may be called only once.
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

public class UpdateBankCardActivity_ViewBinding implements Unbinder {
  private UpdateBankCardActivity target;

  @UiThread
  public UpdateBankCardActivity_ViewBinding(UpdateBankCardActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateBankCardActivity_ViewBinding(UpdateBankCardActivity target, View source) {
    this.target = target;

    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", LinearLayout.class);
    target.mElAddBankCard = Utils.findRequiredViewAsType(source, R.id.el_add_bankcard, "field 'mElAddBankCard'", RelativeLayout.class);
    target.mLlBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bankinfo, "field 'mLlBankInfo'", LinearLayout.class);
    target.mElUpdateBankCard = Utils.findRequiredViewAsType(source, R.id.el_update_bankcard, "field 'mElUpdateBankCard'", RelativeLayout.class);
    // mLine is looked up as a plain View with no cast, so any widget type under that id is
    // accepted.
    target.mLine = Utils.findRequiredView(source, R.id.line_add_bankcard, "field 'mLine'");
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'mTvBankName'", TextView.class);
    target.mTvBankNoEnd = Utils.findRequiredViewAsType(source, R.id.tv_bankno_end, "field 'mTvBankNoEnd'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTvTitle'", TextView.class);
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinish'", ImageView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateBankCardActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before the fields are cleared, so nothing here keeps the
    // activity alive afterwards.
    this.target = null;

    // Nulling each view field stops the activity from holding on to its old view hierarchy after
    // unbinding.
    target.root_view = null;
    target.mElAddBankCard = null;
    target.mLlBankInfo = null;
    target.mElUpdateBankCard = null;
    target.mLine = null;
    target.mTvBankName = null;
    target.mTvBankNoEnd = null;
    target.mTvTitle = null;
    target.mFinish = null;
    target.mTvAccount = null;
  }
}
