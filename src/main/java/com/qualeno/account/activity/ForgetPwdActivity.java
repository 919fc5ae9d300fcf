/*
 * Runs the first step of a forgotten-password flow: the user gives a phone number, a picture code
 * and an SMS code, then submits to open the confirm screen. On start it asks the presenter for a
 * picture code. setImgCode shows the returned image and keeps the request id that came with it;
 * that id is reused by the next SMS request and the next reload. Requesting an SMS code starts a
 * 60-second countdown on the get-code button. Success or failure of the send reloads the picture
 * code, and failure also stops the countdown. Text watchers enable submit only when all three
 * fields have text. A RESULT_OK from the confirm screen finishes this screen too.
 */
package com.qualeno.account.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.R;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.artist.widget.ClearEditText;
import cn.brirevio.reflect.ImageDecoder;

import com.qualeno.account.dialog.SelectCountryRegionDialog;
import com.qualeno.account.model.ImgCodeInfo;
import com.qualeno.account.mvp.UserContract;
import com.qualeno.main.MainResources.ColorRes2;
import com.qualeno.main.MainResources.IdRes2;
import com.qualeno.main.MainResources.LayoutRes2;
import com.qualeno.main.MainResources.StringRes2;

import java.util.Map;

/**
 * ICommonCode supplies setImgCode, sendSmsSucc and sendSmsFail, which report the outcome of the
 * picture-code and SMS requests sent through mPresenter.
 */
public class ForgetPwdActivity extends BaseParentActivity implements View.OnClickListener, UserContract.ICommonCode {

    @BindView(R.id.ll_forget)
    LinearLayout mLlForget;
    //验证码
    @BindView(com.fenlafen.news.R.color.black)
    EditText mEtMsgCode;
    //提交
    @BindView(R.id.tv_sumbit)
    TextView mTvSumbit;

    //获取验证码
    @BindView(R.id.tv_getcode)
    TextView mTvGetCode;
    @BindView(R.color.bright_foreground_disabled_material_light)
    ClearEditText mEtPhone;
    //图片验证码
    @BindView(R.color.switch_thumb_normal_material_light)
    ImageView mIvImgCode;
    //输入图片验证码
    @BindView(R.color.background_floating_material_dark)
    EditText mEtImgCode;
    //国家区号
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.ll_country_code)
    LinearLayout ll_country_code;

    /**
     * Created once in initDatas and started for each SMS request. It is cancelled in sendSmsFail
     * and onDestroy.
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * checkPhone stores the number with all whitespace removed. The watchers store it only
     * trimmed, so their value still has the formatting spaces.
     */
    private String phone;
    private String imgCode;

    /**
     * Recomputed on each get-code or submit click; it is true only when the picture-code field has
     * text.
     */
    private boolean imgCodeValid = false;
    /**
     * Ties a picture code to the SMS request that uses it. It starts at a fixed value and is
     * replaced by info.requestid from each image response.
     */
    private String requestId;

    /**
     * Sent as country_source with the SMS and reset requests: "0" for the default "86", "1" once
     * another region is picked.
     */
    private String countrySource = "0";
    /**
     * Sent as country_code with the SMS and reset requests; a region picked in the dialog sets it
     * together with tvCountryCode.
     */
    private String countryCode = "86";
    /**
     * Created lazily and reused, so every open shows the same fragment.
     */
    private SelectCountryRegionDialog countryRegionDialog;

    /**
     * Tags the confirm-screen launch so onActivityResult can tell that result apart.
     */
    private int requestCode = 456;

    @Override
    public BasePresenter createPresenter() {
        // The casts in loadImgCode and sendSmsCode depend on this returning an
        // UpdatePwdCommonPresenter.
        return newCommonPresenter();
    }



    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_forget_pwd;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // 60000 ms in total with a tick every 1000 ms. onTick shows the whole seconds left.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        requestId = "forex:regcode:c8a9a49c-c01c-7ee0-421d-c6a61dd3795b";
        // The first picture-code request uses the starting requestId. The response then swaps in
        // the server's id.
        loadImgCode(requestId);
        disableGetCodeButton();



        // Creating the dialog here lets the later taps reuse this same instance.
        if (countryRegionDialog==null){
            countryRegionDialog = new SelectCountryRegionDialog();
        }
        if (!countryRegionDialog.isAdded()){
            countryRegionDialog.show(getSupportFragmentManager(),null);
        }
        countryRegionDialog.dismiss();
    }

    @Override
    public void setListener() {
        // Both code fields share SubmitStateWatcher. The phone field uses the formatting watcher,
        // which checks submit state only after it reformats.
        mEtMsgCode.addTextChangedListener(new SubmitStateWatcher());
        mTvSumbit.setOnClickListener(this);
        mTvGetCode.setOnClickListener(this);
        tvCountryCode.setOnClickListener(this);
        mEtPhone.addTextChangedListener(new PhoneNumberFormatWatcher());
        mEtImgCode.addTextChangedListener(new SubmitStateWatcher());
        // Tapping the image loads a new picture code under the current requestId.
        mIvImgCode.setOnClickListener(v -> {
            loadImgCode(requestId);
        });
        ll_country_code.setOnClickListener(v -> {
            if (countryRegionDialog==null){
                countryRegionDialog = new SelectCountryRegionDialog();
            }
            // The listener is set again on every open; the choice sets the text view, countryCode
            // and countrySource.
            countryRegionDialog.setCallback(countryPhoneCodeEntity -> {
                tvCountryCode.setText(countryPhoneCodeEntity.getPhoneFormat());
                // For example, "+852" becomes "852" with source "1", and "+86" becomes "86" with
                // source "0".
                countryCode = countryPhoneCodeEntity.getPhoneFormat().replace("+", "");
                countrySource = countryCode.equals("86") ? "0" : "1";
            });
            // isAdded keeps a second tap from showing a fragment that is already on screen.
            if (!countryRegionDialog.isAdded()){
                countryRegionDialog.show(getSupportFragmentManager(),null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes2.tv_getcode) {
            // checkPhone refreshes phone and shows a toast if it is empty. This branch still goes
            // on to check the picture code.
            checkPhone();
            //检查验证码
            imgCode = mEtImgCode.getText().toString().trim();

            if (TextUtils.isEmpty(imgCode)) {
                showToastMessage(getResources().getString(StringRes2.graphic_verification_code_null));
                imgCodeValid = false;
            } else {
                imgCodeValid = true;
            }
            //倒计时
            if (imgCodeValid) {
                // The countdown starts before the request goes out. sendSmsFail undoes it if the
                // send fails.
                disableGetCodeButton();
                countDownTimer.start();
                // "2" is sent as type. The request carries the requestId from the latest image
                // response.
                sendSmsCode(phone, requestId, "2", imgCode);
            }
        }else if(id == IdRes2.tv_country_code){
            if(countryRegionDialog == null){
                countryRegionDialog = new SelectCountryRegionDialog();
            }
            // Same callback as the ll_country_code listener, so either view updates the code and
            // source the same way.
            countryRegionDialog.setCallback(countryPhoneCodeEntity -> {
                tvCountryCode.setText(countryPhoneCodeEntity.getPhoneFormat());
                countryCode = countryPhoneCodeEntity.getPhoneFormat().replace("+", "");
                countrySource = countryCode.equals("86") ? "0" : "1";
            });
            if (!countryRegionDialog.isAdded()){
                countryRegionDialog.show(getSupportFragmentManager(),null);
            }
        } else if (id == IdRes2.tv_sumbit) {

            // Called for its side effect of storing the number without spaces, which is the form
            // passed on as "tel".
            checkPhone();

            //检查图片验证码
            imgCode = mEtImgCode.getText().toString().trim();

            if (TextUtils.isEmpty(imgCode)) {
                showToastMessage(getResources().getString(StringRes2.graphic_verification_code_null));
                imgCodeValid = false;
            } else {
                imgCodeValid = true;
            }
            //检查短信验证码
            String code = mEtMsgCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToastMessage(getResources().getString(StringRes2.verification_code_null));
                return;
            } else {
                // 短信验证码不为空
                if (imgCodeValid) {
                    // 按钮变蓝，标示可以提交
                    mTvSumbit.setSelected(true);
                    // The SMS code is not checked against the server here. The confirm screen
                    // sends it with the new password.
                    mTvSumbit.setEnabled(true);
                    //跳转到设置新密码页面

                    Intent intent = new Intent(this, ForgetPwdConfirmActivity.class);
                    // ForgetPwdConfirmActivity reads these extras back under the same keys.
                    intent.putExtra("tel", phone);
                    intent.putExtra("country_source", countrySource);
                    intent.putExtra("country_code", countryCode);
                    intent.putExtra("code",code);
                    // Started for a result so this screen can close once the reset succeeds.
                    startActivityForResult(intent,requestCode);
                }else {
                    // 按钮不可用，标示不可以提交
                    mTvSumbit.setSelected(false);
                    mTvSumbit.setEnabled(false);
                    showToastMessage(getResString(StringRes2.password_correct_format));
                    return;
                }
            }
        }
    }


    @Override
    public void setImgCode(ImgCodeInfo info) {
        // A null info or an empty image leaves the old image and requestId in place.
        if (info != null && !TextUtils.isEmpty(info.base_img) && info != null) {
            String base_img = info.base_img;
            // Strips a data-URI style prefix up to and including the comma.
            if (base_img.contains(",")){
                int startIndex = base_img.indexOf(",");
                base_img = base_img.substring(startIndex + 1, base_img.length());
            }
            Bitmap bitmap = ImageDecoder.decodeBitmap(base_img);
            mIvImgCode.setImageBitmap(bitmap);
            // The request id changes only together with a shown image, so the code on screen and
            // requestId always match.
            requestId = info.requestid;
        }
    }

    @Override
    public void sendSmsSucc() {
        // A successful send loads a fresh picture code for the next request.
        loadImgCode(requestId);
    }

    @Override
    public void sendSmsFail() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Makes the button usable again straight away instead of waiting for onFinish.
            enableGetCodeButton();
            mTvGetCode.setText(getResources().getString(StringRes2.get_the_verification_code));
            loadImgCode(requestId);
        }
    }

    /**
     * An inner class so its callbacks can reach mTvGetCode and the enable and disable helpers.
     */
    class CodeCountDownTimer extends CountDownTimer{
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTvGetCode.setText(getResString(StringRes2.get_the_verification_code));
            enableGetCodeButton();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 45000 ms left shows "45s". Integer division drops the remainder.
            mTvGetCode.setText(millisUntilFinished / 1000 + "s");
            disableGetCodeButton();
        }
    }

    /**
     * Only clickability differs between this method and enableGetCodeButton.
     */
    public void disableGetCodeButton() {
        mTvGetCode.setClickable(false);
        mTvGetCode.setTextColor(getResources().getColor(ColorRes2.can_click_text_color));
    }

    private void enableGetCodeButton() {
        mTvGetCode.setClickable(true);
        mTvGetCode.setTextColor(getResources().getColor(ColorRes2.can_click_text_color));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the views after the activity is gone.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }


    /**
     * Groups the phone digits with spaces at indexes 3 and 8, for example "138 1234 5678".
     * beforeTextChanged counts the old length and spaces, onTextChanged copies the new text and
     * decides whether to format, and afterTextChanged rewrites the field.
     */
    public class PhoneNumberFormatWatcher implements TextWatcher {
        //上次输入手机号码的长度
        int lastLength = 0;
        //当前输入手机号码的长度
        int currentLength = 0;
        //是否需要格式化
        boolean needsFormat = false;
        //光标位置
        int cursorPos = 0;
        //存放格式化后的电话号码字符串
        private StringBuffer buffer = new StringBuffer();
        //记录修改前文字中空格的个数
        int spaceCount = 0;
        private char[] digits;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 获取上一次数据的长度
            lastLength = s.length();
            // 清空缓存
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }
            // spaceCount is the number of spaces before the edit. It is compared later to tell how
            // many spaces formatting added.
            spaceCount = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    spaceCount++;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            currentLength = s.length();
            buffer.append(s.toString());
            // An edit that keeps the same length, or leaves 3 characters or fewer, is not
            // formatted. The needsFormat term covers the pass set off by setText below:
            // needsFormat is still true during that pass, so it resets the flag instead of
            // formatting again.
            if (currentLength == lastLength || currentLength <= 3
                    || needsFormat) {
                needsFormat = false;
            } else {
                needsFormat = true;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (needsFormat) {
                //输入框的文字还未改动，这里取得的是当前光标位置
                cursorPos = mEtPhone.getSelectionEnd();
                //-----这里是格式化手机号码的过程-----
                //去掉所有的空格
                for (int i = 0; i < buffer.length(); i++) {
                    if (buffer.charAt(i) == ' ') {
                        buffer.deleteCharAt(i);
                        i--;
                    }
                }
                //重新插入空格
                int noSpaceCount = 0;
                // The buffer grows as spaces go in, so the loop reaches index 8 only when at least
                // 8 characters remain. For example, "13812345" becomes "138 1234" plus " 5",
                // giving "138 1234 5", while "1381234" gets only the first space.
                for (int i = 0; i < buffer.length(); i++) {
                    if (i == 3 || i == 8) {
                        buffer.insert(i, ' ');
                        noSpaceCount++;
                    }
                }
                // For example, going from "138 1234" (1 space) to "138 1234 5" (2 spaces) moves
                // the cursor forward by 1. A net removal of spaces does not move it back.
                if (noSpaceCount > spaceCount) {
                    //表示有空格添加，光标后移
                    cursorPos += (noSpaceCount - spaceCount);
                }
                digits = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), digits, 0);
                String resultContent = buffer.toString();

                //光标位置不超出文字范围
                if (cursorPos > resultContent.length()) {
                    cursorPos = resultContent.length();
                } else if (cursorPos < 0) {
                    cursorPos = 0;
                }

                mEtPhone.setText(resultContent);
                //Selection.setSelection方法用于在编辑框内移动光标
                Selection.setSelection(mEtPhone.getText(), cursorPos);
                needsFormat = false;

                String secret = mEtMsgCode.getText().toString().trim();
                imgCode = mEtImgCode.getText().toString().trim();
                phone = mEtPhone.getText().toString().trim();
                // Uses the same enable rule as SubmitStateWatcher, but it runs only on passes that
                // reformatted.
                if (phone.length() > 0 && imgCode.length() > 0 && secret.length() > 0) {
                    // 按钮变蓝，标示可以提交
                    mTvSumbit.setSelected(true);
                    mTvSumbit.setEnabled(true);
                } else {
                    // 按钮不可用，标示不可以提交
                    mTvSumbit.setSelected(false);
                    mTvSumbit.setEnabled(false);
                }
            }
        }
    }


    /**
     * Rechecks all three fields after any edit and also refreshes the imgCode and phone fields.
     */
    public class SubmitStateWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String secret = mEtMsgCode.getText().toString().trim();
            imgCode = mEtImgCode.getText().toString().trim();
            phone = mEtPhone.getText().toString().trim();
            if (phone.length() > 0 && imgCode.length() > 0 && secret.length() > 0) {
                // 按钮变蓝，标示可以提交
                mTvSumbit.setSelected(true);
                mTvSumbit.setEnabled(true);
            } else {
                // 按钮不可用，标示不可以提交
                mTvSumbit.setSelected(false);
                mTvSumbit.setEnabled(false);
            }
        }
    }


    public UserContract.UpdatePwdCommonPresenter newCommonPresenter() {
        return new UserContract.UpdatePwdCommonPresenter();
    }

    /**
     * Each request is the shared common params plus the requestid the picture code is tied to.
     */
    private void loadImgCode(String requestId) {
        Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
        params.put("requestid", requestId);
        ((UserContract.UpdatePwdCommonPresenter) mPresenter).getImgCode(params);
    }

    /**
     * The country fields come from the latest dialog choice, or the "86"/"0" defaults.
     */
    private void sendSmsCode(String phone, String requestId, String type, String imgCode) {
        Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
        params.put("phone", phone);
        params.put("requestid", requestId);
        params.put("type", type);
        params.put("img_code", imgCode);
        params.put("country_source",countrySource);
        params.put("country_code",countryCode);
        ((UserContract.UpdatePwdCommonPresenter) mPresenter).sendSms(params);
    }

    private void checkPhone(){
        //检查电话号码
        phone = mEtPhone.getText().toString().trim();
        // The regex "\\s*" removes all whitespace, so "138 1234 5678" becomes "13812345678".
        phone = phone.replaceAll("\\s*", "");
        if (TextUtils.isEmpty(phone)) {
            showToastMessage(getResString(StringRes2.phone_number_cannot_be_empty));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request or result codes leave this screen open, for example when the user backs
        // out of the confirm screen.
        if (requestCode==this.requestCode && resultCode==RESULT_OK){
            finish();
        }
    }
}
