/*
 * Dialog that binds a mobile number to the logged-in account through BindMobilePresenter.
 * doInitSubViews binds the views and adds a text watcher, and doInitData attaches the presenter,
 * which is detached again in onDetach. Clicks on send and bind pass the entered number, and for
 * bind the code, to the presenter. The presenter reports back through onSendCodeSuccess,
 * onBindSuccess and restoreClickable. A clicked view stays unclickable until restoreClickable or
 * the end of the countdown makes it clickable again. The bind button is enabled only while both
 * fields hold text.
 */
package com.qualeno.account.main.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.AccountResIds;
import com.qualeno.account.R2;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.presenter.BindMobilePresenter;
import com.qualeno.account.main.view.BindMobileView;
import com.qualeno.baseui.base.BaseDialogFragment;

public class BindMobileDialog extends BaseDialogFragment implements TextWatcher, BindMobileView {

    @BindView(R2.id.msgEditText)
    EditText msgEditText;
    @BindView(R2.id.sendMsgBtn)
    TextView sendMsgBtn;
    @BindView(R2.id.mobileEditText)
    EditText mobileEditText;
    @BindView(R2.id.bindBtn)
    TextView bindBtn;


    private BindMobilePresenter presenter;

    @Override
    public int getStyle() {
        return AccountResIds.StyleResources.DefaultDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // ADJUST_RESIZE makes the dialog window resize around the soft keyboard, and STATE_HIDDEN
        // keeps the keyboard closed when the dialog opens.
        int MODE = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        dialog.getWindow().setSoftInputMode(MODE);
        return dialog;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int doGetContentViewId() {
        return AccountResIds.LayoutRes.acc_dialog_bind_mobile;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // The existing presenter is reused if init runs again, and it is reattached to this view.
        if (presenter == null) {
            presenter = new BindMobilePresenter();
        }
        presenter.attachViewRef(this);

    }

    @Override
    public void doInitSubViews(View v) {
        super.doInitSubViews(v);
        ButterKnife.bind(this, v);
        // One watcher serves both fields, so an edit to either one re-checks the bind button.
        msgEditText.addTextChangedListener(this);
        mobileEditText.addTextChangedListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.detachViewRef();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R2.id.sendMsgBtn, R2.id.bindBtn, R2.id.dismiss})
    public void onClick(View v) {
        // The view is made unclickable before the request is made, so repeat taps cannot start a
        // second request while one is pending.
        v.setClickable(false);

        // The number is read for every button, including dismiss, where it is not used.
        String mobile = mobileEditText.getText().toString();

        if (v.getId() == AccountResIds.IdRes.sendMsgBtn) {
            presenter.sendVerifyCode(mobile);
        } else if (v.getId() == AccountResIds.IdRes.bindBtn) {
            String vertifyCode = msgEditText.getText().toString();
            presenter.bindMobile(mobile, vertifyCode);
        } else if (v.getId() == AccountResIds.IdRes.dismiss) {
            dismiss();
        }
    }

    CountDownTimer countDownTimer;

    @Override
    public void onSendCodeSuccess() {
        sendMsgBtn.setClickable(false);
        // The number field is locked once a code is sent, so the number that is bound is the one
        // the code went to.
        mobileEditText.setFocusable(false);
        mobileEditText.setFocusableInTouchMode(false);
        // Runs for 60000 ms with a tick every 1000 ms. Dividing by 1000 turns the remaining milliseconds
        // into whole seconds, e.g. 42500 shows 42秒.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The highlight colour is set again on each tick, and onFinish swaps it for grey.
                sendMsgBtn.setTextColor(ContextCompat.getColor(getActivity(), AccountResIds.ColorResources.default_selected_color));
                sendMsgBtn.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                sendMsgBtn.setTextColor(Color.parseColor("#808080"));
                sendMsgBtn.setText("重新发送");
                // The send button becomes clickable again after the full minute, unless
                // restoreClickable enables it earlier.
                sendMsgBtn.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so that its ticks stop touching the views after the dialog is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 绑定成功
     */
    @Override
    public void onBindSuccess() {
        // The cached user's "mobile" value is updated from the field, which has been locked since
        // the code was sent.
        LoginManager.getInstance().updateUserInfo("mobile", mobileEditText.getText().toString());
        dismiss();
    }

    @Override
    public void restoreClickable() {
        // Both buttons are re-enabled together, so bind can be retried whichever request was made.
        sendMsgBtn.setClickable(true);
        bindBtn.setClickable(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String mobile = mobileEditText.getText().toString();
        String msg = msgEditText.getText().toString();
        // For example, a number with an empty code disables bind, and typing one code digit
        // enables it.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(msg)) {
            bindBtn.setEnabled(true);
        } else {
            bindBtn.setEnabled(false);
        }
    }
}
