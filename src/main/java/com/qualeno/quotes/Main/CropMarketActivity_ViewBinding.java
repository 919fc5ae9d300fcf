/*
 * Connects CropMarketActivity to its layout on top of the bindings the parent binding class
 * already makes. It fills mainLayout and routes clicks on the crop view to onClick() through a
 * debouncing listener. unbind() undoes both, then lets the parent clear its own fields.
 */
package com.qualeno.quotes.Main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.quotes.R;

public class CropMarketActivity_ViewBinding extends ForexMarketFullScreenActivity_ViewBinding {
  private CropMarketActivity target;

  private View cropView;

  @UiThread
  public CropMarketActivity_ViewBinding(final CropMarketActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no mainLayout view of type FrameLayout, so a layout change fails at
    // bind time rather than at capture.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", FrameLayout.class);
    View view = Utils.findRequiredView(source, R.id.crop, "method 'onClick'");
    cropView = view;
    // The debouncing listener drops rapid repeat taps, so one tap yields one capture and one
    // finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CropMarketActivity target = this.target;
    // A second unbind() call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;

    // Detaches the listener before dropping the reference, so the view no longer holds the
    // activity through the closure.
    cropView.setOnClickListener(null);
    cropView = null;

    super.unbind();
  }
}
