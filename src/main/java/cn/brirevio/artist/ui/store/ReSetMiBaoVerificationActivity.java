/*
 * Checks the user's identity before their security questions can be reset. A code is texted to the
 * phone number kept in shared preferences. The user then enters that code and the fund password,
 * and the presenter checks both. On success the presenter calls onProtectResetSucc, which opens
 * ReSetMiBaoActivity with the returned token under request 11. When that screen returns RESULT_OK,
 * this one closes too. isLock and downCount are shared by getMsgCode and mHandler, which locks the
 * code button for a 60-second countdown.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.mvp.store.SafetyContract;
import cn.brirevio.artist.tools.GeneralUtils;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

import java.util.Map;

/**
 * 忘记密保 身份验证
 */

public class ReSetMiBaoVerificationActivity extends BaseParentActivity<SafetyContract.IResetMiBaoVerificationView, SafetyContract.ResetMiBaoVerificationPresenter> implements View.OnClickListener, SafetyContract.IResetMiBaoVerificationView {


    @BindView(R.id.c_titlebar)
    CTitleBar cTitleBar;
    @BindView(R.id.et_founding_passworde)
    ClearEditText et_founding_passworde;
    @BindView(R.id.et_security_code)
    EditText et_security_code;
    @BindView(R.id.btn_get_security_code)
    Button btn_get_security_code;
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * Set to true when a code is requested and back to false only when the countdown ends. While
     * it is true, getMsgCode does nothing.
     */
    private boolean isLock = false;
    private int downCount;

    /**
     * Message codes for mHandler. 10 steps the countdown and 11 unlocks the button.
     */
    private final int STRAT_COUNT_DOWN = 10;
    private final int END_COUNT_DOWN = 11;


    @Override
    public int getLayoutId() {
        return R.layout.activity_re_set_mi_bao_verification;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public SafetyContract.ResetMiBaoVerificationPresenter createPresenter() {

        return new SafetyContract.ResetMiBaoVerificationPresenter();
    }

    @Override
    public void setListener() {
        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int id) {
                if (2 == id) {
                    finish();
                }
            }
        });
        btn_get_security_code.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_security_code:
                getMsgCode();
                break;
            case R.id.btn_next:
                nextStep();
                break;
        }
    }

    public void getMsgCode() {
        // The number comes from saved preferences, not from anything typed on this screen.
        String phone = SharePrefConfig.getStoreNumber();
        if (!isLock) {
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            } else if (!GeneralUtils.startCheck(GeneralUtils.phoneReg, phone)) {
                Toast.makeText(this, "手机号填写不正确", Toast.LENGTH_SHORT).show();
            } else {
                // The button locks before the request is sent, so repeated taps send no more
                // messages. Nothing here ends the countdown early, even if the request fails.
                isLock = true;
                downCount = 60;
                btn_get_security_code.setText("" + downCount);
                btn_get_security_code.setClickable(false);
                btn_get_security_code.setEnabled(false);
                // Trace: the button shows 60, the first message drops it to 59 at once, then each
                // second removes one. The message that finds 0 posts END_COUNT_DOWN, so the button
                // unlocks about 60 s later.
                mHandler.sendEmptyMessage(STRAT_COUNT_DOWN);

                Map<String, Object> param = ApiParamsUtils.getStoreCommonParams();
                param.put("phone", phone);
                param.put("smsType", "2");
                mPresenter.reqSmsSend(param);
            }
        }
    }


    /**
     * Set up when the activity is constructed, so it already exists when getMsgCode first runs.
     * Messages are handled on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STRAT_COUNT_DOWN:
                    if (downCount > 0) {
                        downCount--;
                        btn_get_security_code.setText(downCount + "");
                        sendEmptyMessageDelayed(STRAT_COUNT_DOWN, 1000);
                    } else {
                        sendEmptyMessage(END_COUNT_DOWN);
                    }
                    break;
                case END_COUNT_DOWN:
                    btn_get_security_code.setClickable(true);
                    btn_get_security_code.setEnabled(true);
                    isLock = false;
                    btn_get_security_code.setText("获取验证码");
                    break;
            }
        }
    };

    /**
     * Receives the token that ReSetMiBaoActivity needs for its submit.
     */
    @Override
    public void onProtectResetSucc(String checkToken) {
        Intent intent = new Intent(this, ReSetMiBaoActivity.class);
        showToastMessage("验证成功");
        intent.putExtra("checkToken", checkToken);
        // Request code 11 is the one onActivityResult checks.
        startActivityForResult(intent, 11);
    }



    /**
     * 下一步
     */
    public void nextStep() {
        String securityCode = et_security_code.getText().toString();
        String foundingPassword = et_founding_passworde.getText().toString();
        if (TextUtils.isEmpty(securityCode)) {
            showToastMessage("短信验证码不能为空");
        } else if (TextUtils.isEmpty(foundingPassword)) {
            showToastMessage("资金密码不能为空");
        } else if (foundingPassword.length() < 6) {
            showToastMessage("资金密码不能小于六位");
        } else {
            Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
            params.put("verCode", securityCode);
            params.put("password", foundingPassword);

            mPresenter.reqNextStep(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful reset closes this screen. Backing out of the question screen returns
        // here.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
