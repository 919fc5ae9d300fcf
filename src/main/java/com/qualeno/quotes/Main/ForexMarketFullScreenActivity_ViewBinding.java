/*
 * Connects ForexMarketFullScreenActivity's fullView field to the layout's fullView view when
 * constructed, and clears it again in unbind(). A second unbind call throws. CropMarketActivity's
 * binding extends this class and calls its constructor and unbind().
 */
package com.qualeno.quotes.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.quotes.R;
import wangyuwei.me.marketlibrary.ui.foreign.full.ForexFullView;

public class ForexMarketFullScreenActivity_ViewBinding implements Unbinder {
  private ForexMarketFullScreenActivity target;

  @UiThread
  public ForexMarketFullScreenActivity_ViewBinding(ForexMarketFullScreenActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no fullView view of type ForexFullView.
    target.fullView = Utils.findRequiredViewAsType(source, R.id.fullView, "field 'fullView'", ForexFullView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForexMarketFullScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the field so the activity no longer points at a released view.
    target.fullView = null;
  }
}
