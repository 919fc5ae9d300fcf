/*
 * Fills the seven text fields of OldPriceBoardFragment by id from the given root view, throwing if
 * a view is absent or of the wrong type. unbind clears them all once, and a second call throws
 * IllegalStateException.
 */
package cn.brirevio.artist.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.R;

public class OldPriceBoardFragment_ViewBinding implements Unbinder {
  private OldPriceBoardFragment target;

  @UiThread
  public OldPriceBoardFragment_ViewBinding(OldPriceBoardFragment target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
    target.tvZdPercent = Utils.findRequiredViewAsType(source, R.id.tv_zd_percent, "field 'tvZdPercent'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldPriceBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvZf = null;
    target.tvZdPercent = null;
    target.tvOpen = null;
    target.tvClose = null;
    target.tvHigh = null;
    target.tvLow = null;
  }
}
