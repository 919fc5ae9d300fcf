/*
 * Finds the ptrLayout view and stores it in the fragment's field when built, and clears that field
 * on unbind.
 */
package cn.brirevio.artist.ui.fragment.doucmentary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

public class DocumentaryHistoryFragment_ViewBinding implements Unbinder {
  private DocumentaryHistoryFragment target;

  @UiThread
  public DocumentaryHistoryFragment_ViewBinding(DocumentaryHistoryFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'mRefreshRecyclerView'", PullToRefreshCustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentaryHistoryFragment target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshRecyclerView = null;
  }
}
