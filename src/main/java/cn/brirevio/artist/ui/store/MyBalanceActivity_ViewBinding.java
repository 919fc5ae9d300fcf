/*
 * Binds MyBalanceActivity's title bar, its three amount labels and its two action layouts to the
 * activity, and routes taps on the two layouts to its onClick. The constructor looks up each view
 * by id in the given root and stores the two clickable views, so that unbind can detach their
 * listeners. unbind nulls every field it set and can run only once.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  private MyBalanceActivity target;

  private View view7f0f0191;

  private View view7f0f0192;

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    // The window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    View view;
    // The title bar is only bound as a field here; its click handling is added in the activity's
    // setListener.
    target.cTitlebar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitlebar'", CTitleBar.class);
    target.tvTotalAssets = Utils.findRequiredViewAsType(source, R.id.tv_total_assets, "field 'tvTotalAssets'", TextView.class);
    target.tv_today_earnings = Utils.findRequiredViewAsType(source, R.id.tv_today_earnings, "field 'tv_today_earnings'", TextView.class);
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
    // One lookup serves both the field and the click listener, and the description names both of
    // them in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onClick'");
    // castView throws when the found view is not a LinearLayout.
    target.llRecharge = Utils.castView(view, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    view7f0f0191 = view;
    // The debouncing listener drops fast repeated taps, so a double tap does not start the
    // recharge screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "field 'llWithdraw' and method 'onClick'");
    target.llWithdraw = Utils.castView(view, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    view7f0f0192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.cTitlebar = null;
    target.tvTotalAssets = null;
    target.tv_today_earnings = null;
    target.tvAvailableBalance = null;
    target.llRecharge = null;
    target.llWithdraw = null;

    // Removing the listeners lets the views stop holding a reference to the activity.
    view7f0f0191.setOnClickListener(null);
    view7f0f0191 = null;
    view7f0f0192.setOnClickListener(null);
    view7f0f0192 = null;
  }
}
