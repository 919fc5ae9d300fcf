/*
 * Binds the fragment's chart, crosshair and readout views from an inflated layout, and clears them
 * again. The constructor looks up each id in source and assigns the cast view to the matching
 * field of the target. unbind nulls the same fields.
 */
package cn.brirevio.artist.ui.fragment.hq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.ixrelor.quote.chart.candle.KLineView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;

public class FragStickChat_ViewBinding implements Unbinder {
  private FragStickChat target;

  @UiThread
  public FragStickChat_ViewBinding(FragStickChat target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the field
    // description is used in that error message.
    target.kLineView = Utils.findRequiredViewAsType(source, R.id.stick_chat, "field 'kLineView'", KLineView.class);
    target.crossLineView = Utils.findRequiredViewAsType(source, R.id.cross_line, "field 'crossLineView'", KCrossLineView.class);
    target.crossInfoView = Utils.findRequiredViewAsType(source, R.id.crossInfoView, "field 'crossInfoView'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tv_high = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tv_high'", TextView.class);
    target.tv_low = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tv_low'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragStickChat target = this.target;
    // A second unbind throws because the first one cleared target. After it the fragment's view
    // fields are null, so fragment code that runs later must check them, as updateKlineSlTp does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kLineView = null;
    target.crossLineView = null;
    target.crossInfoView = null;
    target.tv_time = null;
    target.tv_open = null;
    target.tv_close = null;
    target.tv_high = null;
    target.tv_low = null;
  }
}
