/*
 * Login screen: it checks that the account and password are non-empty, adds them to the common
 * store parameters and passes the map to the presenter, which reports back through onLoginSucc or
 * onLoginFail. On success it saves the typed account and the returned session, shows a toast and
 * finishes with RESULT_OK after 800 ms. The register and forget-password links open their own
 * activities, and the eye image switches the password between masked and visible.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.user.SessionInfo;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

import java.util.Map;

public class GuangGuiLoginActivity extends BaseParentActivity<UserContract.ILoginView, UserContract.LoginPresenter> implements View.OnClickListener, UserContract.ILoginView{

    @BindView(R.id.c_titlebar)
    CTitleBar cTitlebar;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_enter_pwd)
    ImageView ivEnterPwd;
    private String loginAccount,password;

    /**
     * False while the password is masked; flipped after each eye tap.
     */
    private boolean isShowPwd = false;
    /**
     * Created with the activity and used only to delay the finish after a successful login.
     */
    private Handler handler = new Handler();
    @Override
    public void onLoginSucc(SessionInfo resp) {
        // Reads etPhone again rather than the loginAccount captured at tap time, so any edit made
        // during the request is what gets stored. initDatas prefills the account from this value
        // on the next visit.
        SharePrefConfig.setStoreNumber(etPhone.getText().toString().trim());
        SharePrefConfig.putSessionId(resp.session);
        showToastMessage("登录成功");
        // RESULT_OK is set only on this path, so a caller waiting for a result can tell a login
        // apart from a back press, which returns RESULT_CANCELED.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, 800);
    }

    @Override
    public void onLoginFail() {
        showToastMessage("登录失败");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guang_gui_login;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Prefills the account saved by the last successful login and puts the cursor after its
        // last character.
        String stotreNum = SharePrefConfig.getStoreNumber();
        if(!TextUtils.isEmpty(stotreNum)){
            etPhone.setText(stotreNum);
            etPhone.setSelection(stotreNum.length());
        }
    }

    @Override
    public void setListener() {
        tvRegister.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        ivEnterPwd.setOnClickListener(this);
        cTitlebar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonId) {
                if(buttonId == 2){
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_login:
                loginAccount = etPhone.getText().toString().trim();
                password = etPassword.getText().toString().trim();
                // Both values are trimmed before the checks, so whitespace-only input is rejected.
                // The account is checked first, so at most one toast shows per tap.
                if(TextUtils.isEmpty(loginAccount)){
                    showToastMessage("登陆账号不能为空");
                    return;
                }
                if(TextUtils.isEmpty(password)){
                    showToastMessage("登陆密码不能为空");
                    return;
                }
                // The login map adds loginAccount, password and a fixed distributor value to the
                // common parameters.
                Map<String, Object> paramsMap = ApiParamsUtils.getStoreCommonParams();
                paramsMap.put("loginAccount",loginAccount);
                paramsMap.put("password",password);
                paramsMap.put("distributor","goldtoutiao");
                mPresenter.ReqLogin(paramsMap);
                break;
            case R.id.tv_register:
                Intent intent = new Intent(this, GuangGuiRegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, RetrieveLoginPasswordActivity.class));
                break;
            case R.id.iv_enter_pwd:
                // True means the password is visible now, so this branch masks it again and shows
                // the eye-closed image; the else branch reveals it.
                if(isShowPwd){
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivEnterPwd.setImageResource(R.mipmap.login_eye_close);
                }else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivEnterPwd.setImageResource(R.mipmap.login_eye_open);
                }
                isShowPwd = !isShowPwd;
                // Runs after both directions of the toggle and puts the caret at the end of the
                // password text.
                Selection.setSelection(etPassword.getText(), etPassword.length());
                break;
        }
    }

    @Override
    public UserContract.LoginPresenter createPresenter() {
        return new UserContract.LoginPresenter();
    }
}
