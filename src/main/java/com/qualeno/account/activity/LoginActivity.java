/*
 * Runs a phone login screen with two modes, password and SMS code, chosen by which of llPwd and
 * llMsgcode is visible. setListener wires the mode tabs, the password-visibility toggle, the
 * country-code picker, the send-code button and the login button. onClick reads the visible mode
 * and builds a request map from GoldReqParamsUtils.getCommonParams(), which it passes to the
 * LoginPresenter. The presenter answers through the LoginView methods: onMsgSendSucc starts a
 * resend countdown, and onLoginSuccess returns RESULT_OK and closes the screen.
 */
package com.qualeno.account.activity;

import io.reactivex.Observable;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.SharePrefConfig;
import cn.brirevio.base.system.ToastUtils;
import cn.brirevio.artist.widget.ClearEditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualeno.account.dialog.SelectCountryRegionDialog;
import com.qualeno.account.model.LoginInfo;
import com.qualeno.account.mvp.UserContract;
import com.qualeno.helper.utils.CaptchaCountDownTimer;
import com.qualeno.main.MainResources;
import com.qualeno.main.navigation.Navigator;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/wsmain/login")
public class LoginActivity extends BaseParentActivity implements View.OnClickListener, UserContract.LoginView {

    @BindView(MainResources.IdRes2.ll_country_code)
    LinearLayout ll_country_code;
    @BindView(MainResources.IdRes2.et_imgcode)
    EditText etImgcode;
    @BindView(MainResources.IdRes2.iv_imgcode)
    ImageView ivImgcode;
    @BindView(MainResources.IdRes2.et_msgcode)
    ClearEditText etMsgcode;
    @BindView(MainResources.IdRes2.ll_msgcode)
    LinearLayout llMsgcode;
    @BindView(MainResources.IdRes2.tv_login)
    TextView tvLogin;
    @BindView(MainResources.IdRes2.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(MainResources.IdRes2.text_share)
    TextView textShare;
    @BindView(MainResources.IdRes2.iv_wx_login)
    ImageView ivWxLogin;
    @BindView(MainResources.IdRes2.iv_qq_login)
    ImageView ivQqLogin;
    @BindView(MainResources.IdRes2.iv_sina_login)
    ImageView ivSinaLogin;
    @BindView(MainResources.IdRes2.et_phone)
    ClearEditText etPhone;
    @BindView(MainResources.IdRes2.ll_tel)
    LinearLayout llTel;
    @BindView(MainResources.IdRes2.et_psd)
    ClearEditText etPsd;
    @BindView(MainResources.IdRes2.iv_password_visibility)
    ImageView ivPasswordVisibility;
    @BindView(MainResources.IdRes2.ll_pwd)
    LinearLayout llPwd;
    /**
     * Set true only by the forget-password branch of onClick, and reset to false at the start of
     * every onClick call.
     */
    private boolean forgetPwdClicked;
    /**
     * Created lazily by initDatas or by either country-code handler and then reused, so the picker
     * is one instance holding the callback from the latest click.
     */
    private SelectCountryRegionDialog countryRegionDialog;
    /**
     * Request codes matched in onActivityResult; registerRequestCode tags the register screen
     * started from tvRegister, and loginRequestCode is the one onActivityResult acts on.
     */
    private int registerRequestCode = 0x5c;
    private int loginRequestCode = 0x5d;

    private boolean isLoginInProgress = false;
    /**
     * Replaced by a new timer in each onMsgSendSucc call and cancelled in onDestroy.
     */
    CountDownTimer smsCountDownTimer;

    @BindView(MainResources.IdRes2.tv_register)
    TextView tvRegister;

    @BindView(MainResources.IdRes2.tv_send_msm_code)
    TextView tvSendMsmCode;

    @BindView(MainResources.IdRes2.tv_country_code)
    TextView tvCountryCode;

    @BindView(MainResources.IdRes2.tv_sms_login)
    TextView tvSmsLogin;//短信登录


    @BindView(MainResources.IdRes2.v_sms_login)
    View vSmsLogin;//短信登录V

    @BindView(MainResources.IdRes2.ll_sms_login)
    LinearLayout llSmsLogin;//短信登录布局


    @BindView(MainResources.IdRes2.v_psw_login)
    View vPswLogin;//密码登录V

    @BindView(MainResources.IdRes2.ll_psw_login)
    LinearLayout llPswLogin;//密码登录布局

    @BindView(MainResources.IdRes2.tv_psw_login)
    TextView tvPswLogin;//密码登录

    /**
     * Delegates to createLoginPresenter, which a subclass can override; the casts of mPresenter to
     * UserContract.LoginPresenter further down need a presenter of that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    /**
     * Within setListener this listener is set on tvLogin alone, because the register and
     * forget-password views get their own lambdas.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        forgetPwdClicked=false;


        //点击注册按钮
        if (id == MainResources.IdRes2.tv_register) {
            Navigator.openPage(mActivity, RegisterActivity.class);
            return;
        }
        //点击忘记密码按钮
        if (id == MainResources.IdRes2.tv_forget_psd) {
            forgetPwdClicked = true;
            return;
        }

        //点击登录按钮
        if (id == MainResources.IdRes2.tv_login) {
            // Spaces are removed, so "123 4567 8901" is sent as "12345678901"; an empty field
            // becomes "".
            String phone = etPhone.getText().toString();
            if (!TextUtils.isEmpty(phone)) {
                phone = phone.replace(" ", "");
            } else {
                phone = "";
            }

            validatePhoneInput();


            //点击登录
            String passWord = etPsd.getText().toString();
            String msgcdoe = etMsgcode.getText().toString();
            // In password mode an empty password stops here with a toast, before any code check.
            if (((passWord == null || TextUtils.isEmpty(passWord)) && llPwd.getVisibility() == View.VISIBLE)) {
                showToastMessage("密码不能为空", 1500);
                return;
            }
            // Proceeds when a code was typed or the code row is hidden. In password mode llMsgcode
            // is GONE, so an empty code does not block; in SMS mode an empty code falls to the
            // toast in the else branch.
            if (!TextUtils.isEmpty(msgcdoe) || llMsgcode.getVisibility() != View.VISIBLE) {

                // A whitespace-only password such as "   " passes the check above and trims to ""
                // here, so this toast shows; loginByPassword then rejects it again through
                // validateLoginInput.
                if (llPwd.getVisibility() == View.VISIBLE) {
                    passWord = etPsd.getText().toString().trim();
                    if (TextUtils.isEmpty(passWord)) {
                        showToastMessage("请输入您的密码", 1500);
                    }
                }
                if (llPwd.getVisibility() == View.VISIBLE) {
                    loginByPassword(phone, passWord);
                } else if (llMsgcode.getVisibility() == View.VISIBLE) {
                    Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
                    // Here the label is compared with its plus sign kept: "+86" or an empty label
                    // gives country_source "0", and any other label, such as "+852", gives "1". No
                    // country_code is sent on this path.
                    String countryCode = tvCountryCode.getText().toString();
                    String countrySource = "0";
                    if (!TextUtils.isEmpty(countryCode)) {
                        if (countryCode.equals("+86")) {
                            countrySource = "0";
                        } else {
                            countrySource = "1";
                        }
                    }
                    params.put("country_source", countrySource);
                    params.put("phone", phone);
                    params.put("sms_code", msgcdoe);
                    ((UserContract.LoginPresenter) mPresenter).reqLoginByCode(params);
                }
            } else {
                showToastMessage("验证码不能为空", 1500);
            }
        }
    }

    /**
     * Strips all whitespace and shows a toast when nothing is left; it returns nothing, so the
     * caller continues either way.
     */
    private void validatePhoneInput() {
        String phone = etPhone.getText().toString().trim().replaceAll("\\s*", "");
        if (TextUtils.isEmpty(phone)) {
            showToastMessage("请输入您的手机号", 1500);
            return;
        }
    }

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.acc_activity_login_v2;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Prefills the phone field from SharePrefConfig and puts the cursor after the last
        // character.
        String phone = SharePrefConfig.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setSelection(phone.length());
        }
        // The country dialog is created here and, unless already added, shown and then dismissed
        // in the same call. The country-code handlers reuse this instance.
        if (countryRegionDialog == null) {
            countryRegionDialog = new SelectCountryRegionDialog();
        }
        if (!countryRegionDialog.isAdded()) {
            countryRegionDialog.show(getSupportFragmentManager(), null);
        }
        countryRegionDialog.dismiss();
    }

    /**
     * Whether the password shows in clear text; only the visibility icon flips it.
     */
    private boolean passwordVisible = false;

    @Override
    public void setListener() {
        ivPasswordVisibility.setOnClickListener(v -> {
            // Does nothing while the trimmed password is empty, so the icon and the masking stay
            // as they are on a blank field.
            if (etPsd.getText().toString().trim().length() > 0) {
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    ivPasswordVisibility.setSelected(true);
                    ivPasswordVisibility.setImageResource(MainResources.DrawableRes.ic_user_visibility_on);
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivPasswordVisibility.setSelected(false);
                    ivPasswordVisibility.setImageResource(MainResources.DrawableRes.ic_user_visibility_off);
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The cursor goes to the trimmed length, which never passes the end of the text:
                // for "ab " it lands at 2, before the trailing space.
                etPsd.setSelection(etPsd.getText().toString().trim().length());
            }
        });


        //短信登录
        llSmsLogin.setOnClickListener(view -> {

            llMsgcode.setVisibility(View.VISIBLE);
            llPwd.setVisibility(View.GONE);

            tvSmsLogin.setTextColor(getResources().getColor(MainResources.ColorRes2.setting_main_blue));
            vSmsLogin.setBackgroundColor(getResources().getColor(MainResources.ColorRes2.setting_main_blue));

            vPswLogin.setBackgroundColor(getResources().getColor(MainResources.ColorRes2.textHint));
            tvPswLogin.setTextColor(getResources().getColor(MainResources.ColorRes2.textHint));
        });


        //密码登录
        llPswLogin.setOnClickListener(view -> {

            llMsgcode.setVisibility(View.GONE);
            llPwd.setVisibility(View.VISIBLE);
            tvPswLogin.setTextColor(getResources().getColor(MainResources.ColorRes2.setting_main_blue));
            vSmsLogin.setBackgroundColor(getResources().getColor(MainResources.ColorRes2.textHint));

            vPswLogin.setBackgroundColor(getResources().getColor(MainResources.ColorRes2.setting_main_blue));
            tvSmsLogin.setTextColor(getResources().getColor(MainResources.ColorRes2.textHint));

        });


        tvLogin.setOnClickListener(this);


        // Opens registration for a result tagged with registerRequestCode.
        tvRegister.setOnClickListener(v -> {
            Log.e("setListener", "setListener:注册 ");
            Intent intent = new Intent(mActivity, RegisterActivity.class);
            startActivityForResult(intent, registerRequestCode);
        });


        tvForgetPsd.setOnClickListener(v -> {

            Navigator.openPage(mActivity, ForgetPwdActivity.class);
        });


        // Builds the SMS-code request. The plus sign is stripped before comparing, so "+86" gives
        // country_source "0" and "+1" gives "1" with country_code "1". country_code is sent for
        // +86 as well.
        tvSendMsmCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            if (!TextUtils.isEmpty(phone)) {
                phone = phone.replace(" ", "");
            } else {
                phone = "";
            }
            String countryCode = tvCountryCode.getText().toString().trim().replace("+", "");
            String countrySource = "0";
            if (countryCode.equals("86")) {
                countrySource = "0";
            } else {
                countrySource = "1";
            }
            Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
            params.put("type", "14");
            params.put("phone", phone);
            params.put("country_source", countrySource);
            params.put("country_code", countryCode);
            ((UserContract.LoginPresenter) mPresenter).reqSMSCode(params);
        });


        ll_country_code.setOnClickListener(view -> {
            if (countryRegionDialog == null) {
                countryRegionDialog = new SelectCountryRegionDialog();
            }
            // The callback is replaced on every click and writes the chosen entity's phone format
            // into tvCountryCode, which all three request builders read.
            countryRegionDialog.setCallback(entity -> {
                tvCountryCode.setText(entity.getPhoneFormat());

            });
            // isAdded keeps the same fragment instance from being shown a second time when the row
            // is tapped while the dialog is open.
            if (!countryRegionDialog.isAdded()) {
                countryRegionDialog.show(getSupportFragmentManager(), null);
            }
        });

        // Same picker flow as the row above, so tapping the label itself also opens it.
        tvCountryCode.setOnClickListener(view -> {
            if (countryRegionDialog == null) {
                countryRegionDialog = new SelectCountryRegionDialog();
            }
            countryRegionDialog.setCallback(entity -> {
                tvCountryCode.setText(entity.getPhoneFormat());
            });
            if (!countryRegionDialog.isAdded()) {
                countryRegionDialog.show(getSupportFragmentManager(), null);
            }
        });


        ivQqLogin.setOnClickListener(view -> {
        });

        ivWxLogin.setOnClickListener(view -> {
        });

        ivSinaLogin.setOnClickListener(view -> {
        });
    }


    /**
     * Validates the input, derives the country fields from the label and sends the password login,
     * with the password put under both passwd and passwd_confirmation.
     */
    public void loginByPassword(String phone, String password) {
        String inputErrorMsg = validateLoginInput(phone, password);
        if (!TextUtils.isEmpty(inputErrorMsg)) {
            ToastUtils.showToast(inputErrorMsg);
            return;
        }
        String countryCode = tvCountryCode.getText().toString().trim().replace("+", "");
        String countrySource = "0";
        if (countryCode.equals("86")) {
            countrySource = "0";
        } else {
            countrySource = "1";
        }
        Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
        params.put("phone", phone);
        params.put("passwd", password);
        params.put("passwd_confirmation", password);
        params.put("country_source", countrySource);
        // country_code is added only for codes other than 86: "+852" sends country_source "1" and
        // country_code "852", while "+86" sends country_source "0" and no country_code.
        if (!countryCode.equals("86")) {
            params.put("country_code", countryCode);
        }
        ((UserContract.LoginPresenter) mPresenter).reqLoginByPassword(params);
    }

    /**
     * Returns the first error, checking the account before the password, or "" when both are
     * present; loginByPassword treats any non-empty result as a failure.
     */
    public String validateLoginInput(String username, String password) {
        if (TextUtils.isEmpty(username)) {
            return "账号不能为空，请输入手机号！";
        }
        if (TextUtils.isEmpty(password)) {
            return "密码不能为空！";
        }
        return "";
    }

    /**
     * Sets RESULT_OK first so the caller sees success, then finishes after an 800 ms delay
     * scheduled through RxJava.
     */
    @Override
    public void onLoginSuccess(LoginInfo data) {
        setResult(RESULT_OK);
        Observable.just("")
                .delay(800, TimeUnit.MILLISECONDS)
                .subscribe(s -> finish());
    }

    @Override
    public void onLoginFail() {
    }

    /**
     * Disables the send button and starts a CaptchaCountDownTimer of 60 * 1000 = 60000 ms on it.
     * The field keeps only the timer from the latest success.
     */
    @Override
    public void onMsgSendSucc() {
        tvSendMsmCode.setEnabled(false);
        smsCountDownTimer = new CaptchaCountDownTimer(tvSendMsmCode, (long) 60 * 1000);
        smsCountDownTimer.start();

    }

    @Override
    public void onMsgSendFail() {
    }

    /**
     * Cancelling stops the countdown from updating tvSendMsmCode after the activity is destroyed;
     * the null check covers screens where no code was ever sent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
    }


    protected UserContract.LoginPresenter createLoginPresenter() {
        return new UserContract.LoginPresenter();
    }


    /**
     * Finishes this screen when a result tagged loginRequestCode comes back with RESULT_OK;
     * results for other request codes, registerRequestCode included, are only passed to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == loginRequestCode) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }


}
