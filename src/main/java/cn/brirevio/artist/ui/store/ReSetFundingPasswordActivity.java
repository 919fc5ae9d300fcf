/*
 * A screen for changing a password, with the kind of password taken from the "pwdType" intent
 * extra. The value "1" relabels the title and hints for the login password, and any other value
 * keeps the layout's own text. Three password fields each have an eye icon that switches between
 * masked and plain text. The finish button checks the input locally, then sends the old password,
 * the new password and the type through the presenter. On success a toast is shown and the screen
 * closes after 800 ms; on failure nothing happens and the screen stays open.
 */
package cn.brirevio.artist.ui.store;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.mvp.store.SafetyContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

import java.util.Map;

public class ReSetFundingPasswordActivity extends BaseParentActivity<SafetyContract.IReSetFundingPasswordView, SafetyContract.ReSetFundingPasswordPresenter>
        implements SafetyContract.IReSetFundingPasswordView {
    @BindView(R.id.c_titlebar)
    CTitleBar cTitleBar;
    @BindView(R.id.et_enter_old_pwd)
    ClearEditText etEnterOldPwd;
    @BindView(R.id.et_enter_pwd)
    ClearEditText etEnterPwd;
    @BindView(R.id.et_re_enter_pwd)
    ClearEditText etReEnterPwd;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.iv_enter_old_pwd)
    ImageView ivEnterOldPwd;
    @BindView(R.id.iv_enter_pwd)
    ImageView ivEnterPwd;
    @BindView(R.id.iv_re_enter_pwd)
    ImageView ivReEnterPwd;

    /**
     * Kept from the intent so the same value goes into the request and picks the success message.
     */
    private String pwdType;
    private Handler mHandler = new Handler();
    /**
     * All three flags start false, matching the masked fields, and each one flips on every click
     * of its icon.
     */
    private boolean isShouwOPwd = false; //! 是否显示原密码
    private boolean isShouwEPwd = false;  //! 是否显示新密码
    private boolean isShouwRPwd = false;  //! 是否显示再次输入的新密码

    @Override
    public int getLayoutId() {
        return R.layout.activity_re_set_funding_password;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        pwdType = getIntent().getStringExtra("pwdType");
        // Without the extra the screen shows a toast, schedules its own close after 800 ms and
        // returns before any relabelling.
        if (pwdType == null) {
            showToastMessage("密码类型参数传递错误");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 800);
            return;
        }

        if (pwdType.equals("1")) {
            cTitleBar.setTitle("修改登录密码");

            etEnterOldPwd.setHint("请输入旧的登陆密码");
            etEnterPwd.setHint("请输入新的登陆密码");
            etReEnterPwd.setHint("请重复输入的登陆密码");

            // Each field is masked explicitly, and Selection then puts the cursor back at the end
            // of whatever text is already there.
            etEnterOldPwd.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Selection.setSelection(etEnterOldPwd.getText(), etEnterOldPwd.length());
            etEnterPwd.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Selection.setSelection(etEnterPwd.getText(), etEnterPwd.length());
            etReEnterPwd.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Selection.setSelection(etReEnterPwd.getText(), etReEnterPwd.length());

        }
    }

    @Override
    public SafetyContract.ReSetFundingPasswordPresenter createPresenter() {
        return new SafetyContract.ReSetFundingPasswordPresenter();
    }

    @OnClick({R.id.iv_enter_old_pwd, R.id.iv_enter_pwd, R.id.iv_re_enter_pwd})
    @Override
    public void onClick(View v) {
        // In each case, a field that is currently shown is masked and gets the closed-eye icon,
        // otherwise it is made visible with the open-eye icon. The cursor is then moved to the end
        // and the flag is flipped.
        switch (v.getId()) {
            case R.id.iv_enter_old_pwd:
                if (isShouwOPwd) {
                    etEnterOldPwd.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivEnterOldPwd.setImageResource(R.mipmap.login_eye_close);
                } else {
                    etEnterOldPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivEnterOldPwd.setImageResource(R.mipmap.login_eye_open);
                }

                Selection.setSelection(etEnterOldPwd.getText(), etEnterOldPwd.length());
                isShouwOPwd = !isShouwOPwd;
                break;
            case R.id.iv_enter_pwd:
                if (isShouwEPwd) {
                    etEnterPwd.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivEnterPwd.setImageResource(R.mipmap.login_eye_close);
                } else {
                    etEnterPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivEnterPwd.setImageResource(R.mipmap.login_eye_open);
                }

                Selection.setSelection(etEnterPwd.getText(), etEnterPwd.length());
                isShouwEPwd = !isShouwEPwd;
                break;
            case R.id.iv_re_enter_pwd:
                if (isShouwRPwd) {
                    etReEnterPwd.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivReEnterPwd.setImageResource(R.mipmap.login_eye_close);
                } else {
                    etReEnterPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivReEnterPwd.setImageResource(R.mipmap.login_eye_open);
                }
                Selection.setSelection(etReEnterPwd.getText(), etReEnterPwd.length());
                isShouwRPwd = !isShouwRPwd;
                break;
        }
    }

    @Override
    public void setListener() {
        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonId) {
                // Only button id 2 closes the screen; clicks on other title buttons are ignored.
                if (buttonId == 2) {
                    finish();
                }
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFundingPassword();
            }
        });
    }

    @Override
    public void onResetSucc() {
        // "1" means the login password, as noted on the request parameter below; every other value
        // reports the fund password.
        if (pwdType.equals("1")) { //! 登录密码：
            showToastMessage("修改登录密码成功");
        } else {
            showToastMessage("修改资金密码成功");
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 800);
    }

    /**
     * Left empty, so after a failed reset the fields keep their input and the user can try again.
     */
    @Override
    public void onResetFail() {

    }

    /**
     * The checks run in order and stop at the first failure, which shows one toast and sends
     * nothing. For example, old "12345" fails the six-character check, while new "abcdef" with
     * repeat "abcdeg" passes every length check and then fails the equality check.
     */
    public void updateFundingPassword() {
        String oldPwd = etEnterOldPwd.getText().toString();
        String newPwd = etEnterPwd.getText().toString();
        String rePwd = etReEnterPwd.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            showToastMessage("旧密码不能为空");
        }
        else if (oldPwd.length() < 6) {
            showToastMessage("您输入的旧密码小于6位");
        }
        else if (TextUtils.isEmpty(newPwd)) {
            showToastMessage("新密码不能为空");
        }
        else if (newPwd.length() < 6) {
            showToastMessage("新密码不能少于6位");
        }
        else if (TextUtils.isEmpty(rePwd)) {
            showToastMessage("重复输入的新密码不能为空");
        }
        else if (rePwd.length() < 6) {
            showToastMessage("重复输入的新密码不能少于6位");
        }
        else if (!rePwd.equals(newPwd)) {
            showToastMessage("两次输入的新密码不一致");
        }
        else {
            // Starts from the shared store parameters and adds the three fields; pwdType is passed
            // on exactly as it came in the intent.
            Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
            params.put("oldPassword", oldPwd); //! 原密码
            params.put("newPassword", newPwd); //! 新密码
            params.put("pwdType", pwdType); //! 类型：1-用户登录密码2-资金密码

            mPresenter.reqReset(params);
        }
    }
}
