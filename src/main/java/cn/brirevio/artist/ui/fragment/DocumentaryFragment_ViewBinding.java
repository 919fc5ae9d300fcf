/*
 * Binds the fragment's pull-to-refresh view from the inflated layout and clears it again on
 * unbind.
 */
package cn.brirevio.artist.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

public class DocumentaryFragment_ViewBinding implements Unbinder {
  private DocumentaryFragment target;

  @UiThread
  public DocumentaryFragment_ViewBinding(DocumentaryFragment target, View source) {
    this.target = target;

    // Throws if R.id.ptrLayout is missing or of another type, so the field is never left null
    // here.
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'mPullRefreshView'", PullToRefreshCustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentaryFragment target = this.target;
    // A second unbind throws instead of passing silently; target is cleared before the field is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshView = null;
  }
}
