/*
 * Account-and-password login screen that runs the login itself, without a presenter. onClick
 * collects the name, with spaces removed, and the password, then calls login, which validates
 * them, shows a loading dialog and starts a LoginTask with both values in a Bundle. On success it
 * hides the dialog, saves the account through LoginManager, posts a PhoneBoundEvent on the default
 * EventBus and notifies clickListener; on failure it only hides the dialog. clickListener is also
 * attached to the fast-login and forgot-password links, but only if it was set before the views
 * were initialised.
 */
package com.qualeno.account.sub;

import android.os.Bundle;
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
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.main.event.PhoneBoundEvent;
import com.qualeno.account.main.task.LoginTask;
import com.qualeno.account.dialog.SelectCountryRegionDialog;
import com.qualeno.account.entity.CountryPhoneCodeEntity;
import com.qualeno.baseui.base.BaseFragment;
import cn.brirevio.base.baseui.LoadingDialogFragment;
import com.qualeno.helper.utils.LogUtils;
import com.qualeno.helper.utils.text.ClearIconWatcher;
import com.qualeno.rpc.RpcCallback;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseFragment implements TextWatcher {

    @BindView(R2.id.userNameEdit)
    EditText userNameEdit;
    @BindView(R2.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R2.id.fastLoginTv)
    TextView fastLoginTv;
    @BindView(R2.id.forgetPassTv)
    TextView forgetPassTv;
    @BindView(R2.id.loginTv)
    TextView loginTv;
    @BindView(R2.id.countryIdTv)
    TextView tvCountryId;

    /**
     * Shared by the two link views and the success path.
     */
    public View.OnClickListener clickListener;
    SelectCountryRegionDialog countryDialog;
    /**
     * Created on the first login attempt and reused for later ones.
     */
    private LoadingDialogFragment loadingDialog;

    @Override
    public int doGetContentViewId() {
        return AccountResIds.LayoutRes.acc_fragment_login;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        ButterKnife.bind(this, rootView);
        initListeners();
    }

    private void initListeners() {
        userNameEdit.addTextChangedListener(this);
        userNameEdit.addTextChangedListener(new ClearIconWatcher(userNameEdit));
        passwordEdit.addTextChangedListener(this);
        // Read once at init; a listener set later through setClickListener reaches only the
        // success path, not these links.
        if (clickListener != null) {
            fastLoginTv.setOnClickListener(this.clickListener);
            forgetPassTv.setOnClickListener(this.clickListener);
        }
        //选择国家的弹窗
        tvCountryId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built once; its callback writes the chosen region's phone format into
                // tvCountryId.
                if (countryDialog == null) {
                    countryDialog = new SelectCountryRegionDialog();
                    countryDialog.setCallback((CountryPhoneCodeEntity entity) -> tvCountryId.setText(entity.getPhoneFormat()));
                }
                // The isAdded check keeps a repeat tap from showing the dialog twice.
                if (!countryDialog.isAdded()) {
                    countryDialog.show(getFragmentManager(), null);
                }
            }
        });
    }

    /**
     * Public, so it can be called directly; on that path userName does not go through the space
     * removal done in onClick.
     */
    public void login(final String userName, final String password) {
        // An empty message means the input is valid; any other message is toasted and no task is
        // started.
        final String errorMsg = validateInput(userName, password);
        if (!TextUtils.isEmpty(errorMsg)) {
            LogUtils.ToastUtils.show(errorMsg);
            return;
        }
        if(loadingDialog==null){
            loadingDialog=new LoadingDialogFragment();
        }
        // Not shown again while it is still added from an earlier attempt.
        if (!loadingDialog.isAdded()){
            loadingDialog.show(getFragmentManager(),null);
        }
        // The task gets its input from this Bundle under the keys "userName" and "password".
        Bundle bundle=new Bundle();
        bundle.putString("userName",userName);
        bundle.putString("password",password);
        new LoginTask(new RpcCallback<AccountEntity>() {
            @Override
            public void onSuccess(AccountEntity accountEntity, boolean fromCache) {
                // The dialog is dismissed only if it is still added.
                if(loadingDialog.isAdded()){
                    loadingDialog.dismiss();
                }
                //保存用户登录信息
                LoginManager.getInstance().saveAccount(password, accountEntity);
                // Posted only on success, after saveAccount, and followed by the clickListener
                // call with loginTv.
                EventBus.getDefault().post(new PhoneBoundEvent());
                if (clickListener != null) {
                    clickListener.onClick(loginTv);
                }
            }

            @Override
            public void onFailure(int code, String content) {
                //取消等待对话框
                if(loadingDialog.isAdded()){
                    loadingDialog.dismiss();
                }
            }
        },bundle).start();
    }

    /**
     * Checks only for empty values, the name first: with both empty, only the account message is
     * returned, and "" means both are present. The password length is checked only in
     * afterTextChanged.
     */
    public String validateInput(String input, String password) {
        if (TextUtils.isEmpty(input)) {
            return "账号不能为空，请输入用户名或邮箱！";
        }
        if (TextUtils.isEmpty(password)) {
            return "密码不能为空！";
        }
        return "";
    }

    /**
     * Must be called before the views are initialised if the links are to use the listener (see
     * initListeners).
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @OnClick(R2.id.loginTv)
    public void onClick() {
        // Spaces are removed from the name, e.g. "a b" becomes "ab"; the password is passed as
        // typed, spaces included.
        String userName = userNameEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        } else {
            userName = userName.replace(" ", "");
        }
        final String password = passwordEdit.getText().toString();
        login(userName, password);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String userName = userNameEdit.getText().toString();
        String password = passwordEdit.getText().toString();

        // Enabled only with a non-empty name and a password longer than 5 characters, e.g. "12345"
        // keeps it disabled and "123456" enables it; spaces are not stripped here.
        boolean enabled = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password) && password.length() > 5;
        loginTv.setEnabled(enabled);
    }
}
