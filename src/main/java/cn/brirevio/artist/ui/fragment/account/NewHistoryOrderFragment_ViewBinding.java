/*
 * Binds the one annotated field, ptrLayout, by id and clears it on unbind; a missing or wrongly
 * typed view fails the lookup, and a second unbind throws IllegalStateException.
 */
package cn.brirevio.artist.ui.fragment.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

public class NewHistoryOrderFragment_ViewBinding implements Unbinder {
  private NewHistoryOrderFragment target;

  @UiThread
  public NewHistoryOrderFragment_ViewBinding(NewHistoryOrderFragment target, View source) {
    this.target = target;

    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshCustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHistoryOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The header views and mLvHistory are not touched here.
    target.ptrLayout = null;
  }
}
