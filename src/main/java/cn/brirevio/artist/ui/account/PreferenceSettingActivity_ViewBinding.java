/*
 * Binds the preference screen's eight views to the PreferenceSettingActivity fields and clears
 * them in unbind. The views are two clickable RelativeLayout rows, the checkbox, the tv_right and
 * midle_title text views, the iv_finish image and the two value labels, each found by its layout
 * id. The activity is held in target only between binding and unbinding.
 */
package cn.brirevio.artist.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class PreferenceSettingActivity_ViewBinding implements Unbinder {
  private PreferenceSettingActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  @UiThread
  public PreferenceSettingActivity_ViewBinding(PreferenceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType raises an exception mentioning the quoted field if an id is missing or
   * has another class, so the layout must hold all eight ids.
   */
  @UiThread
  public PreferenceSettingActivity_ViewBinding(PreferenceSettingActivity target, View source) {
    this.target = target;

    target.rlCycle = Utils.findRequiredViewAsType(source, R.id.rl_cycle, "field 'rlCycle'", RelativeLayout.class);
    target.rlVolumn = Utils.findRequiredViewAsType(source, R.id.rl_volumn, "field 'rlVolumn'", RelativeLayout.class);
    target.cbBs = Utils.findRequiredViewAsType(source, R.id.cb_bs, "field 'cbBs'", CheckBox.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.midle_title = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'midle_title'", TextView.class);
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
  }

  /**
   * target is nulled before the fields, so a second unbind throws IllegalStateException. Clearing
   * the fields drops the activity's references to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PreferenceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCycle = null;
    target.rlVolumn = null;
    target.cbBs = null;
    target.tv_right = null;
    target.midle_title = null;
    target.iv_finish = null;
    target.tvCycle = null;
    target.tvVolume = null;
  }
}
