/*
 * Binds the forgot-password screen's nine views into fields of the activity and clears them again.
 * The one-argument constructor searches the window's decor view. The other constructor finds each
 * view by id with a required type and assigns it to the field. unbind nulls the same fields and
 * works only once.
 */
package com.qualeno.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.widget.ClearEditText;

import com.qualeno.main.MainResources.IdRes2;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the activity's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // Each lookup stands alone, so their order does not matter. Any missing id or wrong view type
    // throws, with the quoted field name in the message.
    target.ll_country_code = Utils.findRequiredViewAsType(source, IdRes2.ll_country_code, "field 'll_country_code'", LinearLayout.class);
    target.mLlForget = Utils.findRequiredViewAsType(source, IdRes2.ll_forget, "field 'mLlForget'", LinearLayout.class);
    target.mEtMsgCode = Utils.findRequiredViewAsType(source, IdRes2.et_msgcode, "field 'mEtMsgCode'", EditText.class);
    target.mTvSumbit = Utils.findRequiredViewAsType(source, IdRes2.tv_sumbit, "field 'mTvSumbit'", TextView.class);
    target.mTvGetCode = Utils.findRequiredViewAsType(source, IdRes2.tv_getcode, "field 'mTvGetCode'", TextView.class);
    // The phone view must be a ClearEditText or this lookup throws.
    target.mEtPhone = Utils.findRequiredViewAsType(source, IdRes2.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mIvImgCode = Utils.findRequiredViewAsType(source, IdRes2.iv_imgcode, "field 'mIvImgCode'", ImageView.class);
    target.mEtImgCode = Utils.findRequiredViewAsType(source, IdRes2.et_imgcode, "field 'mEtImgCode'", EditText.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, IdRes2.tv_country_code, "field 'tvCountryCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field assigned in the constructor, one for one.
    target.ll_country_code = null;
    target.mLlForget = null;
    target.mEtMsgCode = null;
    target.mTvSumbit = null;
    target.mTvGetCode = null;
    target.mEtPhone = null;
    target.mIvImgCode = null;
    target.mEtImgCode = null;
    target.tvCountryCode = null;
  }
}
