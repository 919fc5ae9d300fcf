/*
 * Drives the phone-number registration screen. On start it requests the app config and an image
 * captcha, then lets the user pick a country code, request an SMS code and submit a registration.
 * Every request goes through the presenter from createPresenter, cast to
 * UserContract.RegisterPresenter, and results come back through the RegisterView callbacks
 * implemented here. The image captcha's request id is shared state: each successful image load
 * replaces imgRequestId, and SMS requests and image refreshes send whatever value it holds at that
 * moment. The SMS button is disabled during a 60-second countdown and re-enabled when sending or
 * registration fails.
 */
package com.qualeno.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brirevio.reflect.BitmapDecoder;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.manager.AppManager;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.artist.widget.ClearEditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlafen.news.R2;
import com.qualeno.account.dialog.SelectCountryRegionDialog;
import com.qualeno.account.model.ImgCodeInfo;
import com.qualeno.account.mvp.UserContract;
import com.qualeno.helper.utils.CaptchaCountDownTimer;
import com.qualeno.main.MainResources;
import com.qualeno.main.activity.H5WebActivity;
import com.qualeno.main.navigation.Navigator;
import com.qualeno.main.model.appconfig.ConfigInfo;

import java.util.Map;

@Route(path = "/wsmain/register")
public class RegisterActivity extends BaseParentActivity implements UserContract.RegisterView {


    @BindView(R2.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R2.id.ll_country_code)
    LinearLayout ll_country_code;
    @BindView(R2.id.et_phone)
    ClearEditText etPhone;
    @BindView(R2.id.et_imgcode)
    EditText etImgcode;
    @BindView(R2.id.iv_imgcode)
    ImageView ivImgcode;
    @BindView(R2.id.et_msgcode)
    EditText etMsgcode;
    @BindView(R2.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R2.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R2.id.iv_password_visibility)
    ImageView ivPasswordVisibility;
    @BindView(R2.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R2.id.ll_invite_code)
    LinearLayout llInviteCode;
    @BindView(R2.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R2.id.cb_check)
    CheckBox cbCheck;
    @BindView(R2.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R2.id.tv_text1)
    TextView tvText1;
    @BindView(R2.id.tv_text2)
    TextView tvText2;
    @BindView(R2.id.tv_text3)
    TextView tvText3;
    @BindView(R2.id.tv_text4)
    TextView tvText4;
    @BindView(R2.id.tv_sumbit)
    TextView tvSumbit;

    /**
     * Toggled only by the visibility icon, and only while the password field has non-blank text;
     * it starts false, so the first tap reveals the password.
     */
    private boolean passwordVisible = false;

    /**
     * Created afresh on each successful SMS request and kept so onDestroy can cancel the running
     * countdown.
     */
    CountDownTimer countDownTimer;

    /**
     * Created lazily and reused by both the country-code row and the country-code text, so
     * repeated taps show the same dialog instance.
     */
    private SelectCountryRegionDialog countryDialog;
    /**
     * Seeded in initDatas, then overwritten with the id returned by each successful image load; it
     * links the image code the user types to the SMS request.
     */
    private String imgRequestId;
    @BindView(R2.id.tv_right_login)
    TextView tvRightLogin;

    @Override
    protected BasePresenter createPresenter() {
        return createRegisterPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Closes any open LoginActivity through AppManager and returns RESULT_OK to the caller before
     * finishing this screen.
     */
    @Override
    public void onRegisterSucc() {
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.acc_activity_register_v2;
    }

    /**
     * Requests the config first so onGetConfigSucc can build the agreement text, then loads the
     * first image captcha with a fixed seed id.
     */
    @Override
    public void initDatas(Bundle savedInstanceState) {
        ((UserContract.RegisterPresenter) mPresenter).getConfs(GoldReqParamsUtils.getCommonParams());

        // Fixed starting id used only for the first image request; onGetImgCodeSucc replaces it
        // with the id the server provides.
        imgRequestId = "forex:regcode:c8a9a49c-c01c-7ee0-421d-c6a61dd3795b";
        loadImgCode(imgRequestId);

        // The dialog is created, shown if not yet added, and dismissed again within this one call,
        // leaving countryDialog set for later taps.
        if (countryDialog == null) {
            countryDialog = new SelectCountryRegionDialog();
        }
        if (!countryDialog.isAdded()) {
            countryDialog.show(getSupportFragmentManager(), null);
        }
        countryDialog.dismiss();

    }

    /**
     * Builds the common parameters plus "requestid" and asks the presenter for an image; the
     * result arrives in onGetImgCodeSucc.
     */
    private void loadImgCode(String requestId) {
        Map<String, Object> parms = GoldReqParamsUtils.getCommonParams();
        parms.put("requestid", requestId);
        ((UserContract.RegisterPresenter) mPresenter).reqImgCode(parms);
    }

    @Override
    public void setListener() {
        // Does nothing when the password field is empty or only spaces, so the icon and
        // passwordVisible stay unchanged.
        ivPasswordVisibility.setOnClickListener(view -> {
            String result = etLoginPwd.getText().toString().trim();
            if (result.length() > 0) {
                // 密码可见与不可见状态切换
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    ivPasswordVisibility.setSelected(true);
                    ivPasswordVisibility.setImageResource(MainResources.DrawableRes.ic_user_visibility_on);
                    etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivPasswordVisibility.setSelected(false);
                    ivPasswordVisibility.setImageResource(MainResources.DrawableRes.ic_user_visibility_off);
                    etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor after the trimmed text once the transformation has been swapped.
                etLoginPwd.setSelection(etLoginPwd.getText().toString().trim().length());
            }
        });

        // Opens the login screen and finishes this one, so back navigation does not return here.
        tvRightLogin.setOnClickListener(view -> {
            Navigator.openPage(mActivity, LoginActivity.class);
            finish();
        });

        ll_country_code.setOnClickListener(view -> {
            if (countryDialog == null) {
                countryDialog = new SelectCountryRegionDialog();
            }
            // The callback is set on every tap; the chosen entry's phone format becomes the text
            // that onClick later reads as the country code.
            countryDialog.setCallback(countryPhoneCodeEntity -> tvCountryCode.setText(countryPhoneCodeEntity.getPhoneFormat()));
            if (!countryDialog.isAdded()) {
                countryDialog.show(getSupportFragmentManager(), null);
            }
        });
    }

    /**
     * Null or empty input is rejected before the pattern is applied.
     */
    public boolean isPasswordValid(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        } else {
            // Accepts 6 to 16 ASCII letters or digits, but not all digits and not all letters:
            // "abc123" passes, "123456" and "abcdef" fail, and "abc_12" fails because of the
            // underscore.
            return password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");

        }
    }

    /**
     * Shared handler for the four views wired in RegisterActivity_ViewBinding; the phone and
     * country values are computed up front for every branch, even the image refresh that does not
     * use them.
     */
    @OnClick({R2.id.tv_getcode, R2.id.tv_sumbit, R2.id.tv_country_code, R2.id.iv_imgcode})
    public void onClick(View view) {
        int id = view.getId();
        String phone = etPhone.getText().toString().trim();
        String imgCode = etImgcode.getText().toString().trim();

        // Strips inner spaces, so "138 0000 0000" becomes "13800000000".
        String temp_phone = TextUtils.isEmpty(phone) ? "" : phone.replace(" ","");
        String country_code = tvCountryCode.getText().toString().trim().replace("+", "");
        // Only code 86 maps to source "0"; every other code, for example "+1" read as "1", maps to
        // "1".
        String country_source = country_code.equals("86") ? "0" : "1";

        // The SMS request needs a phone number and a typed image code; imgRequestId ties that code
        // to the image last shown.
        if (id == com.qualeno.main.MainResources.IdRes2.tv_getcode) {
            if (TextUtils.isEmpty(temp_phone)) {
                showToastMessage("您的手机号码不能为空");
                return;
            } else if (TextUtils.isEmpty(imgCode)) {
                showToastMessage("您的图形验证码不能为空");
                return;
            }

            Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
            params.put("phone", temp_phone);
            params.put("type", "1");
            params.put("country_code", country_code);
            params.put("img_code", imgCode);
            params.put("requestid", imgRequestId);
            params.put("country_source", country_source);
            ((UserContract.RegisterPresenter) mPresenter).reqSMSCodeNeedImgCode(params);
        } else if (com.qualeno.main.MainResources.IdRes2.tv_sumbit == id) {
            // The agreement box is checked before any field, so its message is shown first even
            // when the whole form is empty.
            if (!cbCheck.isChecked()) {
                showToastMessage("请先阅读并同意");
                return;
            }

            String pwd = etLoginPwd.getText().toString();
            String msgCode = etMsgcode.getText().toString();
            // Only the phone and password are checked here; the SMS code is sent as typed, even
            // when empty.
            if (TextUtils.isEmpty(temp_phone)) {
                showToastMessage("您的手机号码不能为空");
                return;
            } else if (TextUtils.isEmpty(pwd)) {
                showToastMessage("您的密码不能为空");
                return;
            } else if (!isPasswordValid(pwd)) {
                showToastMessage("您的密码不符合规则要求");
                return;
            }
            Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
            //手机号码
            params.put("phone", temp_phone);
            //如果要求扩展提交country_code
            if (!country_code.equals("86")) {
                // country_code is added only for non-86 codes, while country_source is sent in
                // every case.
                params.put("country_code", country_code);
            }
            //国家代码
            params.put("country_source", country_source);

            // The password is sent untrimmed, unlike the phone and the image code.
            params.put("passwd", pwd);
            //短信验证码
            params.put("sms_code",msgCode);

            // Both password parameters carry the etLoginPwd value; etConfirmPwd is not read.
            params.put("passwd_confirmation", pwd);
            ((UserContract.RegisterPresenter) mPresenter).reqRegister(params);
        } else if (id == com.qualeno.main.MainResources.IdRes2.tv_country_code) {
            if (countryDialog == null) {
                countryDialog = new SelectCountryRegionDialog();
            }
            countryDialog.setCallback(countryPhoneCodeEntity -> tvCountryCode.setText(countryPhoneCodeEntity.getPhoneFormat()));
            if (!countryDialog.isAdded()) {
                countryDialog.show(getSupportFragmentManager(), null);
            }
        } else if (id == com.qualeno.main.MainResources.IdRes2.iv_imgcode) {
            // Refreshes using the current id, which after the first load is the one the server
            // last returned.
            loadImgCode(imgRequestId);
        }

    }


    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    protected UserContract.RegisterPresenter createRegisterPresenter() {
        return new UserContract.RegisterPresenter();
    }

    /**
     * Disables the button and starts a 60 * 1000 = 60000 ms countdown on it through
     * CaptchaCountDownTimer; the timer is kept in countDownTimer for onDestroy.
     */
    @Override
    public void onGetMsgSucc() {
        tvGetcode.setEnabled(false);
        countDownTimer = new CaptchaCountDownTimer(tvGetcode, 60 * 1000);
        countDownTimer.start();
    }

    /**
     * Re-enables the button and fetches a new image captcha with the current request id, so the
     * user has a fresh image to retry with.
     */
    @Override
    public void onMsgSendFail() {
        tvGetcode.setEnabled(true);
        loadImgCode(imgRequestId);
    }

    @Override
    public void onGetImgCodeSucc(ImgCodeInfo info) {
        // A null info or an empty image leaves both the shown image and imgRequestId unchanged.
        if (info == null || TextUtils.isEmpty(info.base_img)) {
            return;
        }
        String imgData = info.base_img;
        // Only the part after the first comma is passed to the decoder. A string with no comma is
        // decoded whole.
        if (imgData.contains(",")) {
            imgData = imgData.substring(imgData.indexOf(",") + 1, imgData.length());
        }
        Bitmap bitmap = BitmapDecoder.decode(imgData);
        ivImgcode.setImageBitmap(bitmap);

        // The id is replaced only after the new bitmap is set, so later SMS requests and refreshes
        // use the id paired with this image.
        imgRequestId = info.requestid;
    }

    /**
     * Both agreement links are positioned with indexOf on the same literal text, so changing the
     * wording means rechecking every offset.
     */
    @Override
    public void onGetConfigSucc(ConfigInfo config) {
        SpannableString spannableString = new SpannableString("我已阅读并同意《用户协议》、《策略会员订阅协议》");
        // indexOf("同意") is 5, plus 2 gives 7, and indexOf("、《策略") is 13, so characters 7 to 13
        // cover "《用户协议》".
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(com.qualeno.main.MainResources.ColorRes2.need_active_text_color)),
                "我已阅读并同意《用户协议》、《策略会员订阅协议》".indexOf("同意") + 2,
                "我已阅读并同意《用户协议》、《策略会员订阅协议》".indexOf("、《策略"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // An empty agreement URL makes the link do nothing.
                if (TextUtils.isEmpty(config.getUser_agreement())) {
                    return;
                }
                Intent intent = new Intent(mActivity, H5WebActivity.class);
                intent.putExtra("url", config.getUser_agreement());
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link text in fx_sliding_select_color without the default underline.
                ds.setColor(getResources().getColor(MainResources.ColorRes2.fx_sliding_select_color));
                ds.setUnderlineText(false);
            }
        }, "我已阅读并同意《用户协议》、《策略会员订阅协议》".indexOf("同意") + 2, "我已阅读并同意《用户协议》、《策略会员订阅协议》".indexOf("、《策略"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // indexOf("协议") finds the first occurrence at 10, plus 4 gives 14, and the end is the
        // length 24, so characters 14 to 24 cover "《策略会员订阅协议》".
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(MainResources.ColorRes2.need_active_text_color)),
                "我已阅读并同意《用户协议》、《策略会员订阅协议》".indexOf("协议") + 4,
                "我已阅读并同意《用户协议》、《策略会员订阅协议》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (TextUtils.isEmpty(config.getStrategy_agreement())) {
                    return;
                }
                Intent intent = new Intent(mActivity, H5WebActivity.class);
                intent.putExtra("url", config.getStrategy_agreement());
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(MainResources.ColorRes2.fx_sliding_select_color));
                ds.setUnderlineText(false);
            }
        }, "我已阅读并同意《用户协议》、《策略会员订阅协议》".indexOf("协议") + 4, "我已阅读并同意《用户协议》、《策略会员订阅协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAgreement.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpan ranges to receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Re-enables the SMS button so the user can request a new code after a failed registration.
     */
    @Override
    public void onRegisterFail() {
        tvGetcode.setEnabled(true);
    }

    /**
     * Cancels the countdown so it stops ticking on tvGetcode after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
