/*
 * Looks up each of AddressItemHolder's nine annotated views in the row's root and assigns them to
 * the holder's fields; unbind sets them back to null. Each lookup throws if the layout lacks the
 * id, and the typed lookups also throw if the view is not a TextView or IconView as declared. The
 * binder keeps the holder in target and allows only one unbind, because a second call throws
 * IllegalStateException.
 */
package com.qualeno.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.order.R;

public class AddressItemHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as released.
   */
  private AddressItemHolder target;

  @UiThread
  public AddressItemHolder_ViewBinding(AddressItemHolder target, View source) {
    this.target = target;

    // The untyped lookups return a plain View, matching the fields that are declared as View.
    target.itemContent = Utils.findRequiredView(source, R.id.itemContent, "field 'itemContent'");
    target.contentLl = Utils.findRequiredView(source, R.id.contentLl, "field 'contentLl'");
    target.deleteLayout = Utils.findRequiredView(source, R.id.deleteLayout, "field 'deleteLayout'");
    target.itemSelect = Utils.findRequiredView(source, R.id.itemSelect, "field 'itemSelect'");
    target.numAddrEd = Utils.findRequiredViewAsType(source, R.id.numAddrEd, "field 'numAddrEd'", TextView.class);
    target.addrAddrEd = Utils.findRequiredViewAsType(source, R.id.addrAddrEd, "field 'addrAddrEd'", TextView.class);
    target.nameAddrEd = Utils.findRequiredViewAsType(source, R.id.nameAddrEd, "field 'nameAddrEd'", TextView.class);
    // The layout's iconEdit view must be an IconView, or this lookup throws.
    target.iconEdit = Utils.findRequiredViewAsType(source, R.id.iconEdit, "field 'iconEdit'", IconView.class);
    target.tagCard = Utils.findRequiredView(source, R.id.tagCard, "field 'tagCard'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressItemHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
    target.contentLl = null;
    target.deleteLayout = null;
    target.itemSelect = null;
    target.numAddrEd = null;
    target.addrAddrEd = null;
    target.nameAddrEd = null;
    target.iconEdit = null;
    target.tagCard = null;
  }
}
