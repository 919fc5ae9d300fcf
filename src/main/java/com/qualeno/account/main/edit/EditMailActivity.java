/*
 * Screen that binds an email address to the account, or unbinds the current one, through
 * EditMailPresenter. doBefore keeps the intent extras, and doInitSubViews binds the views, calls
 * setupMailState with the "email" extra when extras exist, and wires the code button. Sending a
 * code checks the address, disables the button and asks the presenter. The presenter answers with
 * onSendCodeSuccess, which starts a 60-second countdown, or with resetCheckButton, which enables
 * the button again. onSubmitSuccess returns RESULT_OK and closes the screen.
 */
package com.qualeno.account.main.edit;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.AccountResIds;
import com.qualeno.account.R2;
import com.qualeno.account.main.presenter.EditMailPresenter;
import com.qualeno.account.main.view.EditMailView;
import com.qualeno.helper.utils.CaptchaCountDownTimer;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.helper.utils.text.PasswordValidator;
import com.qualeno.helper.utils.toast.ToastUtils;

public class EditMailActivity extends BaseActivity implements EditMailView {

    @BindView(R2.id.mailEditText)
    EditText mailEditText;
    @BindView(R2.id.emailCheckEditText)
    EditText emailCheckEditText;
    @BindView(R2.id.btnCheck)
    TextView btnCheck;
    @BindView(R2.id.titlebar)
    TitleBar titleBar;
    @BindView(R2.id.submit)
    TextView submit;
    @BindView(R2.id.passwordLayout)
    RelativeLayout passwordLayout;
    Bundle extras;
    CountDownTimer countDownTimer;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return AccountResIds.LayoutRes.acc_activity_bind_mail;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doBefore(Bundle saveInstanceState) {
        super.doBefore(saveInstanceState);
        // The extras kept here are read later in doInitSubViews to choose the mode.
        extras = getIntent().getExtras();
    }

    protected EditMailPresenter createPresenter() {
        return new EditMailPresenter();
    }

    @Override
    public void doInitSubViews(View v) {
        super.doInitSubViews(v);
        ButterKnife.bind(this);
        // setupMailState, and with it the submit listener, is set up only when the intent has
        // extras.
        if (extras != null) {
            setupMailState(extras.getString("email"));
        }
        bindCheckButton();
    }

    private void bindCheckButton() {
        btnCheck.setOnClickListener(view -> sendCode());
    }

    final void sendCode() {
        String mail = mailEditText.getText().toString().trim();
        if (isMailInvalid(mail)) {
            return;
        }
        // The button is disabled before the request so that repeat taps cannot send a second code.
        this.btnCheck.setEnabled(false);
        ((EditMailPresenter) mPresenter).sendVerifyCode(mail);
    }

    /**
     * 根据是否已有邮箱，切换为解绑或绑定状态
     */
    public void setupMailState(String mail) {
        // A non-empty address means one is already bound. The screen then switches to unbind mode,
        // hides the code row, and its submit ignores the fields.
        if (!TextUtils.isEmpty(mail)) {
            titleBar.setTitle("修改邮箱");
            passwordLayout.setVisibility(View.GONE);
            mailEditText.setText(mail);
            submit.setText("解绑");
            submit.setOnClickListener(view -> {
                ((EditMailPresenter) mPresenter).unbindMail();
            });
        } else {
            submit.setText("绑定");
            titleBar.setTitle("绑定邮箱");
            mailEditText.setText(null);
            passwordLayout.setVisibility(View.VISIBLE);
            submit.setOnClickListener(view -> {
                String enteredMail = mailEditText.getText().toString().trim();
                String code = emailCheckEditText.getText().toString().trim();
                // Each check shows its own toast and stops the submit at the first failure.
                if (isMailInvalid(enteredMail) || isCodeInvalid(code)) {
                    return;
                }
                showDialog();
                ((EditMailPresenter) mPresenter).bindMail(enteredMail, emailCheckEditText.getText().toString());
            });
        }

    }

    final boolean isCodeInvalid(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码输入不能为空，请重新输入");
            return true;
        }
        return false;
    }

    final boolean isMailInvalid(String mail) {
        // The empty case is checked first so that a blank field and a malformed address get
        // different messages.
        if (TextUtils.isEmpty(mail)) {
            ToastUtils.show("邮箱输入不能为空，请重新输入");
            return true;
        }
        if (!PasswordValidator.isValidEmail(mail)) {
            ToastUtils.show("邮箱格式有误，请重新输入");
            return true;
        }
        return false;
    }

    @Override
    public void onSendCodeSuccess() {
        //验证码发送成功之后才让按钮进行倒计时
        countDownTimer = new CaptchaCountDownTimer(btnCheck, 60000);
        countDownTimer.start();
    }

    @Override
    public void onSubmitSuccess() {
        // Only RESULT_OK is set; no data goes back to the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void resetCheckButton() {
        btnCheck.setEnabled(true);
    }
}
