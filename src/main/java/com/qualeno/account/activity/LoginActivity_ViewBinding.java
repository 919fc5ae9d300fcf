/*
 * Looks up every view that LoginActivity declares with @BindView, writes each into the matching
 * field, and nulls them all again on unbind. The activity-only constructor roots the lookups at
 * the window's decor view, so the activity's content must already be set when it runs. target is
 * held between binding and unbind, and it is the only state this class keeps.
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

import com.qualeno.main.MainResources;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        // Kept so that unbind can reach the same activity's fields later.
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has a different type,
        // and the message names the quoted field. A layout that drops or retypes any of these
        // views fails at bind time rather than on first use.
        target.ll_country_code = Utils.findRequiredViewAsType(source, MainResources.IdRes2.ll_country_code, "field 'll_country_code'", LinearLayout.class);
        target.tvSmsLogin = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
        // vSmsLogin and vPswLogin are declared as plain View, so the untyped lookup is used and no
        // class check applies.
        target.vSmsLogin = Utils.findRequiredView(source, MainResources.IdRes2.v_sms_login, "field 'vSmsLogin'");
        target.llSmsLogin = Utils.findRequiredViewAsType(source, MainResources.IdRes2.ll_sms_login, "field 'llSmsLogin'", LinearLayout.class);
        target.tvPswLogin = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_psw_login, "field 'tvPswLogin'", TextView.class);
        // Same untyped lookup as vSmsLogin, for the password tab's underline view.
        target.vPswLogin = Utils.findRequiredView(source, MainResources.IdRes2.v_psw_login, "field 'vPswLogin'");
        target.llPswLogin = Utils.findRequiredViewAsType(source, MainResources.IdRes2.ll_psw_login, "field 'llPswLogin'", LinearLayout.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_country_code, "field 'tvCountryCode'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, MainResources.IdRes2.et_phone, "field 'etPhone'", ClearEditText.class);
        target.llTel = Utils.findRequiredViewAsType(source, MainResources.IdRes2.ll_tel, "field 'llTel'", LinearLayout.class);
        target.etPsd = Utils.findRequiredViewAsType(source, MainResources.IdRes2.et_psd, "field 'etPsd'", ClearEditText.class);
        target.ivPasswordVisibility = Utils.findRequiredViewAsType(source, MainResources.IdRes2.iv_password_visibility, "field 'ivPasswordVisibility'", ImageView.class);
        target.llPwd = Utils.findRequiredViewAsType(source, MainResources.IdRes2.ll_pwd, "field 'llPwd'", LinearLayout.class);
        target.etImgcode = Utils.findRequiredViewAsType(source, MainResources.IdRes2.et_imgcode, "field 'etImgcode'", EditText.class);
        target.ivImgcode = Utils.findRequiredViewAsType(source, MainResources.IdRes2.iv_imgcode, "field 'ivImgcode'", ImageView.class);
        target.etMsgcode = Utils.findRequiredViewAsType(source, MainResources.IdRes2.et_msgcode, "field 'etMsgcode'", ClearEditText.class);
        target.tvSendMsmCode = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_send_msm_code, "field 'tvSendMsmCode'", TextView.class);
        target.llMsgcode = Utils.findRequiredViewAsType(source, MainResources.IdRes2.ll_msgcode, "field 'llMsgcode'", LinearLayout.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_login, "field 'tvLogin'", TextView.class);
        target.tvForgetPsd = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_forget_psd, "field 'tvForgetPsd'", TextView.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_register, "field 'tvRegister'", TextView.class);
        target.textShare = Utils.findRequiredViewAsType(source, MainResources.IdRes2.text_share, "field 'textShare'", TextView.class);
        target.ivWxLogin = Utils.findRequiredViewAsType(source, MainResources.IdRes2.iv_wx_login, "field 'ivWxLogin'", ImageView.class);
        target.ivQqLogin = Utils.findRequiredViewAsType(source, MainResources.IdRes2.iv_qq_login, "field 'ivQqLogin'", ImageView.class);
        target.ivSinaLogin = Utils.findRequiredViewAsType(source, MainResources.IdRes2.iv_sina_login, "field 'ivSinaLogin'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A null target means unbind already ran, so a second call fails loudly here instead of
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means this binding stops holding the activity once unbind
        // starts.
        this.target = null;

        // Nulling each bound field lets the old views be released while the activity object itself
        // may still be referenced elsewhere.
        target.ll_country_code = null;
        target.tvSmsLogin = null;
        target.vSmsLogin = null;
        target.llSmsLogin = null;
        target.tvPswLogin = null;
        target.vPswLogin = null;
        target.llPswLogin = null;
        target.tvCountryCode = null;
        target.etPhone = null;
        target.llTel = null;
        target.etPsd = null;
        target.ivPasswordVisibility = null;
        target.llPwd = null;
        target.etImgcode = null;
        target.ivImgcode = null;
        target.etMsgcode = null;
        target.tvSendMsmCode = null;
        target.llMsgcode = null;
        target.tvLogin = null;
        target.tvForgetPsd = null;
        target.tvRegister = null;
        target.textShare = null;
        target.ivWxLogin = null;
        target.ivQqLogin = null;
        target.ivSinaLogin = null;
    }
}
