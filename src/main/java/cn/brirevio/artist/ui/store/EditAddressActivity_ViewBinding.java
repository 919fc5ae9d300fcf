/*
 * Connects the nine views of EditAddressActivity to its fields in the Butter Knife style. The
 * constructor looks up each view in the given root and assigns it to the activity field of the
 * same name. unbind() drops the link to the activity and sets every bound field back to null. The
 * activity's own code expects these fields to be filled before it runs, and a view missing from
 * the layout makes construction fail.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type, and the
    // quoted field name appears in the message.
    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'etMobilePhone'", ClearEditText.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.llSelectProvince = Utils.findRequiredViewAsType(source, R.id.ll_select_province, "field 'llSelectProvince'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llSelectCity = Utils.findRequiredViewAsType(source, R.id.ll_select_city, "field 'llSelectCity'", LinearLayout.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", ClearEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // Because target is cleared below, calling unbind() a second time always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from keeping views after unbinding.
    target.cTitleBar = null;
    target.etName = null;
    target.etMobilePhone = null;
    target.tvProvince = null;
    target.llSelectProvince = null;
    target.tvCity = null;
    target.llSelectCity = null;
    target.etAddr = null;
    target.etEmail = null;
  }
}
