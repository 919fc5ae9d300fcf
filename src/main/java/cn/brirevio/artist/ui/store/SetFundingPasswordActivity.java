/*
 * Lets the user set a fund password by typing it twice, with an eye icon beside each field. Each
 * icon switches its own field between masked and visible text and keeps a separate flag. The
 * finish button runs requestSetPwd, which applies the same emptiness, six-character minimum and
 * match checks in order before sending the password through the presenter's reqSetPwd.
 * onSetPwdSucc is the success callback: it sets RESULT_OK at once, shows a toast and closes the
 * screen after 800 ms.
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

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.mvp.store.SafetyContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

import java.util.Map;

/**
 * @Description ${设置资金密码}
 */

public class SetFundingPasswordActivity extends BaseParentActivity<SafetyContract.ISetFundingPasswordView, SafetyContract.SetFundingPasswordPresenter> implements View.OnClickListener, SafetyContract.ISetFundingPasswordView {

    @BindView(R.id.c_titlebar)
    CTitleBar cTitleBar;
    @BindView(R.id.et_enter_pwd)
    ClearEditText etEnterPwd;
    @BindView(R.id.iv_enter_pwd)
    ImageView ivEnterPwd;
    @BindView(R.id.et_re_enter_pwd)
    ClearEditText etReEnterPwd;
    @BindView(R.id.iv_re_enter_pwd)
    ImageView ivReEnterPwd;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * False means the matching field is masked; each flag is flipped on every tap of its icon.
     */
    private boolean isShowPwd = false;
    private boolean isShowRePwd = false;
    /**
     * Used only to delay finishing after a successful set.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_funding_password;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public SafetyContract.SetFundingPasswordPresenter createPresenter() {
        return new SafetyContract.SetFundingPasswordPresenter();
    }

    @Override
    public void setListener() {
        ivEnterPwd.setOnClickListener(this);
        ivReEnterPwd.setOnClickListener(this);
        btnFinish.setOnClickListener(this);

        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int id) {
                //返回
                if (id == 2) {
                    SetFundingPasswordActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_enter_pwd:
                //展示或隐藏密码
                if (isShowPwd) {
                    etEnterPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivEnterPwd.setImageResource(R.mipmap.login_eye_close);
                } else {
                    etEnterPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivEnterPwd.setImageResource(R.mipmap.login_eye_open);
                }
                isShowPwd = !isShowPwd;
                //光标置于最后面
                Selection.setSelection(etEnterPwd.getText(), etEnterPwd.length());
                break;
            case R.id.iv_re_enter_pwd:
                //展示或隐藏密码
                if (isShowRePwd) {
                    etReEnterPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivReEnterPwd.setImageResource(R.mipmap.login_eye_close);
                } else {
                    etReEnterPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivReEnterPwd.setImageResource(R.mipmap.login_eye_open);
                }
                isShowRePwd = !isShowRePwd;
                //光标置于最后面
                Selection.setSelection(etReEnterPwd.getText(), etReEnterPwd.length());
                break;
            case R.id.btn_finish:
                requestSetPwd();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSetPwdSucc() {
        showToastMessage("设置资金密码成功");
        // The result is set before the delay, so the caller receives RESULT_OK even if the screen
        // is closed some other way during the 800 ms.
        setResult(RESULT_OK);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SetFundingPasswordActivity.this.finish();
            }
        }, 800);
    }

    //请求设置资金密码
    public void requestSetPwd() {
        String pwd = etEnterPwd.getText().toString();
        String rePwd = etReEnterPwd.getText().toString();
        // The first failing check shows its toast and returns. With "abc" in both fields, the
        // first length check rejects it before the match is tested.
        if (TextUtils.isEmpty(pwd)) {
            showToastMessage("您的密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(rePwd)) {
            showToastMessage("您的重复输入密码不能为空");
            return;
        }
        if (pwd.length() < 6) {
            showToastMessage("您输入密码少于六位");
            return;
        }
        if (rePwd.length() < 6) {
            showToastMessage("您的重复输入密码少于六位");
            return;
        }
        // Reached only when both entries have at least six characters.
        if (!rePwd.equals(pwd)) {
            showToastMessage("两次输入的密码不一致");
            return;
        }

        //准备请求参数
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        //处理businessParams
        params.put("pwd", pwd);

        mPresenter.reqSetPwd(params);
    }
}
