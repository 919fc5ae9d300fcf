/*
 * Binds the close icon, view pager and sliding tab strip of RechargeWithdrawRecordActivity to its
 * fields by id lookup in a source view, and sets those fields to null on unbind. The activity's
 * initDatas dereferences these fields, so binding must finish before it runs.
 */
package cn.brirevio.artist.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.SlidingTabStrip;

//充值，提现，记录
public class RechargeWithdrawRecordActivity_ViewBinding implements Unbinder {
  private RechargeWithdrawRecordActivity target;

  @UiThread
  public RechargeWithdrawRecordActivity_ViewBinding(RechargeWithdrawRecordActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeWithdrawRecordActivity_ViewBinding(RechargeWithdrawRecordActivity target,
      View source) {
    this.target = target;

    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.mSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.slidingtab, "field 'mSlidingTabStrip'", SlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeWithdrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;
    target.mIvFinish = null;
    target.viewPager = null;
    target.mSlidingTabStrip = null;
  }
}
