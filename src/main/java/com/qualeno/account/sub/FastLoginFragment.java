/*
 * Phone-and-SMS-code login screen: the account name is built from the shown country code plus the
 * typed number, then sent to the presenter to request a code or to log in. ButterKnife binds the
 * views and routes clicks on the send button, the login button and the country code view to
 * onClick, which dispatches by view id. The country view opens a region dialog, created once,
 * whose callback writes the chosen code back into countryIdTv, so later account names use it. The
 * presenter answers through FastLoginContract: startCountDown locks the send button, and
 * onLoginFinished notifies loginClickListener and finishes the activity.
 */
package com.qualeno.account.sub;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.AccountResIds;
import com.qualeno.account.R2;
import com.qualeno.account.sub.contract.FastLoginContract;
import com.qualeno.account.dialog.SelectCountryRegionDialog;
import com.qualeno.account.entity.CountryPhoneCodeEntity;
import com.qualeno.account.sub.presenter.FastLoginPresenterBase;
import com.qualeno.helper.utils.CaptchaCountDownTimer;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.text.ClearIconWatcher;
import com.qualeno.helper.utils.text.ClipboardUtil;

public class FastLoginFragment extends BaseFragment implements TextWatcher, FastLoginContract {

    @BindView(R2.id.userNameEdit)
    EditText userNameEdit;
    @BindView(R2.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R2.id.sendMsgBtn)
    TextView sendMsgBtn;
    @BindView(R2.id.loginTv)
    TextView loginTv;
    @BindView(R2.id.countryIdTv)
    TextView countryIdTv;
    /**
     * Optional hook, called with loginTv once login has finished.
     */
    public View.OnClickListener loginClickListener;
    CountDownTimer smsTimer;
    /**
     * Created on the first country click and then kept, so its callback stays tied to countryIdTv.
     */
    private SelectCountryRegionDialog countryDialog;


    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    /**
     * Must return a FastLoginPresenterBase because onClick casts mPresenter to that type.
     */
    protected FastLoginPresenterBase createPresenter() {
        return new FastLoginPresenterBase();
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        ButterKnife.bind(this, rootView);
        setupViews();
        userNameEdit.addTextChangedListener(this);
        // The name field has two watchers: this fragment for the button state, and a
        // ClearIconWatcher bound to the same field.
        userNameEdit.addTextChangedListener(new ClearIconWatcher(userNameEdit));
        passwordEdit.addTextChangedListener(this);
    }

    private void setupViews() {
    }

    @Override
    public int doGetContentViewId() {
        return AccountResIds.LayoutRes.acc_fragment_fastlogin;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    @OnClick({R2.id.sendMsgBtn, R2.id.loginTv, R2.id.countryIdTv})
    public void onClick(View v) {
        // The name is computed before the id check so that sending and login use the same value,
        // with spaces removed, e.g. "138 0000 0000" becomes "13800000000".
        String userName = userNameEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        } else {
            userName = userName.replace(" ", "");
        }
        // The account name joins the text countryIdTv currently shows with the cleaned number
        // through ClipboardUtil.join.
        String accountName = ClipboardUtil.join(countryIdTv.getText().toString(), userName);
        int id = v.getId();
        // Both branches pass accountName with no format check here, and login receives the
        // password untrimmed.
        if (id == AccountResIds.IdRes.sendMsgBtn) {
            ((FastLoginPresenterBase) mPresenter).sendSmsCode(accountName);
        } else if (id == AccountResIds.IdRes.loginTv) {
            ((FastLoginPresenterBase) mPresenter).login(accountName, passwordEdit.getText().toString());
        } else if (id == AccountResIds.IdRes.countryIdTv) {
            // The dialog is built once; later clicks reuse it.
            if (countryDialog == null) {
                countryDialog = new SelectCountryRegionDialog();
                countryDialog.setCallback((CountryPhoneCodeEntity entity) -> countryIdTv.setText(entity.getPhoneFormat()));
            }
            // Skips show while the dialog fragment is already added, e.g. after a quick second
            // tap.
            if (!countryDialog.isAdded()) {
                countryDialog.show(getFragmentManager(), null);
            }
        }
    }

    @Override
    public void startCountDown() {
        // Blocks new code requests until CaptchaCountDownTimer finishes its 60000 ms run.
        sendMsgBtn.setEnabled(false);
        smsTimer = new CaptchaCountDownTimer(sendMsgBtn, 60000L);
        smsTimer.start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling keeps the timer from touching sendMsgBtn after detach.
        if (smsTimer != null) smsTimer.cancel();
    }

    @Override
    public void onLoginFinished() {
        if (loginClickListener != null) {
            loginClickListener.onClick(loginTv);
        }
        getActivity().finish();
    }

    /**
     * Empty here: this screen never disables an input, so there is nothing to re-enable.
     */
    @Override
    public void enableInput() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Login is enabled only when both fields are non-empty after spaces are removed; the
        // country code plays no part.
        String userName = userNameEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        } else {
            userName = userName.replace(" ", "");
        }
        String password = passwordEdit.getText().toString();
        password = password.replace(" ", "");
        boolean enabled = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password);
        loginTv.setEnabled(enabled);
    }
}
