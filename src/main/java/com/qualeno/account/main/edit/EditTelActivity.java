/*
 * Binds a phone number to the account, or unbinds the current one, depending on whether the
 * launching intent carries a "mobile" extra. doBefore stores the extras. doInitSubViews binds the
 * views and calls updateBindingViews, which tells the TelPresenter the mode and switches the
 * screen between a masked, read-only number and an input form with region picker and verification
 * code. Clicks go to requestVerifyCode, which starts a 60-second resend countdown, or to
 * submitMobile, which asks the presenter to bind or unbind. The presenter answers through
 * resetCountDown, dismissLoading and onBindResult.
 */
package com.qualeno.account.main.edit;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.AccountResIds.IdRes;
import com.qualeno.account.AccountResIds.LayoutRes;
import com.qualeno.account.main.event.PhoneBoundEvent;
import com.qualeno.account.main.presenter.TelPresenter;
import com.qualeno.account.main.view.EditTelView;
import com.qualeno.account.dialog.SelectCountryRegionDialog;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.helper.utils.text.ClipboardUtil;

import org.greenrobot.eventbus.EventBus;

public class EditTelActivity extends BaseActivity implements EditTelView {
    private Bundle extras;

    @BindView(IdRes.titleBar)
    TitleBar titleBar;
    @BindView(IdRes.tv_edit_tel)
    AutoCompleteTextView editTel;
    @BindView(IdRes.btn_check)
    TextView btnCheck;
    @BindView(IdRes.edit_check)
    AutoCompleteTextView editCheck;
    @BindView(IdRes.submit)
    TextView submit;
    @BindView(IdRes.inputLayout)
    LinearLayout inputLayout;
    @BindView(IdRes.countryIdTv)
    TextView countryIdTv;

    /**
     * Runs for 60000 ms, ticking every 1000 ms. The button stays disabled while it runs and is
     * re-enabled by onFinish or resetCountDown.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished is the remaining time in ms. For example, 59000 shows "重发(59)".
            btnCheck.setText(ClipboardUtil.concat("重发(", String.valueOf(millisUntilFinished / 1000), ")"));
            btnCheck.setEnabled(false);
        }

        @Override
        public void onFinish() {
            btnCheck.setText("获取验证码");
            btnCheck.setEnabled(true);
        }
    };
    private SelectCountryRegionDialog countryRegionDialog;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public void doBefore(Bundle savedInstanceState) {
        super.doBefore(savedInstanceState);
        // extras must not be null, because doInitSubViews and submitBinding read "mobile" from it
        // without a check.
        extras = getIntent().getExtras();
    }

    @Override
    public int doGetContentViewId() {
        return LayoutRes.acc_activity_bind_tel;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View parentView) {
        super.doInitSubViews(parentView);
        ButterKnife.bind(this);
        // countryIdTv gets this activity as its listener directly. onClick tells all three sources
        // apart by view id.
        mViewQuery.addClickListener(IdRes.submit, IdRes.btn_check);
        countryIdTv.setOnClickListener(this);

        // A missing or empty "mobile" extra means no number is bound yet, so the screen opens in
        // bind mode.
        boolean isBound = !TextUtils.isEmpty(extras.getString("mobile"));
        updateBindingViews(isBound);
    }

    private void updateBindingViews(boolean isBound) {
        ((TelPresenter) mPresenter).setBindMode(isBound);
        if (isBound) {
            inputLayout.setVisibility(View.GONE);

            // Mask the middle digits of the bound number
            String mobile = extras.getString("mobile");
            // start is always 3 for any number of at least 3 characters, since it is the length
            // minus the length of everything after index 3. The number must have at least 7
            // characters for substring(7). For example, 13812345678 becomes 138 + **** + 5678,
            // giving 138****5678.
            int start = mobile.length() - mobile.substring(3).length();
            String encryptMobile = mobile.substring(0, start) + "****" + mobile.substring(7);
            titleBar.setTitle("解绑手机号");
            submit.setText("解绑");
            editTel.setText(encryptMobile);
            editTel.setEnabled(false);
        } else {
            inputLayout.setVisibility(View.VISIBLE);

            titleBar.setTitle("修改手机号");
            editTel.setEnabled(true);
        }
    }

    protected TelPresenter createPresenter() {
        return new TelPresenter();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (IdRes.btn_check == id) {
            requestVerifyCode();
        } else if (IdRes.submit == id) {
            submitBinding();
        } else if (id == IdRes.countryIdTv) {
            // The dialog is created once, on first tap. Its callback writes the chosen region's
            // phone format into countryIdTv, which requestVerifyCode later prepends to the number.
            if (countryRegionDialog == null) {
                countryRegionDialog = new SelectCountryRegionDialog();
                countryRegionDialog.setCallback(entity -> countryIdTv.setText(entity.getPhoneFormat()));
            }
            // Showing a fragment that is already added throws IllegalStateException, so a quick
            // second tap is ignored.
            if (!countryRegionDialog.isAdded()) {
                countryRegionDialog.show(getSupportFragmentManager(), null);
            }
        }
    }

    private void submitBinding() {
        // In unbind mode editTel shows the masked number, so the real number is taken from the
        // extra. The typed text is read only when no extra exists.
        String phone = extras.getString("mobile");
        String mobile = phone;
        if (TextUtils.isEmpty(phone)) {
            mobile = editTel.getText().toString().trim();
        }
        String code = editCheck.getText().toString().trim();
        submitMobile(mobile, code);
    }

    private void requestVerifyCode() {
        String mobile = editTel.getText().toString().trim();
        String regionID = countryIdTv.getText().toString();
        // The region text is joined directly to the trimmed input. For instance, a region text of
        // "+86" and input 13812345678 give +8613812345678.
        String phoneNumber = ClipboardUtil.concat(regionID, mobile);
        // Only the typed part is checked, so a region code alone is never sent.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showError("电话号码不能为空");
        } else {
            ((TelPresenter) mPresenter).sendVerifyCode(phoneNumber);
            // The countdown starts as soon as the request is made, before the presenter answers.
            // resetCountDown is how the presenter can stop it again.
            countDownTimer.start();
        }
    }

    @Override
    public void resetCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            btnCheck.setText("获取验证码");
            btnCheck.setEnabled(true);
        }
    }

    @Override
    public void dismissLoading() {
        dismissDialog();
    }


    @Override
    public void onBindResult(boolean isBind) {
        // isBind reflects the mode the screen was in, so false means a new number was just bound.
        // Only that case posts PhoneBoundEvent; both cases return RESULT_OK and close the screen.
        if (!isBind) {
            ToastUtils.showMessage("绑定手机号成功");
            EventBus.getDefault().post(new PhoneBoundEvent());
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtils.showMessage("解绑手机号成功");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void submitMobile(String mobile, String code) {
        // The presenter's mode from updateBindingViews decides the path. Unbinding sends no number
        // or code, so neither is checked.
        if (!((TelPresenter) mPresenter).isBound()) {
            if (TextUtils.isEmpty(mobile)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            } else {
                showDialog();
                ((TelPresenter) mPresenter).bindMobile(mobile, code);
            }
        } else {
            showDialog();
            ((TelPresenter) mPresenter).unbindMobile();
        }
    }

}
