/*
 * Looks up seventeen views of the documentary detail screen by resource id and stores each one in
 * a field of the given DocumentaryDetailActivity. unbind clears those fields again. The
 * constructor must run after the activity's layout is in place, because every lookup is required.
 * unbind may run only once, since the cleared target is what marks the binding as spent.
 */
package cn.brirevio.artist.ui.documentary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CircleImageView;
import cn.brirevio.artist.widget.SlidingTabStrip;

public class DocumentaryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind, and null afterwards; unbind relies on that null to
   * detect a second call.
   */
  private DocumentaryDetailActivity target;

  @UiThread
  public DocumentaryDetailActivity_ViewBinding(DocumentaryDetailActivity target) {
    // Starts from the window's decor view, so any view in the activity's content can be reached.
    // The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentaryDetailActivity_ViewBinding(DocumentaryDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is not found under source or the view is
    // not of the given class; the quoted field name is used only in that message. Field names do
    // not always match ids: ivBack comes from iv_finish and tvTitle from midle_title.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.ivUserIconBig = Utils.findRequiredViewAsType(source, R.id.iv_user_icon_big, "field 'ivUserIconBig'", CircleImageView.class);
    target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'tvUserIntro'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUserInfo'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tv_total_revenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tv_total_revenue'", TextView.class);
    target.tv_max_drop = Utils.findRequiredViewAsType(source, R.id.tv_max_drop, "field 'tv_max_drop'", TextView.class);
    target.tv_yestoday_revenue = Utils.findRequiredViewAsType(source, R.id.tv_yestoday_revenue, "field 'tv_yestoday_revenue'", TextView.class);
    target.btnGensui = Utils.findRequiredViewAsType(source, R.id.btn_gensui, "field 'btnGensui'", Button.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.slidingTabStrip = Utils.findRequiredViewAsType(source, R.id.slidingtab, "field 'slidingTabStrip'", SlidingTabStrip.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields can still be nulled after the
    // binding is marked as cleared.
    DocumentaryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity holds none after unbind; any field read after
    // this point is null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivUserIcon = null;
    target.ivUserIconBig = null;
    target.tvUserIntro = null;
    target.llUserInfo = null;
    target.llTop = null;
    target.tv_total_revenue = null;
    target.tv_max_drop = null;
    target.tv_yestoday_revenue = null;
    target.btnGensui = null;
    target.btnUpdate = null;
    target.btnDelete = null;
    target.viewPager = null;
    target.slidingTabStrip = null;
    target.appBarLayout = null;
  }
}
