/*
 * Fills the view fields of a LiveListV2Adapter.ViewHolder from its item view, and later clears
 * them. The constructor looks up each required view by id and casts it to the field's type. unbind
 * drops those references again, so a holder's fields are only valid between the two calls.
 */
package com.qualeno.live.subview.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;

import com.qualeno.live.widget.expand.ExpandTextView;
import com.qualeno.live.R;
import com.qualeno.live.widget.TagViewGroup;

public class LiveListV2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveListV2Adapter.ViewHolder target;

  @UiThread
  public LiveListV2Adapter$ViewHolder_ViewBinding(LiveListV2Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the inflated layout or the
    // view has another type, so the row layout must define all six ids.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ExpandTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.expandText = Utils.findRequiredViewAsType(source, R.id.expand_text, "field 'expandText'", IconView.class);
    target.iconMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'iconMore'", IconView.class);
    target.iconMoreParent = Utils.findRequiredViewAsType(source, R.id.icon_more_parent, "field 'iconMoreParent'", RelativeLayout.class);
    target.tvg = Utils.findRequiredViewAsType(source, R.id.tvg, "field 'tvg'", TagViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListV2Adapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.tvTime = null;
    target.expandText = null;
    target.iconMore = null;
    target.iconMoreParent = null;
    target.tvg = null;
  }
}
