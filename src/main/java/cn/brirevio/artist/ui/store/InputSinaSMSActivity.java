/*
 * A dialog-sized screen that takes an SMS verification code from the user and submits it, along
 * with a ticket passed in by the launching Intent, through the presenter. initDatas sizes and
 * centres the window and reads the ticket. The sure button reads the code and calls
 * requestSinaRecharge, which adds ticket and validateCode to the common store params. The
 * presenter answers through onVerifySMSSucc or onRechargeFail, and each one sets a result code and
 * then finishes after a delay; cancel sets RESULT_CANCELED and finishes at once.
 */
package cn.brirevio.artist.ui.store;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.mvp.store.SafetyContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.qualeno.helper.utils.system.AndroidUtils;

import java.util.Map;

public class InputSinaSMSActivity extends BaseParentActivity<SafetyContract.InputSinaSMSView, SafetyContract.InputSinaSMSPresenter> implements SafetyContract.InputSinaSMSView {
    @BindView(R.id.et_validate_code)
    EditText etValidateCode;
    /**
     * Created on the main thread; its only use is to post the delayed finish() calls after a
     * presenter callback.
     */
    private Handler mHandler = new Handler();
    private String validateCode;
    /**
     * Null when the launching Intent has no "ticket" extra, and then requestSinaRecharge refuses
     * to send.
     */
    private String ticket;
    @Override
    public SafetyContract.InputSinaSMSPresenter createPresenter() {
        return new SafetyContract.InputSinaSMSPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_sina_sms;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // A touch outside the window does not dismiss the dialog, so a tap there cannot close it
        // without a result being set.
        setFinishOnTouchOutside(false);
        // The width is 90% of the window width, so a 1080 px wide window gives 972 px; the height
        // is a fixed 165 dp converted to pixels.
        getWindow().setLayout((int)(DisplayUtils.getWindowWidth(this) * 0.9f),
                DisplayUtils.dip2px(this,165));
        getWindow().setGravity(Gravity.CENTER);
        ticket=getIntent().getStringExtra("ticket");
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.cancel, R.id.sure})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;

            case R.id.sure:
                // The code is read and sent only when AndroidUtils.isClickAllowed() returns true; otherwise the tap does
                // nothing.
                if (AndroidUtils.isClickAllowed()) {
                    validateCode=etValidateCode.getText().toString();
                    if(TextUtils.isEmpty(validateCode)){
                        showToastMessage("短信验证码不能为空");
                        return;
                    }
                    requestSinaRecharge();
                }
                break;
        }
    }


    @Override
    public void onVerifySMSSucc() {
        showToastMessage("充值成功");
        // The delay keeps the toast visible before the screen closes.
        setResult(RESULT_OK);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();

            }
        },900);
    }

    @Override
    public void onRechargeFail() {
        // No toast is shown here. The result is set before the delay, so it is already in place
        // when finish() runs 1200 ms later.
        setResult(RESULT_CANCELED);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1200);
    }



    public void requestSinaRecharge() {
        // validateCode is written only in onClick, so a direct call to this public method checks
        // whatever value was last read from the field.
        if (TextUtils.isEmpty(validateCode)) {
            showToastMessage("短信验证码不能为空");
            return;
        }
        if(TextUtils.isEmpty(ticket)){
            showToastMessage("验证签名错误");
            return;
        }
        // The store's common request params are the base, and only ticket and validateCode are
        // added on top of them.
        Map<String,Object> params= ApiParamsUtils.getStoreCommonParams();

        params.put("ticket",ticket);
        params.put("validateCode",validateCode);
        mPresenter.ReqInputSinaSMS(params);
    }

}
