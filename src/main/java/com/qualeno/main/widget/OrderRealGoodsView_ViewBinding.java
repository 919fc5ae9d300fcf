/*
 * Connects an OrderRealGoodsView to its child views and wires its close icon. The constructor
 * looks up each required view by id and type and stores it in the target. It also attaches a click
 * listener that calls responseToClose. unbind clears the fields and detaches that listener, and
 * may be called only once.
 */
package com.qualeno.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;

import com.qualeno.main.MainResources;

public class OrderRealGoodsView_ViewBinding implements Unbinder {
  private OrderRealGoodsView target;

  /**
   * Kept so that unbind can detach the click listener it set on the close icon.
   */
  private View closeButton;

  @UiThread
  public OrderRealGoodsView_ViewBinding(OrderRealGoodsView target) {
    // The target serves as its own source, in line with OrderRealGoodsView inflating its layout
    // into itself.
    this(target, target);
  }

  @UiThread
  public OrderRealGoodsView_ViewBinding(final OrderRealGoodsView target, View source) {
    this.target = target;

    View view;
    target.goodsTitle = Utils.findRequiredViewAsType(source, MainResources.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsSummary = Utils.findRequiredViewAsType(source, MainResources.id.goods_summary, "field 'goodsSummary'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, MainResources.id.goods_price, "field 'goodsPrice'", IconView.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, MainResources.id.goods_image, "field 'goodsImage'", ImageView.class);
    target.goodsContent = Utils.findRequiredViewAsType(source, MainResources.id.goods_content, "field 'goodsContent'", ImageHtmlLayout.class);
    // paddingTop is used only as a plain View, so there is no type check here.
    target.paddingTop = Utils.findRequiredView(source, MainResources.id.paddingTop, "field 'paddingTop'");
    target.parent = Utils.findRequiredViewAsType(source, MainResources.id.parent, "field 'parent'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, MainResources.id.content, "field 'content'", ScrollView.class);
    view = Utils.findRequiredView(source, MainResources.id.icClose, "method 'responseToClose'");
    closeButton = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run responseToClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responseToClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRealGoodsView target = this.target;
    // target is set to null on the first unbind, so a second call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsTitle = null;
    target.goodsSummary = null;
    target.goodsPrice = null;
    target.goodsImage = null;
    target.goodsContent = null;
    target.paddingTop = null;
    target.parent = null;
    target.content = null;

    // Removing the listener releases its reference to the target, since the anonymous listener
    // holds the final target parameter.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
