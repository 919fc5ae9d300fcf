/*
 * Collects a new password twice and, after local checks, asks a PassWordPresenter to change it.
 * doInitSubViews binds the fields with ButterKnife, and that binding also routes submit clicks to
 * onClick. A progress dialog is shown before the presenter call and dismissed by both
 * onPasswordChangeSuccess and onPasswordChangeFailed. Only success closes the screen.
 */
package com.qualeno.account.main.edit;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.main.presenter.PassWordPresenter;
import com.qualeno.account.main.view.EditPassWordView;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.account.AccountResIds.IdRes;
import com.qualeno.account.AccountResIds.LayoutRes;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.helper.utils.text.PasswordValidator;

public class EditPassWordActivity extends BaseActivity implements EditPassWordView {

    @BindView(IdRes.second)
    EditText second;
    @BindView(IdRes.third)
    EditText third;
    @BindView(IdRes.submit)
    TextView submit;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return LayoutRes.acc_activity_edit_password;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View parentView) {
        super.doInitSubViews(parentView);
        // ButterKnife.bind(this) looks the views up in the activity's window, so the layout must
        // already be attached. Until this runs, second, third and submit are null.
        ButterKnife.bind(this);
    }

    protected PassWordPresenter createPresenter() {
        return new PassWordPresenter();
    }


    @Override
    @OnClick(IdRes.submit)
    public void onClick(View v) {
        int id = v.getId();
        if (IdRes.submit == id) {
            String second = this.second.getText().toString().trim();
            String third = this.third.getText().toString().trim();
            // The checks run in order and only the first failure is shown. For "abc" and "abd", if
            // the validator rejects "abc", the user sees the format error and never the mismatch.
            if (TextUtils.isEmpty(second)) {
                ToastUtils.showError("新密码不能为空");
            } else if (!PasswordValidator.isValid(second)) {
                ToastUtils.showError("新密码格式错误");
            } else if (!TextUtils.equals(second, third)) {
                ToastUtils.showError("两次输入不一致");
            } else {
                showDialog();
                ((PassWordPresenter) mPresenter).changePassword(second);
            }
        }
    }


    @Override
    public void onPasswordChangeSuccess() {
        dismissDialog();
        finish();
    }


    @Override
    public void onPasswordChangeFailed() {
        // Only the dialog is removed, so the screen stays open with the typed values for another
        // try.
        dismissDialog();
    }

}
