/*
 * Looks up each view of BaseLiveNormalHolder by id in the row view and assigns it to the holder's
 * fields, then clears those fields on unbind. findRequiredViewAsType throws if an id is missing or
 * the view has a different class, so every row layout must contain all nine ids with matching
 * widget types. Subclass bindings call this constructor first and call this unbind last.
 */
package com.qualeno.live.adapter.holder;

import com.qualeno.live.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;

import com.qualeno.live.widget.TagViewGroup;
import com.qualeno.live.widget.expand.ExpandTextView;

public class BaseLiveNormalHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null on unbind so that a repeated unbind can be
   * detected.
   */
  private BaseLiveNormalHolder target;

  @UiThread public BaseLiveNormalHolder_ViewBinding(BaseLiveNormalHolder target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'",
        ExpandTextView.class);
    target.tvg = Utils.findRequiredViewAsType(source, R.id.tvg, "field 'tvg'", TagViewGroup.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // Taken as a plain View, so a widget of any type with this id is accepted.
    target.taglayout = Utils.findRequiredView(source, R.id.diffTvg, "field 'taglayout'");
    target.expandText =
        Utils.findRequiredViewAsType(source, R.id.expand_text, "field 'expandText'",
            IconView.class);
    target.iconMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'iconMore'",
        IconView.class);
    target.iconMoreParent =
        Utils.findRequiredViewAsType(source, R.id.icon_more_parent, "field 'iconMoreParent'",
            RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'",
        TextView.class);
  }

  @CallSuper @Override public void unbind() {
    BaseLiveNormalHolder target = this.target;
    // A second unbind fails fast instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.contentTv = null;
    target.tvg = null;
    target.tv1 = null;
    target.tv2 = null;
    target.taglayout = null;
    target.expandText = null;
    target.iconMore = null;
    target.iconMoreParent = null;
    target.tvTime = null;
  }
}
