/*
 * Binds InputSinaSMSActivity's code field and its two buttons to the activity, and routes both
 * button taps to its onClick. The constructor finds each view by id, and unbind reverses that work
 * for a single use.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class InputSinaSMSActivity_ViewBinding implements Unbinder {
  private InputSinaSMSActivity target;

  private View view7f0f0138;

  private View view7f0f0139;

  @UiThread
  public InputSinaSMSActivity_ViewBinding(InputSinaSMSActivity target) {
    // The window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputSinaSMSActivity_ViewBinding(final InputSinaSMSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not an EditText, and the
    // description string names the field in that error.
    target.etValidateCode = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'etValidateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view7f0f0138 = view;
    // A debouncing listener drops taps that come too fast after one another before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    view7f0f0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSinaSMSActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValidateCode = null;

    // Removing the listeners lets the views stop holding a reference to the activity.
    view7f0f0138.setOnClickListener(null);
    view7f0f0138 = null;
    view7f0f0139.setOnClickListener(null);
    view7f0f0139 = null;
  }
}
