/*
 * Looks up the two views that GuideView needs by id in the given source view and stores them in
 * its fields; unbind clears them again. findRequiredViewAsType throws when a view is missing or
 * has the wrong type, using the quoted field name in its message.
 */
package com.qualeno.quotes.Sub.view;

import com.qualeno.quotes.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuideView_ViewBinding implements Unbinder {
  private GuideView target;

  @UiThread
  public GuideView_ViewBinding(GuideView target, View source) {
    this.target = target;

    target.tvIKnow = Utils.findRequiredViewAsType(source, R.id.tv_i_know, "field 'tvIKnow'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideView target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIKnow = null;
    target.rlParent = null;
  }
}
