/*
 * Lets the user enter a new password and submits it through an RPC request. A click on submit
 * trims the text and rejects an empty or invalid value with a toast. Otherwise it shows a progress
 * dialog and starts the request. The request's callback closes the dialog and, on success, returns
 * RESULT_OK to the caller and finishes.
 */
package com.qualeno.account.main.edit;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.R2;
import com.qualeno.account.AccountResIds.IdRes;
import com.qualeno.account.AccountResIds.LayoutRes;
import com.qualeno.account.main.api.ResetPasswordRequest;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.helper.utils.text.PasswordValidator;
import com.qualeno.rpc.RpcCallback;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R2.id.ed_newpwd)
    EditText edNewPwd;
    @BindView(R2.id.submit)
    TextView submit;

    @Override
    protected boolean needCheckLightStatusBar() {
        return true;
    }

    @Override
    public void doInitSubViews(View container) {
        super.doInitSubViews(container);
        // Binding needs the layout's views to be present, because its required lookups throw for
        // any missing id.
        ButterKnife.bind(this);
    }

    @Override
    public int doGetContentViewId() {
        return LayoutRes.acc_activity_reset_password;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @OnClick(R2.id.submit)
    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.submit) {
            // Trimming first means a value made only of spaces counts as empty and never reaches
            // the validator.
            String newPsw = edNewPwd.getText().toString().trim();
            if (TextUtils.isEmpty(newPsw)) {
                ToastUtils.show("新密码不能为空");
            } else if (!PasswordValidator.isValid(newPsw)) {
                ToastUtils.show("新密码格式错误");
            } else {
                showDialog();
                resetPassword(newPsw);
            }
        }
    }

    private void resetPassword(String newPsw) {
        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(new RpcCallback() {
            @Override
            public void onSuccess(Object data, boolean fromCache) {
                ToastUtils.showSuccess("密码修改成功");
                dismissDialog();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only the dialog is closed, and the activity stays open with its input
                // so the user can submit again.
                dismissDialog();
            }
        });
        resetPasswordRequest.setNewPassword(newPsw);
        resetPasswordRequest.start();
    }
}
