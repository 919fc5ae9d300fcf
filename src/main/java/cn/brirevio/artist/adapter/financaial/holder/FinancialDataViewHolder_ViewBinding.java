/*
 * Wires the row views of FinancialDataViewHolder to its fields and later clears them. The
 * constructor looks up each field's view by id in the given root and assigns it, and unbind sets
 * them all back to null. Unbind may run only once per instance.
 */
package cn.brirevio.artist.adapter.financaial.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.R;

public class FinancialDataViewHolder_ViewBinding implements Unbinder {
  /**
   * Refers to the holder being bound; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private FinancialDataViewHolder target;

  @UiThread
  public FinancialDataViewHolder_ViewBinding(FinancialDataViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type, so a layout mismatch fails here rather than later at bind time.
    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.importance1 = Utils.findRequiredViewAsType(source, R.id.importance1, "field 'importance1'", ImageView.class);
    target.importance2 = Utils.findRequiredViewAsType(source, R.id.importance2, "field 'importance2'", ImageView.class);
    target.importance3 = Utils.findRequiredViewAsType(source, R.id.importance3, "field 'importance3'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.todayValue = Utils.findRequiredViewAsType(source, R.id.today_value, "field 'todayValue'", TextView.class);
    target.predictValue = Utils.findRequiredViewAsType(source, R.id.predict_value, "field 'predictValue'", TextView.class);
    target.previousValue = Utils.findRequiredViewAsType(source, R.id.previous_value, "field 'previousValue'", TextView.class);
    target.bottomParent = Utils.findRequiredViewAsType(source, R.id.bottom_parent, "field 'bottomParent'", LinearLayout.class);
    // bottomLine is declared as a plain View, so no type is requested for it.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call hits the check above
    // and throws instead of clearing twice.
    this.target = null;

    target.remind = null;
    target.time = null;
    target.flag = null;
    target.country = null;
    target.importance1 = null;
    target.importance2 = null;
    target.importance3 = null;
    target.content = null;
    target.todayValue = null;
    target.predictValue = null;
    target.previousValue = null;
    target.bottomParent = null;
    target.bottomLine = null;
    target.llItem = null;
  }
}
