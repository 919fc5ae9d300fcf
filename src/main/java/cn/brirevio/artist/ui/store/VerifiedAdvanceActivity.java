/*
 * Collects an SMS verification code for a real-name verification step and submits it together with
 * a ticket passed in by the launching Intent. initDatas reads the ticket, setListener wires the
 * title bar and the finish button, and finishVerfied checks both values before handing a parameter
 * map to the presenter. When the presenter reports success through onFinishVerifiedSucc, the
 * screen sets RESULT_OK, waits 800 ms, then opens GuangGuiUserPersonalActivity and closes itself.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;

import java.util.Map;

public class VerifiedAdvanceActivity extends BaseParentActivity<UserContract.IVerifiedAdvanceView, UserContract
        .FinishVerifiedPresenter>
        implements UserContract.IVerifiedAdvanceView {
    @BindView(R.id.et_security_code)
    EditText etSecurityCode;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.c_titlebar)
    CTitleBar cTitlebar;

    /**
     * Created together with the activity, so postDelayed callbacks run on the thread that built
     * it; it is used only for the delayed navigation after success.
     */
    private Handler mHandler = new Handler();

    /**
     * Read once from the "ticket" Intent extra and null if the launcher did not supply it, which
     * finishVerfied rejects before any request is made.
     */
    private String ticket;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verified_advance;
    }

    @Override
    public UserContract.FinishVerifiedPresenter createPresenter() {
        return new UserContract.FinishVerifiedPresenter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        ticket = getIntent().getStringExtra("ticket");
    }

    @Override
    public void setListener() {
        cTitlebar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonId) {
                // Only button id 2 closes the screen; any other title button id matches no case
                // and does nothing.
                switch (buttonId) {
                    case 2:
                        finish();
                        break;
                }
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishVerfied();
            }
        });
    }

    /**
     * Checks run in order, so an empty code is reported before a missing ticket, and the request
     * is sent only when both are present; the code is not trimmed, so input made only of spaces
     * passes the empty check.
     */
    public void finishVerfied() {
        String securityCode = etSecurityCode.getText().toString();
        if (TextUtils.isEmpty(securityCode)) {
            showToastMessage("短信验证码不能为空");
            return;
        }

        if (TextUtils.isEmpty(ticket)) {
            showToastMessage("传递签名错误");
            return;
        }

        // The shared store parameters are extended with the code under "validateCode" and the
        // ticket under "ticket" before the presenter sends them.
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        params.put("validateCode", securityCode);
        params.put("ticket", ticket);

        mPresenter.RequestinishVerified(params);
    }

    @Override
    public void onFinishVerifiedSucc() {
        showToastMessage("实名认证成功");
        // The result is set before the delay so it is already in place when finish runs inside the
        // delayed task.
        setResult(RESULT_OK);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(VerifiedAdvanceActivity.this, GuangGuiUserPersonalActivity.class));
                finish();
            }
        }, 800);
    }
}
