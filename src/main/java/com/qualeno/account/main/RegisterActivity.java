/*
 * Registration screen bound to its router URL, where the user enters a phone number, an SMS code
 * and a password. Text watchers on the three fields keep the register button enabled only while
 * the input is complete. Clicks send an SMS code or register request to RegisterPresenter, or open
 * a country picker. The presenter calls back through RegisterView to start the resend countdown,
 * re-enable the send button after an error, or close this screen and the login screen.
 */
package com.qualeno.account.main;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelviza.router.BindRouter;
import com.qualeno.account.AccountResIds;
import com.qualeno.account.main.presenter.RegisterPresenter;
import com.qualeno.account.main.view.RegisterView;
import com.qualeno.account.main.entity.RegisterRequestEntity;
import com.qualeno.helper.utils.CaptchaCountDownTimer;
import com.qualeno.account.dialog.SelectCountryRegionDialog;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.helper.utils.text.ClearIconWatcher;

/**
 * 注册界面
 */

@BindRouter(urls = "wscn://qualeno.com/register")
public class RegisterActivity extends BaseActivity implements TextWatcher, RegisterView {

  @BindView(2131689673) EditText userNameEdit;
  @BindView(2131689701) EditText msgEditText;
  @BindView(2131689639) TextView sendMsgBtn;
  @BindView(2131689635) TextView countryIdTv;
  /**
   * Created on the first country click and kept for later clicks.
   */
  private SelectCountryRegionDialog countryDialog;
  @BindView(2131689703) TextView loginTv;
  @BindView(2131689702) EditText passwordEdit;
  /**
   * Holds the running countdown so that onDestroy can cancel it; it stays null until
   * startCountDown.
   */
  CountDownTimer countDownTimer;
  private String tag = "RegisterActivity";

  @OnClick(2131689678) public void close() {
    AppManager.getAppManager().finishActivity(LoginActivity.class);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setStatusBarTranslucentCompat();
    super.onCreate(savedInstanceState);
  }

  @Override
  protected boolean needCheckLightStatusBar() {
    return false;
  }

  @Override
  public int doGetContentViewId() {
    return AccountResIds.LayoutRes.acc_activity_register;
  }

  @Override protected View getRealContentView() {
    return viewManager.getWithOutParentView();
  }

  @Override public void doInitSubViews(View rootView) {
    super.doInitSubViews(rootView);
    ButterKnife.bind(this);
    // The username has both the clear-icon watcher and this activity as watchers. The code and
    // password fields are watched too, so any edit re-checks the button.
    userNameEdit.addTextChangedListener(new ClearIconWatcher(userNameEdit));
    userNameEdit.addTextChangedListener(this);
    msgEditText.addTextChangedListener(this);
    passwordEdit.addTextChangedListener(this);
  }

  protected RegisterPresenter createPresenter() {
    return new RegisterPresenter();
  }

  @OnClick({ 2131689639, 2131689703, 2131689635 }) @Override
  public void onClick(View v) {
    int i = v.getId();
    // The username is trimmed and stripped of inner spaces, so " 138 0000 0000 " becomes
    // "13800000000", and empty input becomes "".
    String username = userNameEdit.getText().toString().trim();
    if (TextUtils.isEmpty(username)) {
      username = "";
    } else {
      username = username.replace(" ", "");
    }
    // Built on every click but used only for the SMS request. register takes the cleaned username
    // with the password and code as typed, untrimmed.
    RegisterRequestEntity entity = new RegisterRequestEntity(username, countryIdTv.getText().toString().trim());

    if (i == AccountResIds.IdRes.sendMsgBtn) {
      ((RegisterPresenter) mPresenter).requestSmsCode(entity);
    } else if (AccountResIds.IdRes.loginTv == i) {
      ((RegisterPresenter) mPresenter).register(username, passwordEdit.getText().toString(), msgEditText.getText().toString());
    } else if (i == AccountResIds.IdRes.countryIdTv) {
      if (countryDialog == null) {
        countryDialog = new SelectCountryRegionDialog();
        // The picker writes the chosen country's phone format into countryIdTv, which the next
        // request reads back.
        countryDialog.setCallback(country -> countryIdTv.setText(country.getPhoneFormat()));
      }
      // Skips show while the dialog is already added, so repeated taps do not add it twice.
      if (!countryDialog.isAdded()) {
        countryDialog.show(getSupportFragmentManager(), null);
      }
    }
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override public void afterTextChanged(Editable s) {
    String namestr = userNameEdit.getText().toString();
    String msgstr = msgEditText.getText().toString();
    String passwordstr = passwordEdit.getText().toString();
    // Needs all three fields non-empty and a password of at least 6 characters. For example
    // "abc12" leaves the button disabled and "abc123" enables it, and spaces count toward the
    // length.
    if (!TextUtils.isEmpty(namestr) && !TextUtils.isEmpty(passwordstr) && !TextUtils.isEmpty(msgstr) && passwordstr.length() > 5) {
      loginTv.setEnabled(true);
    } else {
      loginTv.setEnabled(false);
    }
  }

  @Override public void backToLogin() {
    // Also finishes the login screen, so a completed registration does not return to it.
    AppManager.getAppManager().finishActivity(LoginActivity.class);
    finish();
  }

  @Override public void startCountDown() {
    // Disabled before the 60000 ms countdown starts; within this class only onSendMsgError enables
    // it again.
    sendMsgBtn.setEnabled(false);
    countDownTimer = new CaptchaCountDownTimer(sendMsgBtn, 60000L);
    countDownTimer.start();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Null until a countdown has started, and cancelled here so it does not keep running after the
    // screen is destroyed.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  @Override public void onSendMsgError() {
    Log.d(tag, "onError: ");
    // Lets the user retry after a failed SMS request.
    sendMsgBtn.setEnabled(true);
  }

  @Override protected BasePresenter doGetPresenter() {
    return createPresenter();
  }
}
