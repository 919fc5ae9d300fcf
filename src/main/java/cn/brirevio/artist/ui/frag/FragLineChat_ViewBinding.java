/*
 * Binds FragLineChat's two chart views: the constructor looks up the required views in source by
 * id and assigns them to the fragment's fields, and unbind clears them.
 */
package cn.brirevio.artist.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.R;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;

public class FragLineChat_ViewBinding implements Unbinder {
  private FragLineChat target;

  @UiThread
  public FragLineChat_ViewBinding(FragLineChat target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.minuteView = Utils.findRequiredViewAsType(source, R.id.stick_chat, "field 'minuteView'", KChartView.class);
    target.crossLineView = Utils.findRequiredViewAsType(source, R.id.cross_line, "field 'crossLineView'", KCrossLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragLineChat target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minuteView = null;
    target.crossLineView = null;
  }
}
