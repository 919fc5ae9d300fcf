/*
 * Drives a phone-number sign-up screen: it loads a base64 captcha image, sends the phone number
 * and typed captcha to request an SMS code, and then submits the phone number, SMS code and
 * password to register. Every request goes through the presenter built in createPresenter, and the
 * view callbacks at the end handle the replies. The captcha must load before an SMS code can be
 * requested, because its requestid travels with that request. A Handler owned by the activity runs
 * a one-second countdown that keeps the SMS button disabled after a successful send, and an
 * agreement toggle enables or disables the register button.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.api.StoreApiConfig;
import cn.brirevio.artist.model.store.user.ImgCodeInfo;
import cn.brirevio.artist.model.store.user.SessionInfo;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.tools.GeneralUtils;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import com.qualeno.main.activity.H5WebActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

import com.qualeno.baseui.manager.DayNightModeManager;
import com.qualeno.helper.utils.system.AndroidUtils;

import java.util.Map;

/**
 * Acts as the click listener for every button and as the register view that its presenter reports
 * to.
 */
public class GuangGuiRegisterActivity extends BaseParentActivity<UserContract.IRegisterView, UserContract.RegisterPresenter> implements View.OnClickListener, UserContract.IRegisterView {
    @BindView(R.id.c_titlebar)
    CTitleBar cTitlebar;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_pic_code)
    ClearEditText etPicCode;
    @BindView(R.id.iv_pic_code)
    ImageView ivPicCode;
    @BindView(R.id.et_sms_code)
    ClearEditText etSmsCode;
    @BindView(R.id.btn_register_get_security_code)
    Button btnRegisterGetSecurityCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.iv_is_agree)
    ImageView ivIsAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_goto_login)
    TextView tvGotoLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Last captcha reply; null until the first image arrives, and its requestid is sent with the
     * SMS request.
     */
    private ImgCodeInfo mImgCodeInfo;
    private Bitmap CodePicBitmap = null;
    /**
     * Message codes for mHandler: one tick of the countdown, and the end that re-enables the SMS
     * button.
     */
    private final int STRAT_COUNT_DOWN = 10;
    private final int END_COUNT_DOWN = 11;
    /**
     * Seconds left on the SMS button; set to 60 when an SMS is sent and counted down by mHandler.
     */
    private int downCount;
    private Handler mHandler;

    private boolean isLock = false;

    /**
     * Starts true to match the register button's initial enabled state; the agreement icon flips
     * it.
     */
    private boolean isAgree = true;

    public GuangGuiRegisterActivity() {
        // The no-argument Handler binds to the Looper of the thread that constructs the activity,
        // so the countdown runs on that thread and touches the views directly.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case STRAT_COUNT_DOWN:
                        // Each tick decrements and re-posts itself one second later. From 60, the
                        // first tick runs at once and shows 59. The tick that reaches 0 still
                        // shows "0" and schedules one more, which sees 0 and posts END_COUNT_DOWN,
                        // so the button stays locked for about 60 seconds.
                        if (downCount > 0) {
                            downCount--;
                            btnRegisterGetSecurityCode.setText(downCount + "");
                            sendEmptyMessageDelayed(STRAT_COUNT_DOWN, 1000);
                        } else {
                            sendEmptyMessage(END_COUNT_DOWN);
                        }

                        break;
                    case END_COUNT_DOWN:
                        // Restores both clickable and enabled, since onGetSMSCodeSucc cleared
                        // both, and puts back the original label.
                        btnRegisterGetSecurityCode.setClickable(true);
                        btnRegisterGetSecurityCode.setEnabled(true);
                        isLock=false;
                        btnRegisterGetSecurityCode.setText("获取验证码");
                        break;
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guang_gui_register;
    }

    @Override
    public UserContract.RegisterPresenter createPresenter() {
        return new UserContract.RegisterPresenter();
    }

    @Override
    public void onReqFail() {
        // On a failed request the typed captcha is cleared and a new image is fetched, so the next
        // SMS request pairs a fresh requestid with a code for the image on screen.
        etPicCode.setText("");
        getPicCode();
    }

    @Override
    public void setListener() {
        super.setListener();
        btnRegisterGetSecurityCode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        ivIsAgree.setOnClickListener(this);
        ivPicCode.setOnClickListener(this);
        tvGotoLogin.setOnClickListener(this);
        cTitlebar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonId) {
                // Only title-bar button id 2 is handled, and it closes the screen; any other id is
                // ignored.
                switch (buttonId) {
                    case 2:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        String protocol = "我已阅读并同意《一诺商城客户服务协议》与《一诺商城基础规则》。";
        SpannableString spannableString = new SpannableString(protocol);
        // Span offsets come from searching the sentence. indexOf("并同意") is 4, so the first link
        // starts at 8; indexOf("与") is 19, so it ends (exclusive) at 18. This covers the title
        // inside 《》 without the brackets. Changing the wording moves these offsets, and a missing
        // marker yields -1 and bounds that make setSpan throw.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GuangGuiRegisterActivity.this, H5WebActivity.class);
                intent.putExtra("url", getServiceProtectet());
                startActivity(intent);
            }
        }, protocol.indexOf("并同意") + 4, protocol.indexOf("与") - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same scheme for the second link: indexOf("与") + 2 is 21, which skips 与 and 《, and
        // indexOf("》。") is 29, so the span ends just before the closing bracket.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GuangGuiRegisterActivity.this, H5WebActivity.class);
                intent.putExtra("url", getBaseProtectet());
                startActivity(intent);
            }
        }, protocol.indexOf("与") + 2, protocol.indexOf("》。"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spannableString);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the text still shows
        // but the links do nothing.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // The first captcha is requested during setup, since the SMS button needs mImgCodeInfo.
        getPicCode();
    }

    public String getServiceProtectet() {
        // In night mode the protocol URL gets a "?night" query appended; otherwise the bare
        // address is used.
        if (DayNightModeManager.isNightMode()) {
            return StoreApiConfig.MALL_PROTOCOL_API + "?night";
        } else {
            return StoreApiConfig.MALL_PROTOCOL_API;
        }
    }

    public String getBaseProtectet() {
        // Same night-mode rule as getServiceProtectet, applied to the rules page.
        if (DayNightModeManager.isNightMode()) {
            return StoreApiConfig.MALL_RULER_API + "?night";
        } else {
            return StoreApiConfig.MALL_RULER_API;
        }
    }

    /**
     * 请求图形验证码
     */
    public void getPicCode() {
        // Starts from the shared store parameters and adds a fixed distributor and a registration
        // code type.
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        params.put("distributor", "goldtoutiao");
        params.put("codeType", "regcode");
        mPresenter.ReqGetImgCode(params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A fresh parameter map is built on every click, even for branches that send nothing.
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        if (id == R.id.iv_pic_code) {
            // The captcha image reloads only when AndroidUtils.isClickAllowed() returns true.
            if (AndroidUtils.isClickAllowed()) {
                getPicCode();
            }

        } else if (id == R.id.btn_register_get_security_code) {
            String phone = etPhone.getText().toString(); //获取输入框的手机号码
            String picCode = etPicCode.getText().toString();//获取输入框的图形验证码
            // Without a captcha reply there is no requestid to send, so the request is refused
            // with a toast.
            if (mImgCodeInfo != null) {
                String requestid = mImgCodeInfo.getRequestid();
                // Fields are checked in order, and only the first empty one is reported; the phone
                // number gets no format check.
                if (TextUtils.isEmpty(phone)) {

                    showToastMessage("请输入手机号");
                } else if (TextUtils.isEmpty(picCode)) {
                    showToastMessage("请输入图形验证码");
                } else {
                    // The typed captcha is sent together with the requestid of the image currently
                    // loaded.
                    params.put("phone", phone);
                    params.put("verifyCode", picCode);
                    params.put("smsType", "0");
                    params.put("distributor", "goldtoutiao");
                    params.put("requestid", requestid);
                    mPresenter.ReqSMSCoder(params);
                }
            } else {
                showToastMessage("图形验证请求参数错误");
            }

        } else if (id == R.id.iv_is_agree) {
            // Unchecking the agreement disables the register button and greys its text. Checking
            // it again restores the enabled state and white text.
            isAgree = !isAgree;
            if (isAgree) {
                ivIsAgree.setImageResource(R.mipmap.ic_agree);
                btnRegister.setEnabled(true);
                btnRegister.setTextColor(Color.WHITE);
            } else {
                ivIsAgree.setImageResource(R.mipmap.ic_disagree);
                btnRegister.setEnabled(false);
                btnRegister.setTextColor(getResources().getColor(R.color.equal_color));
            }

        } else if (id == R.id.btn_register) {//注册的具体逻辑
            String phone = etPhone.getText().toString(); //获取输入框的手机号码

            String smsCode = etSmsCode.getText().toString();//获取输入框的短信验证码

            String pwd = etPassword.getText().toString();//获取输入框的密码

            if (TextUtils.isEmpty(phone)) {
                showToastMessage("请输入手机号");
            } else if (TextUtils.isEmpty(smsCode)) {
                showToastMessage("请输入短信验证码");
            } else if (TextUtils.isEmpty(pwd)) {
                showToastMessage("请设置登录密码");
            } else {
                // Registration uses different keys than the SMS request (phoneNum, verCode) and
                // sends no captcha or requestid.
                params.put("phoneNum", phone);
                params.put("password", pwd);
                params.put("verCode", smsCode);
                params.put("distributor", "goldtoutiao");
                mPresenter.ReqRegister(params);
            }

        } else if (id == R.id.tv_goto_login) {
            // Finishing after starting the login screen keeps this screen off the back stack.
            startActivity(new Intent(GuangGuiRegisterActivity.this, GuangGuiLoginActivity.class));
            finish();
        }
    }

    @Override
    public void onGetImgCodeSucc(ImgCodeInfo info) {
        mImgCodeInfo = info;
        // Everything before the first comma is dropped before decoding, so a prefixed value is cut
        // down; a value with no comma is decoded whole.
        String base_img = info.getBase_img();
        if (base_img.contains(",")) {
            String subPic = base_img.substring(base_img.indexOf(","), base_img.length());
            base_img = subPic;
        }
        CodePicBitmap = GeneralUtils.base64ToBitmap(base_img);
        ivPicCode.setImageBitmap(CodePicBitmap);
    }

    @Override
    public void onGetSMSCodeSucc() {
        showToastMessage("短信请求成功");
        // Clickable and enabled are both cleared, so the button ignores taps until END_COUNT_DOWN;
        // the first tick is sent at once.
        isLock = true;
        downCount = 60;
        btnRegisterGetSecurityCode.setText(downCount + "");
        btnRegisterGetSecurityCode.setClickable(false);
        btnRegisterGetSecurityCode.setEnabled(false);
        mHandler.sendEmptyMessage(STRAT_COUNT_DOWN);
    }

    @Override
    public void onRegisterSucc(SessionInfo mSessionInfo) {
        showToastMessage("注册成功");
        // The phone number and the session from the reply are saved through SharePrefConfig before
        // closing.
        SharePrefConfig.setStoreNumber(etPhone.getText().toString());
        SharePrefConfig.putSessionId(mSessionInfo.session);
        // The finish is delayed 500 ms on mHandler, so the success toast appears before the screen
        // closes.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
