/*
 * Takes a new fund password, typed twice, and submits it together with a token passed in by the
 * starting screen. initDatas reads the "pwdToken" extra, and setListener wires the finish button
 * and the title bar. retrieveFundsPasswordFinish validates the input and hands a parameter map to
 * the presenter's reqResetFundPass. onResetSucc is the view callback for a successful reset: it
 * shows a toast and, 800 ms later, returns RESULT_OK and closes the screen.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.mvp.store.SafetyContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

import java.util.Map;

/**
 * @Description ${找回资金密码第二步}
 */

public class RetrieveFundsPasswordLastActivity extends BaseParentActivity<SafetyContract.IRetrieveFundPasswordLastView, SafetyContract.RetrieveFundPasswordLastPresenter> implements SafetyContract.IRetrieveFundPasswordLastView {
    @BindView(R.id.c_titlebar)
    CTitleBar cTitlebar;
    @BindView(R.id.et_enter_pwd)
    ClearEditText etEnterPwd;
    @BindView(R.id.et_re_enter_pwd)
    ClearEditText etReEnterPwd;
    @BindView(R.id.btn_finish)
    Button btn_finish;
    /**
     * Null if the starting Intent had no "pwdToken" extra; the submit checks this before anything
     * else.
     */
    private String pwdToken;

    /**
     * Used only to delay closing the screen after a successful reset.
     */
    private Handler mHandker = new Handler();

    @Override
    public void initDatas(Bundle savedInstanceState) {
        //初始化数据
        pwdToken = getIntent().getStringExtra("pwdToken");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieve_funds_password_last;
    }

    @Override
    public void setListener() {
        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retrieveFundsPasswordFinish();
            }
        });

        //头部
        cTitlebar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int id) {
                //返回
                if (id == 2) {
                    RetrieveFundsPasswordLastActivity.this.finish();
                }
            }
        });

    }

    @Override
    public void onResetSucc() {
        showToastMessage("修改资金密码成功");

        // The 800 ms delay keeps the screen open briefly after the success toast before it closes.
        mHandker.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // The empty result Intent carries no data; the caller can only tell from RESULT_OK
                // that the reset succeeded.
                RetrieveFundsPasswordLastActivity.this.setResult(RESULT_OK, intent);
                RetrieveFundsPasswordLastActivity.this.finish();
            }
        }, 800);
    }

    @Override
    public SafetyContract.RetrieveFundPasswordLastPresenter createPresenter() {
        return new SafetyContract.RetrieveFundPasswordLastPresenter();
    }

    // 找回密码完成
    public void retrieveFundsPasswordFinish() {
        String pwd = etEnterPwd.getText().toString();
        String rePwd = etReEnterPwd.getText().toString();
        // Checks run in a fixed order, and the first one that fails shows its toast and stops. For
        // example, "12345" and "123456" fail on the first field's length before the match check is
        // reached.
        if (TextUtils.isEmpty(pwdToken)) {
            showToastMessage("获取验证签名错误");
            return;
        }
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
        // Runs only after both entries have at least six characters; "123456" and "123457" pass
        // every earlier check and are rejected here.
        if (!rePwd.equals(pwd)) {
            showToastMessage("两次输入的密码不一致");
            return;
        }

        //准备请求参数
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        //处理businessParams
        params.put("password", pwd);
        params.put("pwdToken", pwdToken);

        mPresenter.reqResetFundPass(params);
    }
}
