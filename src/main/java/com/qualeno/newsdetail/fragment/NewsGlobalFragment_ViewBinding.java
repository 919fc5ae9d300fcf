/*
 * Attaches and detaches the feed fragment's title-bar view and pull-to-refresh list on top of the
 * base fragment's bindings. The constructor lets the base binder bind first, then finds both views
 * by id under source, failing with an error naming the field if one is missing. unbind clears
 * these fields before handing off to the base, and throws on a second call.
 */
package com.qualeno.newsdetail.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import com.qualeno.main.MainResources;
import com.qualeno.main.fragment.BaseRecyclerViewFragment_ViewBinding;

public class NewsGlobalFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private NewsGlobalFragment target;

  @UiThread
  public NewsGlobalFragment_ViewBinding(NewsGlobalFragment target, View source) {
    super(target, source);

    this.target = target;

    target.titleBarColor = Utils.findRequiredView(source, MainResources.IdRes2.titleBarColor, "field 'titleBarColor'");
    target.ptrRecyclerView = Utils.findRequiredViewAsType(source, MainResources.IdRes2.recycleView, "field 'ptrRecyclerView'", PullToRefreshCustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsGlobalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarColor = null;
    target.ptrRecyclerView = null;

    super.unbind();
  }
}
