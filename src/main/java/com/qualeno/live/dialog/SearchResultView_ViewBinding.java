/*
 * ButterKnife binding that finds the result list and footer by id and assigns them into the
 * target's package-private fields, then clears them again on unbind. target is nulled before the
 * fields are cleared, so a second unbind throws IllegalStateException.
 */
package com.qualeno.live.dialog;

import com.qualeno.live.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.widget.pulltorefresh.CustomRecycleView;


public class SearchResultView_ViewBinding implements Unbinder {
  private SearchResultView target;

  @UiThread
  public SearchResultView_ViewBinding(SearchResultView target) {
    // Uses the view itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public SearchResultView_ViewBinding(SearchResultView target, View source) {
    this.target = target;

    target.historyResult = Utils.findRequiredViewAsType(source,  R.id.history_result, "field 'historyResult'", CustomRecycleView.class);
    target.listViewFooter = Utils.findRequiredViewAsType(source, R.id.list_view_footer, "field 'listViewFooter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyResult = null;
    target.listViewFooter = null;
  }
}
