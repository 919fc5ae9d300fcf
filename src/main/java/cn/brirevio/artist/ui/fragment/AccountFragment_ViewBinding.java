/*
 * Binds the account fragment's views with ButterKnife. The constructor looks up each of the
 * fourteen annotated views by id in the given root and assigns it to the matching fragment field;
 * unbind nulls them all again. The fragment's null checks on bound views, such as the one on
 * tv_name, depend on unbind leaving those fields null.
 */
package cn.brirevio.artist.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.SlidingTabStrip;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtab, "field 'tabLayout'", SlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.llChongzhi = Utils.findRequiredViewAsType(source, R.id.ll_chongzhi, "field 'llChongzhi'", LinearLayout.class);
    target.llTixian = Utils.findRequiredViewAsType(source, R.id.ll_tixian, "field 'llTixian'", LinearLayout.class);
    target.llRedPacket = Utils.findRequiredViewAsType(source, R.id.ll_red_packet, "field 'llRedPacket'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'", TextView.class);
    target.llCoin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'llCoin'", LinearLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.ivRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_red_packet, "field 'ivRedPacket'", ImageView.class);
    target.openAccount = Utils.findRequiredViewAsType(source, R.id.iv_open_account, "field 'openAccount'", ImageView.class);
    target.knowTiger = Utils.findRequiredViewAsType(source, R.id.iv_know_tiger, "field 'knowTiger'", ImageView.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    target.llOpenAccount = Utils.findRequiredViewAsType(source, R.id.ll_open_account, "field 'llOpenAccount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the cleared state holds from this
    // point on.
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
    target.llChongzhi = null;
    target.llTixian = null;
    target.llRedPacket = null;
    target.tv_name = null;
    target.tv_cash = null;
    target.llCoin = null;
    target.tvCoin = null;
    target.ivRedPacket = null;
    target.openAccount = null;
    target.knowTiger = null;
    target.ivCircle = null;
    target.llOpenAccount = null;
  }
}
