/*
 * Binds the fragment's list and empty-state views from the inflated layout and clears them on
 * unbind. The constructor looks up both views by id with a type check, and unbind nulls the
 * fields.
 */
package cn.brirevio.artist.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.R;

public class OptionalFragment_ViewBinding implements Unbinder {
  private OptionalFragment target;

  @UiThread
  public OptionalFragment_ViewBinding(OptionalFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.mLLEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLLEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionalFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.mLLEmpty = null;
  }
}
