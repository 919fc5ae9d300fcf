/*
 * Wires the views of PushAdviceActivity's layout into its fields and clears them again. The
 * constructor looks up each id in the given root view, casts it to the field's type and fills
 * every named field plus the views list. Unbind drops the reference to the activity and nulls the
 * same fields. Binding runs on the UI thread, and unbind succeeds only once.
 */
package com.qualeno.setting.Push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.setting.R;

public class PushAdviceActivity_ViewBinding implements Unbinder {
  private PushAdviceActivity target;

  @UiThread
  public PushAdviceActivity_ViewBinding(PushAdviceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", SettingItemView.class);
    target.marketChina = Utils.findRequiredViewAsType(source, R.id.marketChina, "field 'marketChina'", SettingItemView.class);
    target.marketWorld = Utils.findRequiredViewAsType(source, R.id.marketWorld, "field 'marketWorld'", SettingItemView.class);
    target.exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'exchange'", SettingItemView.class);
    target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", SettingItemView.class);
    target.currecy = Utils.findRequiredViewAsType(source, R.id.currecy, "field 'currecy'", SettingItemView.class);
    target.china = Utils.findRequiredViewAsType(source, R.id.china, "field 'china'", SettingItemView.class);
    target.ameriaca = Utils.findRequiredViewAsType(source, R.id.ameriaca, "field 'ameriaca'", SettingItemView.class);
    target.japen = Utils.findRequiredViewAsType(source, R.id.japen, "field 'japen'", SettingItemView.class);
    target.europe = Utils.findRequiredViewAsType(source, R.id.europe, "field 'europe'", SettingItemView.class);
    // The list repeats the ids in the same order as the named fields, so views.get(0) is the same
    // widget as news and views.get(9) the same as europe; reordering here changes which toggle
    // each channel index in refreshCheckboxes reaches.
    target.views = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.news, "field 'views'", SettingItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.marketChina, "field 'views'", SettingItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.marketWorld, "field 'views'", SettingItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.exchange, "field 'views'", SettingItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.goods, "field 'views'", SettingItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.currecy, "field 'views'", SettingItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.china, "field 'views'", SettingItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.ameriaca, "field 'views'", SettingItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.japen, "field 'views'", SettingItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.europe, "field 'views'", SettingItemView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PushAdviceActivity target = this.target;
    // A second unbind finds the target already cleared and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before the fields are nulled, so afterwards this binding holds no
    // reference to the activity.
    this.target = null;

    target.titlebar = null;
    target.news = null;
    target.marketChina = null;
    target.marketWorld = null;
    target.exchange = null;
    target.goods = null;
    target.currecy = null;
    target.china = null;
    target.ameriaca = null;
    target.japen = null;
    target.europe = null;
    target.views = null;
  }
}
