/*
 * Binds FragStickChat's nine views from source by id: the chart, cross line, drawing tools, the
 * time, open, high, low and close text views, and the crossInfoView container. unbind then nulls
 * them once.
 */
package cn.brirevio.artist.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.R;
import cn.ixrelor.quote.chart.DrawToolsView;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;

public class FragStickChat_ViewBinding implements Unbinder {
  private FragStickChat target;

  @UiThread
  public FragStickChat_ViewBinding(FragStickChat target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all nine views.
    target.kLineView = Utils.findRequiredViewAsType(source, R.id.stick_chat, "field 'kLineView'", KChartView.class);
    target.crossLineView = Utils.findRequiredViewAsType(source, R.id.cross_line, "field 'crossLineView'", KCrossLineView.class);
    target.mDrawTools = Utils.findRequiredViewAsType(source, R.id.draw_tools, "field 'mDrawTools'", DrawToolsView.class);
    // The time and price text views are bound together with the crossInfoView layout that holds
    // cross-line readouts.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.tv_high = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tv_high'", TextView.class);
    target.tv_low = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tv_low'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.crossInfoView = Utils.findRequiredViewAsType(source, R.id.crossInfoView, "field 'crossInfoView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragStickChat target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views once they are unbound.
    target.kLineView = null;
    target.crossLineView = null;
    target.mDrawTools = null;
    target.tv_time = null;
    target.tv_open = null;
    target.tv_high = null;
    target.tv_low = null;
    target.tv_close = null;
    target.crossInfoView = null;
  }
}
