/*
 * Email-and-code login screen: the user enters an email, asks for a code, enters the code and logs
 * in, and the input is checked here before the presenter is called. ButterKnife binds the four
 * views, and the fragment registers itself as click listener and text watcher on them. onClick
 * dispatches by view id to sendEmailCode or doLogin, and each of them shows a toast instead of
 * calling the presenter when the input is bad. The presenter calls back through the
 * FastLoginContract methods: startCountDown locks the send button for a minute, enableInput
 * unlocks the email field, and onLoginFinished notifies loginClickListener and closes the
 * activity.
 */
package com.qualeno.account.sub;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.AccountResIds;
import com.qualeno.account.R2;
import com.qualeno.account.sub.contract.FastLoginContract;
import com.qualeno.account.sub.presenter.FastLoginPresenterBase;
import com.qualeno.helper.utils.CaptchaCountDownTimer;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.LogUtils;
import com.qualeno.helper.utils.text.PasswordValidator;

public class EmailLoginFragment extends BaseFragment implements TextWatcher, FastLoginContract {

    @BindView(R2.id.userNameEdit)
    EditText userNameEdit;
    @BindView(R2.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R2.id.sendMsgBtn)
    TextView sendMsgBtn;
    @BindView(R2.id.loginTv)
    TextView loginTv;

    /**
     * Optional hook, called with loginTv once login has finished.
     */
    public View.OnClickListener loginClickListener;
    /**
     * Holds the running countdown so onDetach can cancel it; it is null until the first
     * startCountDown.
     */
    CountDownTimer smsTimer;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    /**
     * Subclasses may return another presenter, but it must be a FastLoginPresenterBase because
     * doLogin and sendEmailCode cast mPresenter to that type.
     */
    protected FastLoginPresenterBase createPresenter() {
        return new FastLoginPresenterBase();
    }

    @Override
    public int doGetContentViewId() {
        return AccountResIds.LayoutRes.acc_fragment_login_email;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // The view fields are null until bind runs, so the listener setup below must come after
        // it.
        ButterKnife.bind(this, rootView);
        sendMsgBtn.setOnClickListener(this);
        loginTv.setOnClickListener(this);
        userNameEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Read once for both branches and not trimmed, so leading or trailing spaces reach the
        // email validator as typed.
        final String email = userNameEdit.getText().toString();
        if (id == AccountResIds.IdRes.sendMsgBtn) {
            sendEmailCode(email);
        } else if (id == AccountResIds.IdRes.loginTv) {
            doLogin(email);
        }
    }

    private void doLogin(String email) {
        // The code is trimmed, so a code made only of spaces, e.g. "  ", becomes "" and triggers
        // the empty-code toast.
        final String authCode = passwordEdit.getText().toString().trim();
        // The email is checked first; with a bad email only the email toast shows and the code is
        // not checked.
        if (isEmailInvalid(email) || isVerifyCodeEmpty(authCode)) {
            return;
        }
        ((FastLoginPresenterBase) mPresenter).login(email, authCode, "email");
    }

    private void sendEmailCode(String email) {
        if (isEmailInvalid(email)) {
            return;
        }
        // Locks the email field while the code request is pending; the presenter's call to
        // enableInput unlocks it again.
        userNameEdit.setEnabled(false);
        ((FastLoginPresenterBase) mPresenter).sendEmailCode(email);
    }

    /**
     * Returns true after a toast when the code is null or empty, so callers stop on true.
     */
    private boolean isVerifyCodeEmpty(String authCode) {
        if (TextUtils.isEmpty(authCode)) {
            LogUtils.ToastUtils.show("验证码输入不能为空，请重新输入");
            return true;
        }
        return false;
    }

    /**
     * Returns true after one of two toasts, one for empty input and one for a format rejected by
     * PasswordValidator.isValidEmail; only a non-empty, well-formed address returns false without
     * a toast.
     */
    private boolean isEmailInvalid(String email) {
        if (TextUtils.isEmpty(email)) {
            LogUtils.ToastUtils.show("邮箱输入不能为空，请重新输入");
        } else if (!PasswordValidator.isValidEmail(email)) {
            LogUtils.ToastUtils.show("邮箱格式有误，请重新输入");
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void startCountDown() {
        // The button is disabled before the timer starts, so no second code can be requested until
        // CaptchaCountDownTimer finishes its 60000 ms run on this button.
        sendMsgBtn.setEnabled(false);
        sendMsgBtn.setTextColor(ContextCompat.getColor(getActivity(), AccountResIds.ColorResources.color_999999));
        smsTimer = new CaptchaCountDownTimer(sendMsgBtn, 60000L);
        smsTimer.start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling keeps the countdown from updating sendMsgBtn after the fragment has left its
        // activity.
        if (smsTimer != null) smsTimer.cancel();
    }

    @Override
    public void onLoginFinished() {
        if (loginClickListener != null) {
            // The caller's listener is notified before the hosting activity is finished.
            loginClickListener.onClick(loginTv);
        }
        getActivity().finish();
    }

    @Override
    public void enableInput() {
        // Counterpart of the lock set in sendEmailCode.
        userNameEdit.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after an edit to either field and recomputes the login button state from both.
        String userName = userNameEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        } else {
            userName = userName.replace(" ", "");
        }
        String password = passwordEdit.getText().toString();
        password = password.replace(" ", "");
        // Spaces are stripped before the emptiness test, so a field holding only " " leaves the
        // button disabled.
        boolean enabled = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password);
        loginTv.setEnabled(enabled);
    }
}
