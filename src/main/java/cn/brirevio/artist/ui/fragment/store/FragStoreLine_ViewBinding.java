/*
 * ButterKnife binding that finds the chart and cross-line views in the inflated layout and stores
 * them in the fragment's fields, and clears those fields again on unbind.
 */
package cn.brirevio.artist.ui.fragment.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;

public class FragStoreLine_ViewBinding implements Unbinder {
  private FragStoreLine target;

  @UiThread
  public FragStoreLine_ViewBinding(FragStoreLine target, View source) {
    this.target = target;

    target.minuteView = Utils.findRequiredViewAsType(source, R.id.stick_chat, "field 'minuteView'", KChartView.class);
    target.crossLineView = Utils.findRequiredViewAsType(source, R.id.cross_line, "field 'crossLineView'", KCrossLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragStoreLine target = this.target;
    // Nulling target after this check makes a second unbind throw instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minuteView = null;
    target.crossLineView = null;
  }
}
