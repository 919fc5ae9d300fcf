/*
 * Binds the eight view fields of GoodsClassifyActivity to their layout ids and clears them again.
 * The one-argument constructor searches the activity's decor view. The two-argument constructor
 * looks up each id in source with findRequiredViewAsType, whose field-name string labels the error
 * raised when a view is missing or has the wrong type. unbind sets every bound field back to null.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;
import cn.brirevio.artist.widget.SlidingTabStrip;

public class GoodsClassifyActivity_ViewBinding implements Unbinder {
  private GoodsClassifyActivity target;

  @UiThread
  public GoodsClassifyActivity_ViewBinding(GoodsClassifyActivity target) {
    // Binding against the decor view means setContentView must already have run, or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsClassifyActivity_ViewBinding(GoodsClassifyActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'titlebar'", CTitleBar.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", ClearEditText.class);
    target.iv_all_goods = Utils.findRequiredViewAsType(source, R.id.iv_all_goods, "field 'iv_all_goods'", ImageView.class);
    target.iv_gold = Utils.findRequiredViewAsType(source, R.id.iv_gold, "field 'iv_gold'", ImageView.class);
    target.iv_seilver = Utils.findRequiredViewAsType(source, R.id.iv_seilver, "field 'iv_seilver'", ImageView.class);
    target.iv_promotion = Utils.findRequiredViewAsType(source, R.id.iv_promotion, "field 'iv_promotion'", ImageView.class);
    target.slidingtab = Utils.findRequiredViewAsType(source, R.id.slidingtab, "field 'slidingtab'", SlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassifyActivity target = this.target;
    // A null target means unbind already ran; clearing target before the fields makes a second
    // call fail here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.et_content = null;
    target.iv_all_goods = null;
    target.iv_gold = null;
    target.iv_seilver = null;
    target.iv_promotion = null;
    target.slidingtab = null;
    target.viewpager = null;
  }
}
