/*
 * Butter Knife binding that finds the required KMinuteView and KCrossLineView by id in the
 * inflated view and assigns them to the fragment's fields. unbind sets both fields to null.
 */
package cn.brirevio.artist.ui.fragment.hq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.chart.minute.KMinuteView;

public class FragLineChat_ViewBinding implements Unbinder {
  private FragLineChat target;

  @UiThread
  public FragLineChat_ViewBinding(FragLineChat target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.minuteView = Utils.findRequiredViewAsType(source, R.id.line_chat, "field 'minuteView'", KMinuteView.class);
    target.crossLineView = Utils.findRequiredViewAsType(source, R.id.cross_line, "field 'crossLineView'", KCrossLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragLineChat target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minuteView = null;
    target.crossLineView = null;
  }
}
