/*
 * Attaches the fragment's pull-to-refresh list to the view with id ptrLayout and detaches it again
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

public class DocumentaryTradeFragment_ViewBinding implements Unbinder {
  private DocumentaryTradeFragment target;

  @UiThread
  public DocumentaryTradeFragment_ViewBinding(DocumentaryTradeFragment target, View source) {
    this.target = target;

    // Throws if the source view has no ptrLayout child of the expected type.
    target.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'mRefreshRecyclerView'", PullToRefreshCustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentaryTradeFragment target = this.target;
    // Clearing target before nulling the field makes a second unbind call throw instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshRecyclerView = null;
  }
}
