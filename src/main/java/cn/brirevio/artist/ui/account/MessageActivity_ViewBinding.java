/*
 * Binds the message screen's PullToRefreshCustomRecyclerView field from the layout id
 * mPullToRefreshLayout and clears it in unbind. By default the view is found under the window's
 * decor view. The lookup raises an exception if that id is absent, and unbind throws if called
 * twice because target is nulled first.
 */
package cn.brirevio.artist.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshLayout, "field 'mPullToRefreshLayout'", PullToRefreshCustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshLayout = null;
  }
}
