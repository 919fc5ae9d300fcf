/*
 * Butter Knife binding for AbleRedPacketFragment. The constructor fills ptrLayout, tvEmptyTip,
 * ivEmptyIcon and emptyView from the inflated view, and findRequiredViewAsType throws if an id is
 * missing or has the wrong type. unbind clears the stored target before the fields, so calling it
 * twice throws IllegalStateException.
 */
package cn.brirevio.artist.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

public class AbleRedPacketFragment_ViewBinding implements Unbinder {
  private AbleRedPacketFragment target;

  @UiThread
  public AbleRedPacketFragment_ViewBinding(AbleRedPacketFragment target, View source) {
    this.target = target;

    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshCustomRecyclerView.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'ivEmptyIcon'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbleRedPacketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrLayout = null;
    target.tvEmptyTip = null;
    target.ivEmptyIcon = null;
    target.emptyView = null;
  }
}
