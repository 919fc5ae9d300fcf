/*
 * Runs the second step of the forgotten-password flow. It takes the phone number, SMS code and
 * country fields from the first screen's extras and asks for a new password. On submit it checks
 * the password and sends the reset request, using the password as both the password and its
 * confirmation. A successful reset sets RESULT_OK so the first screen closes too, then finishes
 * this screen a second later. An eye icon toggles whether the password is shown, and onResume
 * hides it again.
 */
package com.qualeno.account.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.R;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.reflect.PasswordChecker;

import com.qualeno.account.mvp.UserContract;
import com.qualeno.main.MainResources.DrawableRes;
import com.qualeno.main.MainResources.IdRes2;
import com.qualeno.main.MainResources.LayoutRes2;
import com.qualeno.main.MainResources.StringRes2;

import java.util.Map;

/**
 * IUpdatePwd supplies updatePwd and updatePwdFail, which report the outcome of the reset request.
 */
public class ForgetPwdConfirmActivity extends BaseParentActivity implements View.OnClickListener, UserContract.IUpdatePwd {

    //密码
    @BindView(R.color.background_material_light)
    EditText mEtLoginPwd;
    //眼睛图标
    @BindView(com.fenlafen.news.R.color.text_link)
    ImageView mIvPwdVisibility;
    @BindView(R.id.tv_sumbit)
    TextView mTvSumbit;

    /**
     * The next four fields are read from the intent once in initDatas. Each is null if its extra
     * was not sent.
     */
    private String phone;
    private String countrySource;
    private String countryCode;
    private String smsCode;
    /**
     * Set by validatePassword just before a submit.
     */
    private String password;

    private boolean passwordValid = false;
    /**
     * Flipped by the eye icon and set back to false in onResume.
     */
    private boolean passwordVisible = false;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_confirm_forget_pwd;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        readIntentExtras();
        // Listeners are registered only after the extras are read.
        setListener();
    }

    private void readIntentExtras(){
        phone = getIntent().getStringExtra("tel");
        smsCode = getIntent().getStringExtra("code");
        countrySource = getIntent().getStringExtra("country_source");
        countryCode = getIntent().getStringExtra("country_code");
    }

    @Override
    public void setListener() {
        mEtLoginPwd.addTextChangedListener(new PasswordInputWatcher());

        mTvSumbit.setOnClickListener(this);

        mIvPwdVisibility.setOnClickListener(v -> {
            String pwd = mEtLoginPwd.getText().toString().trim();
            // Tapping the eye while the field is blank changes nothing.
            if (pwd.length()>0) {
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    mIvPwdVisibility.setSelected(true);
                    mIvPwdVisibility.setImageResource(DrawableRes.ic_user_visibility_on);
                    // HideReturnsTransformationMethod shows the characters as typed.
                    mEtLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    hidePassword();
                }
                // Changing the transformation can move the cursor, so it is put back at the end of
                // the trimmed text.
                mEtLoginPwd.setSelection(mEtLoginPwd.getText().toString().trim().length());
            }
        });
    }


    private void hidePassword(){
        mIvPwdVisibility.setSelected(false);
        mIvPwdVisibility.setImageResource(DrawableRes.ic_user_visibility_off);
        mEtLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen always hides a password that has text.
        String pwd = mEtLoginPwd.getText().toString().trim();
        if (pwd.length()>0) {
            passwordVisible = false;
            hidePassword();
            mEtLoginPwd.setSelection(mEtLoginPwd.getText().toString().trim().length());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes2.tv_sumbit) {
            // Sets both password and passwordValid before the branch below reads them.
            validatePassword();
            if (passwordValid) {
                mTvSumbit.setSelected(true);
                mTvSumbit.setEnabled(true);

                // The password is sent for both passwd and passwd_confirmation.
                submitUpdatePwd(phone, password, password, smsCode);

            } else {
                // 按钮不可用，标示不可以提交
                mTvSumbit.setSelected(false);
                mTvSumbit.setEnabled(false);
            }
        }
    }

    private void validatePassword() {
        //检查密码
        password = mEtLoginPwd.getText().toString().trim();
        // The checks run in order, so "abc12" fails on length before PasswordChecker runs. Each
        // failure disables submit until the watcher re-enables it on the next edit.
        if (TextUtils.isEmpty(password)) {
            showToastMessage(getResString(StringRes2.password_null));
            passwordValid = false;
            mTvSumbit.setEnabled(false);
        } else if (password.length() < 6) {
            showToastMessage(getResString(StringRes2.password_length_less_6),1);
            passwordValid = false;
            mTvSumbit.setEnabled(false);
        } else if(!PasswordChecker.isValid(password)){
            showToastMessage(getResString(StringRes2.enter_password_combination),1);
            passwordValid = false;
            mTvSumbit.setEnabled(false);
        }else {
            passwordValid = true;
            mTvSumbit.setEnabled(true);
        }
    }


    @Override
    public void updatePwd() {
        // ForgetPwdActivity sees RESULT_OK in onActivityResult and finishes as well.
        setResult(RESULT_OK);

        // After 1000 ms, message 1 makes mHandler finish this screen.
        mHandler.sendEmptyMessageDelayed(1,1000);
    }

    @Override
    public void updatePwdFail() {

    }


    /**
     * Created with the activity, so it handles messages on the thread that built it. Any message
     * other than what == 1 is ignored.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == 1)
            {
                finish();
            }
        }
    };

    /**
     * Enables submit for any non-blank input. The full rules run only on click, in
     * validatePassword.
     */
    public class PasswordInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String pwd = mEtLoginPwd.getText().toString().trim();
            if (pwd.length()>0){
                mTvSumbit.setSelected(true);
                mTvSumbit.setEnabled(true);
            }else {
                mTvSumbit.setSelected(false);
                mTvSumbit.setEnabled(false);
            }
        }
    }


    public UserContract.UpdatePwdPresenter newPresenter() {
       return new UserContract.UpdatePwdPresenter();
    }

    /**
     * 提交密码
     */
    private void submitUpdatePwd(String mobile, String password, String confirmation, String verifyCode) {
        // The cast below depends on createPresenter returning an UpdatePwdPresenter.
        Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
        params.put("phone", mobile);
        params.put("passwd", password);
        params.put("passwd_confirmation", confirmation);
        params.put("sms_code", verifyCode);
        params.put("country_source",countrySource);
        params.put("country_code",countryCode);
        ((UserContract.UpdatePwdPresenter) mPresenter).updatePwd(params);
    }
}
