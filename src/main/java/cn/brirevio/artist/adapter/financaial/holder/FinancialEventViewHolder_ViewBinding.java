/*
 * Attaches FinancialEventViewHolder's views to its fields by id and detaches them on unbind, which
 * throws if called a second time.
 */
package cn.brirevio.artist.adapter.financaial.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.R;
import cn.brirevio.artist.widget.CircleImageView;

public class FinancialEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind.
   */
  private FinancialEventViewHolder target;

  @UiThread
  public FinancialEventViewHolder_ViewBinding(FinancialEventViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a CircleImageView; each lookup below checks
    // its own type the same way.
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", CircleImageView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
    target.importance1 = Utils.findRequiredViewAsType(source, R.id.importance1, "field 'importance1'", ImageView.class);
    target.tvContentHtml = Utils.findRequiredViewAsType(source, R.id.tv_content_html, "field 'tvContentHtml'", TextView.class);
    target.rlClock = Utils.findRequiredViewAsType(source, R.id.rl_clock, "field 'rlClock'", RelativeLayout.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above rejects any repeat call.
    this.target = null;

    target.ivCountry = null;
    target.tvDatetime = null;
    target.importance1 = null;
    target.tvContentHtml = null;
    target.rlClock = null;
    target.ivTime = null;
    target.tvClock = null;
  }
}
