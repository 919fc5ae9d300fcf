/*
 * Extends the base list fragment binding: the parent binds its views first, then this one binds
 * the tv_new icon. unbind clears tvNew and then lets the parent clear its own fields. A second
 * call throws.
 */
package com.qualeno.live.fragment;

import com.qualeno.live.R;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;

import com.qualeno.main.fragment.BaseRecyclerViewFragment_ViewBinding;

public class LiveFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", IconView.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNew = null;

    super.unbind();
  }
}
