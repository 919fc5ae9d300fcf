/*
 * Binds each view field of VarietiesDetailActivity to the view whose id the activity's @BindView
 * annotations name, and later clears them all. Binding happens in the two-argument constructor;
 * the one-argument form supplies the window's decor view as the search root. unbind nulls the
 * fields and succeeds only once per binding object.
 */
package cn.brirevio.artist.ui.optional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class VarietiesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Keeps the activity only until unbind. After that, target is null and a further unbind throws.
   */
  private VarietiesDetailActivity target;

  /**
   * Uses the decor view as the root, so it must run after the activity has set its content view.
   */
  @UiThread
  public VarietiesDetailActivity_ViewBinding(VarietiesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of another class makes findRequiredViewAsType
   * throw IllegalStateException with the quoted field name, so the error names the field instead
   * of surfacing later as a null reference. The lookups are independent, so their order does not
   * matter.
   */
  @UiThread
  public VarietiesDetailActivity_ViewBinding(VarietiesDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, cn.brirevio.artist.trade.R.id.iv_finish,
        "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source,
        cn.brirevio.artist.trade.R.id.midle_title, "field 'tvTitle'", TextView.class);
    target.tv_digits = Utils.findRequiredViewAsType(source, cn.brirevio.artist.trade.R.id.tv_digits,
        "field 'tv_digits'", TextView.class);
    target.tv_min_stops_level = Utils.findRequiredViewAsType(source,
        cn.brirevio.artist.trade.R.id.tv_min_stops_level, "field 'tv_min_stops_level'", TextView.class);
    target.tv_contract_size = Utils.findRequiredViewAsType(source,
        cn.brirevio.artist.trade.R.id.tv_contract_size, "field 'tv_contract_size'", TextView.class);
    target.tv_min_volumn = Utils.findRequiredViewAsType(source,
        cn.brirevio.artist.trade.R.id.tv_min_volumn, "field 'tv_min_volumn'", TextView.class);
    target.tv_max_volumn = Utils.findRequiredViewAsType(source,
        cn.brirevio.artist.trade.R.id.tv_max_volumn, "field 'tv_max_volumn'", TextView.class);
    target.tv_min_change_volumn = Utils.findRequiredViewAsType(source,
        cn.brirevio.artist.trade.R.id.tv_min_change_volumn, "field 'tv_min_change_volumn'", TextView.class);
    target.tv_fee_per = Utils.findRequiredViewAsType(source,
        cn.brirevio.artist.trade.R.id.tv_fee_per, "field 'tv_fee_per'", TextView.class);
    target.tv_kc_moshi = Utils.findRequiredViewAsType(source,
        cn.brirevio.artist.trade.R.id.tv_kc_moshi, "field 'tv_kc_moshi'", TextView.class);
    target.tv_buy_fee = Utils.findRequiredViewAsType(source,
        cn.brirevio.artist.trade.R.id.tv_buy_fee, "field 'tv_buy_fee'", TextView.class);
    target.tv_sell_fee = Utils.findRequiredViewAsType(source,
        cn.brirevio.artist.trade.R.id.tv_sell_fee, "field 'tv_sell_fee'", TextView.class);
    target.tv_trade_time = Utils.findRequiredViewAsType(source,
        cn.brirevio.artist.trade.R.id.tv_trade_time, "field 'tv_trade_time'", TextView.class);
    target.tv_price_time = Utils.findRequiredViewAsType(source,
        cn.brirevio.artist.trade.R.id.tv_price_time, "field 'tv_price_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and clearing this.target before resetting the fields lets the null
    // check above catch a repeated call.
    VarietiesDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each field assigned in the constructor is reset, so the activity holds no views after
    // unbinding. A field added to the constructor needs a line here too.
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_digits = null;
    target.tv_min_stops_level = null;
    target.tv_contract_size = null;
    target.tv_min_volumn = null;
    target.tv_max_volumn = null;
    target.tv_min_change_volumn = null;
    target.tv_fee_per = null;
    target.tv_kc_moshi = null;
    target.tv_buy_fee = null;
    target.tv_sell_fee = null;
    target.tv_trade_time = null;
    target.tv_price_time = null;
  }
}
