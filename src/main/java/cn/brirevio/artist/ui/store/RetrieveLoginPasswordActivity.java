/*
 * Resets the login password using a phone number, an SMS code and a new password. initDatas wires
 * the title bar and routes three clicks to onClick: the SMS button sends the phone number to
 * reqSmsSend, and the retrieve button sends the phone number, SMS code and password to
 * reqRetrieveLoginPassword. OnReqSMSSucc disables the SMS button and starts a countdown driven by
 * messages on mHandler, which re-enables the button when the count runs out. onRetrieveSucc shows
 * a toast and closes the screen after 800 ms.
 */
package cn.brirevio.artist.ui.store;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

import java.util.Map;

/**
 * @Description ${找回登录密码}
 */

public class RetrieveLoginPasswordActivity extends BaseParentActivity<UserContract.IRetrieveLoginPasswordView, UserContract.RetrieveLoginPasswordPresenter>
        implements UserContract.IRetrieveLoginPasswordView {
    @BindView(R.id.c_titlebar)
    CTitleBar cTitlebar;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_pic_code)
    ClearEditText etPicCode;
    @BindView(R.id.iv_pic_code)
    ImageView ivPicCode;
    @BindView(R.id.et_sms_code)
    ClearEditText etSmsCode;
    @BindView(R.id.btn_register_get_security_code)
    Button btnRegisterGetSecurityCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.btn_retrieve)
    Button btnRetrieve;

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieve_login_passworld;
    }

    @Override
    public UserContract.RetrieveLoginPasswordPresenter createPresenter() {
        return new UserContract.RetrieveLoginPasswordPresenter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        //头部
        cTitlebar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int id) {
                // 返回
                if (id == 2) {
                    RetrieveLoginPasswordActivity.this.finish();
                }
            }
        });

        // All three views share this activity's onClick, which branches on the view id.
        ivPicCode.setOnClickListener(this);
        btnRetrieve.setOnClickListener(this);
        btnRegisterGetSecurityCode.setOnClickListener(this);
    }

    @Override
    public void onRetrieveSucc() {
        showToastMessage("重置密码成功");

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RetrieveLoginPasswordActivity.this.finish();
            }
        }, 800);
    }

    @Override
    public void OnReqSMSSucc() {
        // Shows 60 at once. The first message, sent with no delay, drops the count to 59, and each
        // later step waits 1000 ms, so the button comes back after about 60 s.
        downCount = 60;
        btnRegisterGetSecurityCode.setText("" + downCount);
        // The button is both unclickable and disabled for the whole countdown, so no second SMS
        // request can be made until END_COUNT_DOWN.
        btnRegisterGetSecurityCode.setClickable(false);
        btnRegisterGetSecurityCode.setEnabled(false);

        mHandler.sendEmptyMessage(STRAT_COUNT_DOWN);
    }

    @Override
    public void onClick(View v) {
        // Common parameters are fetched on every click, even one that is rejected by validation or
        // has no matching case.
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        switch (v.getId()) {
            case R.id.btn_register_get_security_code://获取短信验证码
                String phones = etPhone.getText().toString();
                if (TextUtils.isEmpty(phones)) {
                    showToastMessage("请输入手机号");
                    return;
                }
                params.put("phone", phones);
                // Sent as a string, not a number, as the request expects.
                params.put("smsType", "1");

                mPresenter.reqSmsSend(params);
                break;
            case R.id.btn_retrieve://重置密码
                String phone = etPhone.getText().toString();
                String smsCode = etSmsCode.getText().toString();
                String password = etPassword.getText().toString();
                // Each empty field stops the request with its own toast, checked in the order
                // phone, SMS code, password.
                if (TextUtils.isEmpty(phone)) {
                    showToastMessage("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(smsCode)) {
                    showToastMessage("请输入短信验证码");
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    showToastMessage("请设置新的登录密码");
                    return;
                }

                params.put("phoneNum", phone);
                params.put("password", password);
                params.put("verCode", smsCode);
                // This request sends the phone number under "phoneNum", while the SMS request uses
                // "phone".
                params.put("pwdType", "1");

                mPresenter.reqRetrieveLoginPassword(params);
                break;
        }
    }

    /**
     * Both must stay final with constant values, because they are used as case labels in
     * handleMessage.
     */
    private final int STRAT_COUNT_DOWN = 10;//倒计时
    private final int END_COUNT_DOWN = 11;//倒计时结束
    private int downCount;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The message re-posts itself every second while downCount is above zero. When it
                // reaches 0 it sends END_COUNT_DOWN, which ends the loop.
                case STRAT_COUNT_DOWN:
                    if (downCount > 0) {
                        downCount--;
                        btnRegisterGetSecurityCode.setText("" + downCount);
                        this.sendEmptyMessageDelayed(STRAT_COUNT_DOWN, 1000);
                    } else {
                        this.sendEmptyMessage(END_COUNT_DOWN);
                    }
                    break;
                case END_COUNT_DOWN:
                    // Restores the button text and state that OnReqSMSSucc changed.
                    btnRegisterGetSecurityCode.setClickable(true);
                    btnRegisterGetSecurityCode.setEnabled(true);
                    btnRegisterGetSecurityCode.setText("获取验证码");
                    break;
            }
        }
    };
}
